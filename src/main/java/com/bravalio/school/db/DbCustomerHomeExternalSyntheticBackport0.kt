package com.bravalio.school.db

/**
 * Declares an empty class with no properties, methods or constructor parameters.
 */
class DbCustomerHomeExternalSyntheticBackport0
