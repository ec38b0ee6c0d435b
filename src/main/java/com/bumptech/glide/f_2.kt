package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

/**
 * App-own static helpers under a library package name: view lookup for the hand-written bindings,
 * drawable loading and null-safe comparison.
 */
object f_2 {

    /** The child of [view] (or [view] itself) with this [id], or null when there is none. */
    @JvmStatic
    fun <T : View> i(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun m(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    /** Orders two values, a null one first. */
    @JvmStatic
    fun g(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
