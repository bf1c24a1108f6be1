/*
 * Inflates the card container layout and pairs the card root with the list inside it, so a caller
 * can give that RecyclerView its own adapter and rows.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView

/** A card holding a list of its own (layout_card_container: a MaterialCardView around cardRv). */
class LayoutCardContainerBinding(private val rootView: MaterialCardView, val cardRv: RecyclerView) : ViewBinding {
    /**
     * Returns the card typed as MaterialCardView, so callers can style it without a cast.
     */
    override fun getRoot(): MaterialCardView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutCardContainerBinding {
            // Passing the parent with attach false lets the parent's layout params apply while the
            // inflated card itself is returned. The cast throws ClassCastException if the layout's
            // root is not a MaterialCardView.
            val view = inflater.inflate(R.layout.layout_card_container, parent, false) as MaterialCardView
            if (attachToParent) parent?.addView(view)
            // Uses findViewById on the card, which also checks the card itself, rather than the
            // named-id lookup the other bindings use.
            return LayoutCardContainerBinding(view, view.findViewById(R.id.cardRv))
        }
    }
}
