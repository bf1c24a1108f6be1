/*
 * Binds a status row laid out in a ConstraintLayout: an icon, a forward arrow, a separator, a
 * count tag, a new-tag, a status title and a title. bind() requires all seven children, checks
 * them in declaration order and throws a NullPointerException naming the first missing ID, then
 * casts the root. Every view is kept as a strongly typed field, so callers read them without
 * casts.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag
import androidx.viewbinding.ViewBindings

class StatusRowBinding(
    val rootView: ConstraintLayout,
    val imgIcon: ImageView,
    val ivForwardArrow: ImageView,
    val separator: View,
    val tagCount: SushiTextView,
    val tagNew: SushiTag,
    val tvStatusTitle: SushiTextView,
    val tvTitle: SushiTextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): StatusRowBinding {
            // id carries the looked-up ID into each error message. The first lookup names
            // R.id.imgIcon directly.
            var id: Int

            val imgIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.imgIcon)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imgIcon)}")

            id = R.id.ivForwardArrow
            val ivForwardArrow = ViewBindings.findChildViewById<ImageView>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.separator
            // The separator is typed as plain View, so it may be any view class in the layout.
            val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tagCount
            val tagCount = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tagCount)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tagNew
            val tagNew = ViewBindings.findChildViewById<SushiTag>(view, R.id.tagNew)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvStatusTitle
            val tvStatusTitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvStatusTitle)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

            // The root cast runs after all lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException only once every child was found.
            return StatusRowBinding(
                view as ConstraintLayout,
                imgIcon,
                ivForwardArrow,
                separator,
                tagCount,
                tagNew,
                tvStatusTitle,
                tvTitle
            )
        }
    }
}
