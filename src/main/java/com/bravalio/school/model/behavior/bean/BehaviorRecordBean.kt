/*
 * Holds one capture record: person and capture images, device, time, location and similarity, all
 * as nullable strings.
 */
package com.bravalio.school.model.behavior.bean

class BehaviorRecordBean {
    var personImage: String? = null
    var deviceName: String? = null
    var captureTime: String? = null
    var captureImageUrl: String? = null
    var location: String? = null
    var similarity:String?= null

}
