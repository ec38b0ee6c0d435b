package app.dispatch2

import androidx.viewpager2.widget.ViewPager2

// The ViewPager2 members TypedWrapper names by their shrunk names.

/** Whether the user may swipe between pages. */
val ViewPager2.r: Boolean
    get() = isUserInputEnabled

/** Moves to page [item]. */
fun ViewPager2.c(item: Int) {
    currentItem = item
}
