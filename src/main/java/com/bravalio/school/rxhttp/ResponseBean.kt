/*
 * Response envelope read by ResultParser, which uses only result, resultCode and message.
 */
package com.bravalio.school.rxhttp

data class ResponseBean <T>(
    var attr: Map<String, Any>? = null,
    var message:String? = null,
    var result:T? = null,
    var resultCode:Int = -1,
    var code: Int = -1,
    var success:Boolean = false,
    var errorMessage:String? = null
)
