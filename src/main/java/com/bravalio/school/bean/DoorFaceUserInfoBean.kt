/*
 * Nullable record of one user's identity, school, grade, class and face image URL. Because every
 * field defaults to null, Kotlin also generates a no-argument constructor.
 */
package com.bravalio.school.bean

data class DoorFaceUserInfoBean(var userId:String? = null,
                                var loginName:String? = null,
                                var personName:String? = null,
                                var schId:String? = null,
                                var schName:String? = null,
                                var gradeName:String? = null,
                                var className:String? = null,
                                var faceUrl:String? = null)
