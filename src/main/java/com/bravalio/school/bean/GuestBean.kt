/*
 * Holds one visitor record as nullable strings, and no field is parsed or checked.
 */
package com.bravalio.school.bean

/**
 * Being a data class, its equality, copy and toString cover all seventeen properties.
 */
data class GuestBean(
    var carNumber: String? = null,
    var createDate: String? = null,
    var empId: String? = null,
    var empName: String? = null,
    var id: String? = null,
    var identify: String? = null,
    var phone: String? = null,
    var schName: String? = null,
    var serialNumber: String? = null,
    var status: String? = null,
    var visitType: String? = null,
    var visitingTime: String? = null,
    var visitorName: String? = null,
    var visitorType: String? = null,
    var accessTime: String? = null,
    var faceUrl: String? = null,
    var recover: String? = null
)
