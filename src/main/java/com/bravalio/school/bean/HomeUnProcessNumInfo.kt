package com.bravalio.school.bean

/**
 * user/getUnProcessNum result: how many documents wait for the user (module2's badge).
 */
class HomeUnProcessNumInfo {
    var docNum: Int? = null
}
