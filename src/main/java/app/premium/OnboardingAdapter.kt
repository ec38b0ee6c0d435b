/*
 * Supplies onboarding pages to a RecyclerView adapter, where each entry in items gives an
 * animation, a title and a description. onCreateViewHolder inflates item_onboarding, finds its
 * three child views and wraps them in a Bundle2 inside a VaultFragment holder. onBindViewHolder
 * casts the holder back to that type and fills the views for one position.
 */
package app.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bundle.Bundle2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.f_2
import com.torteren.antivirus.clean.aztac.R

class OnboardingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Empty until the screen hands over its pages; ViewPager2 counts the items as soon as it gets the adapter. */
    var items = ArrayList<PhotoVideoAdapter>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns VaultFragment holders.
        val vaultFragment = holder as VaultFragment
        val photoVideoAdapter = items[position]
        val bundle2 = vaultFragment.binding
        (bundle2.anim as LottieAnimationView).setAnimation(photoVideoAdapter.animation)
        (bundle2.title as TextView).text = photoVideoAdapter.title
        (bundle2.desc as TextView).text = photoVideoAdapter.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding, parent, false)
        // missingId follows the lookup in progress, so if desc is not found the exception names
        // R.id.desc; a null lookup result is treated as the view being absent.
        var missingId = R.id.anim_ob
        val lottieAnimationView = f_2.i(R.id.anim_ob, inflate) as LottieAnimationView?
        if (lottieAnimationView != null) {
            missingId = R.id.desc
            val textView = f_2.i(R.id.desc, inflate) as TextView?
            if (textView != null) {
                val constraintLayout = inflate as ConstraintLayout
                val textView2 = f_2.i(R.id.title, inflate) as TextView?
                if (textView2 != null) {
                    return VaultFragment(Bundle2(constraintLayout, lottieAnimationView, textView, textView2))
                }
                missingId = R.id.title
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
