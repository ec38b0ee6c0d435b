package app.premium

import androidx.recyclerview.widget.RecyclerView
import app.bundle.Bundle2

/** The onboarding page's view holder (the name OnboardingAdapter gives it). */
class VaultFragment(@JvmField val binding: Bundle2) : RecyclerView.ViewHolder(binding.root)
