package com.coder.vincent.smart_toast.compact

import com.coder.vincent.smart_toast.bean.Duration

/**
 * 检查 Duration 对象是否为自定义时长
 * 
 * 判断标准：Duration.value 既不是 2000 也不是 3500（毫秒）
 * 
 * @return true 表示自定义时长，false 表示使用标准时长
 */
fun isDurationCustomized(duration: Duration): Boolean {
    val value = duration.value
    return value != 3500L && value != 2000L
}
