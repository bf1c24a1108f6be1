/*
 * Inflates a selector chip, a MaterialCardView whose only bound child is its title text. The title
 * is required; the card root is returned through getRoot.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView

/** Binding of layout_horizontal_selector_item: a card holding the chip's title. */
class LayoutHorizontalSelectorItemBinding(val rootView: MaterialCardView, val title: TextView) : ViewBinding {
    /**
     * Narrows the root's type to MaterialCardView, so callers can set card styling without a cast.
     */
    override fun getRoot(): MaterialCardView = rootView

    companion object {
        /**
         * Lets Java callers write LayoutHorizontalSelectorItemBinding.inflate(...) without going
         * through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutHorizontalSelectorItemBinding {
            // Inflates with attach false, so the card is returned rather than the parent, while
            // the parent still shapes its layout params.
            val root = inflater.inflate(R.layout.layout_horizontal_selector_item, parent, false)
            if (attachToParent) parent?.addView(root)
            // Only one view is required here, so the lookup is written out inline rather than
            // through a helper.
            val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title)}")
            // The cast comes after the title lookup, so a missing title is reported before a wrong
            // root type; a non-card root throws ClassCastException.
            return LayoutHorizontalSelectorItemBinding(root as MaterialCardView, title)
        }
    }
}
