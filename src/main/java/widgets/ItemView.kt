package widgets

import android.view.View
import android.widget.TextView

/** The selected-count row of a selectable list layout: its root and count text. */
class ItemView(@JvmField val root: View, @JvmField val countText: TextView)
