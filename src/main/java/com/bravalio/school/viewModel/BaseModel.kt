/*
 * Shared view model that keeps the cached database user and broadcasts string event keys to
 * collectors through a shared flow.
 */
package com.bravalio.school.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravalio.school.db.DbUserInfo
import com.bravalio.school.db.ObjectBox

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BaseModel : ViewModel() {

    /**
     * eventSharedFlow
     **/
    private val _eventFlow = MutableSharedFlow<String>()
    val eventFlow: SharedFlow<String> = _eventFlow

    var dbUser: DbUserInfo? = ObjectBox.user
    var zzdTypeDoor: String = "0,2"  //闸机类型
    var zzdTypeQs: String = "1"

    fun postEventKey(key: String) {
        // Emit suspends, so it runs in a coroutine; the flow has no replay, so a key posted while
        // nothing collects is lost.
        viewModelScope.launch {
            _eventFlow.emit(key)
        }
    }

    fun updateUserInfo(user: DbUserInfo?) {
        dbUser = user
    }

}
