package com.application.services.partner.statistics.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** One row of the top dishes table: dish name, quantity sold and revenue contribution. */
class TopDishesItemBinding(
    private val rootView: ConstraintLayout,
    val tvMenuItem: SushiTextView,
    val tvQuantitySold: SushiTextView,
    val tvRevenueContribution: SushiTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
