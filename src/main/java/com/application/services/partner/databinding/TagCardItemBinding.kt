/*
 * Binds a card item whose root is a ConstraintLayout holding a MaterialCardView, a status tag, an
 * icon text, and subtitle, tag and title texts. bind() finds the six children in order and throws
 * a NullPointerException naming the first missing ID. Only then does it cast the root, so a wrong
 * root type surfaces as ClassCastException after the lookups.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag
import androidx.viewbinding.ViewBindings

class TagCardItemBinding(
    val rootView: ConstraintLayout,
    val card: MaterialCardView,
    val tagStatus: SushiTag,
    val tvIcon: SushiIconTextView,
    val tvSubtitle: SushiTextView,
    val tvTag: SushiTextView,
    val tvTitle: SushiTextView,
) : ViewBinding {
    /**
     * The root is fixed to one type, so there is no variant to consult.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): TagCardItemBinding {
            // id carries each ID into its error message. The card lookup names R.id.card directly.
            var id: Int
            val card = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.card)}")

            id = R.id.tagStatus
            val tagStatus = ViewBindings.findChildViewById<SushiTag>(view, R.id.tagStatus)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvIcon
            val tvIcon = ViewBindings.findChildViewById<SushiIconTextView>(view, R.id.tvIcon)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvSubtitle
            val tvSubtitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvSubtitle)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvTag
            val tvTag = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTag)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            return TagCardItemBinding(
                view as ConstraintLayout, card, tagStatus, tvIcon, tvSubtitle, tvTag, tvTitle
            )
        }
    }
}
