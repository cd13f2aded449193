// Stand-in for SmartShow's toast (com.coder.vincent.smart_toast), which no registry serves: the
// "emotion" toasts show the message as a plain Android toast, long or short as configured.
package com.coder.vincent.smart_toast

import android.annotation.SuppressLint
import android.app.Application
import android.widget.Toast
import com.coder.vincent.smart_toast.bean.Duration

object SmartToast {
    @JvmStatic
    fun emotion(): EmotionToast = EmotionToast(Duration.SHORT)

    class EmotionToast(private val duration: Duration) {
        fun config(): Config = Config()
        fun info(msg: String) = show(msg)
        fun success(msg: String) = show(msg)
        fun complete(msg: String) = show(msg)
        fun warning(msg: String) = show(msg)
        fun error(msg: String) = show(msg)
        fun fail(msg: String) = show(msg)
        fun forbid(msg: String) = show(msg)

        private fun show(msg: String) {
            val length = if (duration.value > Duration.SHORT.value) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            Toast.makeText(application(), msg, length).show()
        }
    }

    class Config {
        private var duration = Duration.SHORT
        fun duration(duration: Duration): Config = apply { this.duration = duration }
        fun commit(): EmotionToast = EmotionToast(duration)
    }

    // The library is handed no context by the app, so it takes the running application.
    @SuppressLint("PrivateApi")
    private fun application(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
