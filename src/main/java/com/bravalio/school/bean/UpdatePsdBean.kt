package com.bravalio.school.bean

/**
 * Carries an update outcome: a state flag defaulting to false and an optional message.
 */
data class UpdatePsdBean(var state: Boolean = false, var message: String? = null)
