package app.deviceinfo

import android.view.View
import androidx.customview.widget.ViewDragHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

// The library members ActionRunnable names by their shrunk names, mapped to the libraries' own.

/** Jumps the list to [position]. */
fun RecyclerView.c0(position: Int) {
    scrollToPosition(position)
}

/** The side sheet's drag helper (null before the sheet is laid out). */
val SideSheetBehavior<*>.i: ViewDragHelper?
    get() = SideSheetBehavior::class.java.getDeclaredField("viewDragHelper").let {
        it.isAccessible = true
        it.get(this) as ViewDragHelper?
    }

/** The side sheet's current state. */
val SideSheetBehavior<*>.h: Int
    get() = state

/** Moves the side sheet to [state]. */
fun SideSheetBehavior<*>.w(state: Int) {
    this.state = state
}

/** Continues a settle in progress; true while the view is still moving. */
fun ViewDragHelper.f(): Boolean = continueSettling(true)

/** The layout holding the field's end icon. */
val TextInputLayout.e: View
    get() = TextInputLayout::class.java.getDeclaredField("endLayout").let {
        it.isAccessible = true
        it.get(this) as View
    }
