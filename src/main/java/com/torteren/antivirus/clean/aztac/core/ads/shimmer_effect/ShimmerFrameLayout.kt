package com.torteren.antivirus.clean.aztac.core.ads.shimmer_effect

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame that holds an ad's placeholder while the ad loads. */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
