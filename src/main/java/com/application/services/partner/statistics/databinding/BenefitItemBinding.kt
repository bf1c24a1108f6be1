/*
 * Pairs one benefit line's root ConstraintLayout with its text view; getRoot returns that root, so
 * a caller can add the line to a list as one view.
 */
package com.application.services.partner.statistics.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** One benefit line of the KPT learn-more sheet. */
class BenefitItemBinding(
    private val rootView: ConstraintLayout,
    val tvBenefit: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
