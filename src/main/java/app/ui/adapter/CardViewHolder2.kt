/*
 * Holds one row's LoadingLayoutBinding and its MediaFeatureAdapter, using the binding's
 * actionButton, cast to CardView, as item view.
 */
package app.ui.adapter

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.billing.PrefsStore
import app.scan.ui.LoadingLayoutBinding

class CardViewHolder2(
    val adapter: MediaFeatureAdapter,
    val binding: LoadingLayoutBinding,
    sharePreference: PrefsStore
) : RecyclerView.ViewHolder(binding.actionButton as CardView)
