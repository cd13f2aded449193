/*
 * Keeps a search string and start and end dates as state flows that observers read. Each flow is
 * changed through its own setter. Both dates start as today.
 */
package com.bravalio.school.viewModel

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.joda.time.DateTime

class BehaviorModel : ViewModel() {

    /**
     * 搜索内容
     **/
    private val _searchFlow = MutableStateFlow("")
    val searchFlow: StateFlow<String> = _searchFlow

    /**
     * 开始日期
     **/
    private val _timeFlow = MutableStateFlow(DateTime().toString("yyyy-MM-dd E"))
    val timeFlow: StateFlow<String> = _timeFlow

    /**
     * 结束日期
     **/
    private val _timeEndFlow = MutableStateFlow(DateTime().toString("yyyy-MM-dd E"))
    val timeEndFlow: StateFlow<String> = _timeEndFlow


    fun search(content: String) {
        _searchFlow.value = content
    }

    fun startTime(time: String) {
        // The input must be parsable by Joda's DateTime or this throws. It is stored as
        // year-month-day followed by the short weekday name in the default locale.
        _timeFlow.value = DateTime(time).toString("yyyy-MM-dd E")
    }

    fun endTime(time: String) {
        // Uses the same parsing rule and output format as startTime.
        _timeEndFlow.value = DateTime(time).toString("yyyy-MM-dd E")
    }

}
