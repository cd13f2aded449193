/*
 * Keeps search text and a selected date as state flows. The date starts as today in year-month-day
 * form.
 */
package com.bravalio.school.viewModel

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.joda.time.DateTime

class CarModel : ViewModel() {

    /**
     * 搜索内容
     **/
    private val _searchFlow = MutableStateFlow("")
    val searchFlow: StateFlow<String> = _searchFlow

    /**
     * 时间
     **/
    private val _timeFlow = MutableStateFlow(DateTime().toString("yyyy-MM-dd"))
    val timeFlow: StateFlow<String> = _timeFlow


    fun search(content: String) {
        _searchFlow.value = content
    }

    fun changeTime(time: String) {
        // Stored exactly as given, with no parsing or reformatting, unlike the initial value.
        _timeFlow.value = time
    }

}
