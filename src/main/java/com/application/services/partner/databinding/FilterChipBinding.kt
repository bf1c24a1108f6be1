/*
 * Binds one of two layouts into the same four view slots: a ConstraintLayout chip (count, label,
 * end icon, start icon; variant 1) or a MaterialCardView card (title, list, description, close
 * button; variant 0). bind() chooses the path by the root's type, and getRoot() casts the root
 * back according to variant. The slot fields are typed loosely, and the named accessors cast them
 * to the types of one layout, so read only the accessors that match the variant the binding was
 * built with.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings

class FilterChipBinding : ViewBinding {
    // Tells which layout this binding holds and so which type the root view has.
    val variant: Int
    val rootView: ViewGroup
    val appliedFilterCount: View
    val filterText: View
    val endIcon: AppCompatTextView
    val startIcon: View

    constructor(
        rootView: ConstraintLayout,
        appliedFilterCount: View,
        filterText: View,
        endIcon: AppCompatTextView,
        startIcon: View,
        variant: Int
    ) {
        this.variant = variant
        this.rootView = rootView
        this.appliedFilterCount = appliedFilterCount
        this.filterText = filterText
        this.endIcon = endIcon
        this.startIcon = startIcon
    }

    /**
     * The card layout fills the slots against their names: the title goes in appliedFilterCount,
     * the RecyclerView in startIcon, the description in filterText and the close button in
     * endIcon.
     */
    constructor(
        rootView: MaterialCardView,
        appliedFilterCount: SushiTextView,
        startIcon: RecyclerView,
        filterText: SushiTextView,
        endIcon: SushiTextView
    ) {
        variant = 0
        this.rootView = rootView
        this.appliedFilterCount = appliedFilterCount
        this.startIcon = startIcon
        this.filterText = filterText
        this.endIcon = endIcon
    }

    // The reviews list's names for its filter chip: the applied-filter count and the chip's label.
    val action: TextView? get() = appliedFilterCount as? TextView
    val label: View get() = filterText

    // The bill breakup dialog's names for the card layout's views (variant 0).
    val tvChargeTitle: SushiTextView get() = appliedFilterCount as SushiTextView
    val rvCharges: RecyclerView get() = startIcon as RecyclerView
    val tvChargeDesc: SushiTextView get() = filterText as SushiTextView
    val btnClose: SushiTextView get() = endIcon as SushiTextView

    override fun getRoot(): View = when (variant) {
        0 -> rootView as MaterialCardView
        else -> rootView as ConstraintLayout
    }

    companion object {
        fun bind(view: View): FilterChipBinding {
            // A card root goes to bindCard, so the chip IDs below are required only of roots that
            // are not cards.
            if (view is MaterialCardView) return bindCard(view)
            var id: Int
            val n = R.id.appliedFilterCountTv

            val appliedFilterCount = ViewBindings.findChildViewById<SushiTextView>(view, n)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(n)}")

            id = R.id.filterText
            val filterText = ViewBindings.findChildViewById<SushiTextView>(view, R.id.filterText)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.ivEndIcon
            val endIcon = ViewBindings.findChildViewById<SushiIconTextView>(view, R.id.ivEndIcon)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.ivStartIcon
            val startIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivStartIcon)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            return FilterChipBinding(
                view as ConstraintLayout, appliedFilterCount, filterText, endIcon, startIcon, 1
            )
        }

        /** The card layout (dialog_charge_info): its title, list, description and close button. */
        private fun bindCard(view: MaterialCardView): FilterChipBinding {
            // The view type is inferred from the constructor parameter each call fills. A missing
            // ID throws a NullPointerException that names it, and the four views are looked up in
            // argument order.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            return FilterChipBinding(view, find(R.id.tvChargeTitle), find(R.id.rvCharges), find(R.id.tvChargeDesc), find(R.id.btnClose))
        }
    }
}
