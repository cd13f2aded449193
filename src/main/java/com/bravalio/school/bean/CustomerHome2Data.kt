/*
 * Wraps an optional list of DbCustomerHome modules for one home response.
 */
package com.bravalio.school.bean

import com.bravalio.school.db.DbCustomerHome

data class CustomerHome2Data(
    var moduleList:List<DbCustomerHome>? = null
)
