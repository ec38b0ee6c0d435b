package app.billing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val spanCount: Int,
    val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: -1
        val column = position % spanCount
        val isRtl = parent.layoutDirection == 1

        if (isRtl) {
            outRect.right = spacing - column * spacing / spanCount
            outRect.left = (column + 1) * spacing / spanCount
        } else {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        }

        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}
