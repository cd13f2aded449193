/*
 * Carries app update data: an enforce flag, update URL and content text.
 */
package com.bravalio.school.bean

data class AppUpdateInfoBean(
    var isEnforce: String? = null,
    var updateUrl: String? = null,
    var content: String? = null
)
