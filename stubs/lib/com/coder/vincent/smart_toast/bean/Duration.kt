// Stand-in for SmartShow's toast (com.coder.vincent.smart_toast), which no registry serves: a
// toast's duration in milliseconds.
package com.coder.vincent.smart_toast.bean

class Duration(val value: Long) {
    companion object {
        @JvmField val SHORT = Duration(2000L)
        @JvmField val LONG = Duration(3500L)
    }
}
