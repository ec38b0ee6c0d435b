package com.google.android.material.datepicker

/** A click action ClickDispatcher (kind 5) calls. */
fun interface p_2 {
    fun c()
}
