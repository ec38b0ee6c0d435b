package androidx.lifecycle

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.ChipGroup

/**
 * App-own five-slot holder. Screens keep their bound views in [a]..[e] (the root in [a]); the
 * app-lock service keeps its overlay in it (a views, b overlay root, c WindowManager, d window
 * layout params, e lock state). The named views are the slots of the Main and Feedback screens.
 */
class d1_2 @JvmOverloads constructor(
    @JvmField var a: Any? = null,
    @JvmField var b: Any? = null,
    @JvmField var c: Any? = null,
    @JvmField var d: Any? = null,
    @JvmField var e: Any? = null,
) {
    /** Main: the root layout. */
    val mainLayout: View get() = a as View

    /** Main: the bottom container that takes the bottom inset. */
    val bottomLayout: View get() = c as View

    /** Main: the view behind the status bar. */
    val topLayout: View get() = d as View

    /** Main: the page pager. */
    val viewPager: ViewPager2 get() = e as ViewPager2

    /** Feedback: the suggestion chips. */
    val chipGroup: ChipGroup get() = c as ChipGroup

    /** Feedback: the free-text field. */
    val suggestionInput: EditText get() = d as EditText

    /** Overlay: removes the shown overlay root from the window and forgets its views. */
    fun k() {
        val root = b as View?
        if (root != null && root.isAttachedToWindow) {
            (c as WindowManager).removeViewImmediate(root)
        }
        a = null
        b = null
    }

    /** Overlay: takes the lock state the shown overlay starts from. */
    fun p(context: Context, state: Any?) {
        e = state
    }
}
