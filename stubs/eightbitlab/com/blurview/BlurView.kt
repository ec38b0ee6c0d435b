// Stands in for eightbitlab.com.blurview.BlurView (the BlurView library, not on Maven Central): a
// plain frame that draws its children without blurring what lies behind.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
