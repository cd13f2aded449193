/*
 * Kotlin extensions that show a view, or remove it from the layout with GONE.
 */
package com.bravalio.school.util

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
