/*
 * Shows styled toast messages through SmartToast's emotion style, with one function per kind of
 * message. showToast maps an int type to one of those functions and passes duration along. Each
 * function keeps the library's default length when duration is 0 and uses Duration.LONG otherwise.
 * A null message is replaced by a fixed fallback text that depends on the kind.
 */
package com.bravalio.school.util

import com.coder.vincent.smart_toast.SmartToast
import com.coder.vincent.smart_toast.bean.Duration

/**
 * Toast 工具类
 *
 * 消息提示：
 * info---提示消息
 * success---成功消息
 * complete---完成消息
 * warning---警告消息
 * error---错误消息
 * fail---失败消息
 * forbid---禁止消息 */
//=========================================
//type:Int = 0--------info信息
//type:Int = 1--------success信息
//type:Int = 2--------complete信息
//type:Int = 3--------warning信息
//type:Int = 4--------error信息
//type:Int = 5--------fail信息
//type:Int = 6--------forbid信息
//=========================================
object ToastUtil {
    /**
     * Toast 提示消息
     *
     * @param msg:String? 消息内容
     * @param type:Int = 0--------info信息
     * 1--------success信息
     * 2--------complete信息
     * 3--------warning信息
     * 4--------error信息
     * 5--------fail信息
     * 6--------forbid信息
     * @param duration:Int = 时间
     * 0--------短消息
     * 非0--------长消息
     */
    fun showToast(msg: String?, type: Int = 0, duration: Int = 0) {
        // These fallbacks can differ from the callee's own. With a null msg, type 0 shows "未知错误",
        // while calling info directly with null shows an empty toast. Types 3 to 6 pass msg
        // through unchanged and rely on the callee's fallback. Any type outside 0 to 6, such as 9,
        // falls back to info.
        when (type) {
            0 -> info(msg ?: "未知错误", duration)
            1 -> success(msg ?: "成功", duration)
            2 -> complete(msg ?: "完成", duration)
            3 -> warning(msg, duration)
            4 -> error(msg, duration)
            5 -> fail(msg, duration)
            6 -> forbid(msg, duration)
            else -> info(msg ?: "未知错误", duration)
        }
    }

    fun info(msg: String?, duration: Int = 0) {
        // Only exactly 0 keeps the default length; any other value, including -1, shows a long
        // toast.
        if (duration == 0) {
            SmartToast.emotion().info(msg ?: "")
        } else {
            SmartToast.emotion().config().duration(Duration.LONG).commit().info(msg ?: "")
        }
    }

    fun success(msg: String?, duration: Int = 0) {
        if (duration == 0) {
            SmartToast.emotion().success(msg ?: "成功")
        } else {
            SmartToast.emotion().config().duration(Duration.LONG).commit().success(msg ?: "成功")
        }
    }

    fun complete(msg: String?, duration: Int = 0) {
        if (duration == 0) {
            SmartToast.emotion().complete(msg ?: "完成")
        } else {
            SmartToast.emotion().config().duration(Duration.LONG).commit().complete(msg ?: "完成")
        }
    }

    fun warning(msg: String?, duration: Int = 0) {
        if (duration == 0) {
            // warning, error, fail and forbid share the "未知错误" fallback, while success and
            // complete fall back to their own word.
            SmartToast.emotion().warning(msg ?: "未知错误")
        } else {
            SmartToast.emotion().config().duration(Duration.LONG).commit().warning(msg ?: "未知错误")
        }
    }

    fun error(msg: String?, duration: Int = 0) {
        if (duration == 0) {
            SmartToast.emotion().error(msg ?: "未知错误")
        } else {
            SmartToast.emotion().config().duration(Duration.LONG).commit().error(msg ?: "未知错误")
        }
    }

    fun fail(msg: String?, duration: Int = 0) {
        if (duration == 0) {
            SmartToast.emotion().fail(msg ?: "未知错误")
        } else {
            SmartToast.emotion().config().duration(Duration.LONG).commit().fail(msg ?: "未知错误")
        }
    }

    fun forbid(msg: String?, duration: Int = 0) {
        if (duration == 0) {
            SmartToast.emotion().forbid(msg ?: "未知错误")
        } else {
            SmartToast.emotion().config().duration(Duration.LONG).commit().forbid(msg ?: "未知错误")
        }
    }
}
