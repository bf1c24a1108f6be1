/*
 * Renders one bar item in a RecyclerView. createViewHolder inflates the layout, checks that every
 * required child view exists, wraps them in an ItemCardBinding and attaches the click handlers.
 * bindViewHolder later fills that holder from an AerobarItem, and it does nothing when the holder
 * carries any other binding type. The whole row and its close icon get separate click handlers,
 * and each handler is built with this renderer and the new holder.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemCardBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

class ItemHolder(
    val callClickListener: AerobarEventListener
) : ViewRenderer<AerobarItem, RecyclerView.ViewHolder>(AerobarItem::class.java) {

    override fun bindViewHolder(item: AerobarItem, holder: RecyclerView.ViewHolder) {
        val item = item as AerobarItem
        val binding = holder as BindingViewHolder<*>
        val binding2 = binding.binding as? ItemCardBinding
        if (binding2 != null) {
            val ivLeftIcon = binding2.badgeImage
            // A blank URL counts as absent. The left icon therefore shows the URL image first,
            // else the item's drawable, else it is hidden.
            val iconUrl = item.iconUrl?.takeIf { it.isNotBlank() }
            var shown = false
            if (iconUrl != null) {
                ivLeftIcon.setVisibility(View.VISIBLE)
                ZImageLoader.loadImage(ivLeftIcon, iconUrl, null)
                shown = true
            }
            if (!shown) {
                val iconDrawable = item.iconDrawable
                if (iconDrawable != null) {
                    ivLeftIcon.setVisibility(View.VISIBLE)
                    ivLeftIcon.setImageDrawable(iconDrawable)
                    shown = true
                }
            }
            if (!shown) {
                // Setting GONE when neither source exists keeps a recycled row from still showing
                // the previous item's icon.
                ivLeftIcon.setVisibility(View.GONE)
            }
            val ivCloseIcon = binding2.iconImage
            val iconVisibility = if (item.showCloseIcon) View.VISIBLE else View.GONE
            ivCloseIcon.setVisibility(iconVisibility)
            val tvLeft = binding2.titleText
            ViewUtils2.bindText(tvLeft, item.title)
            val tvLeftSubtitle = binding2.subtitleText
            ViewUtils2.bindText(tvLeftSubtitle, item.subtitle)
            val tvRight = binding2.priceText
            ViewUtils2.bindText(tvRight, item.rightText)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false, because the RecyclerView attaches the row
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.aerobar_item_view, parent, false)
        // Each child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.ivCloseIcon
        val ivCloseIcon = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.ivCloseIcon)
        if (ivCloseIcon != null) {
            missingId = R.id.ivLeftIcon
            val ivLeftIcon = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, R.id.ivLeftIcon)
            if (ivLeftIcon != null) {
                // The layout root is taken to be a ConstraintLayout, and this cast throws if it is
                // any other view type.
                val root = view as ConstraintLayout
                missingId = R.id.tvLeft
                val tvLeft = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvLeft)
                if (tvLeft != null) {
                    missingId = R.id.tvLeftSubtitle
                    val tvLeftSubtitle = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvLeftSubtitle)
                    if (tvLeftSubtitle != null) {
                        missingId = R.id.tvRight
                        val tvRight = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvRight)
                        if (tvRight != null) {
                            val binding = ItemCardBinding(root, ivCloseIcon, ivLeftIcon, tvLeft, tvLeftSubtitle, tvRight)
                            val viewHolder = BindingViewHolder<AerobarItem>(binding)
                            // The row click and the close-icon click go to different handler
                            // classes, so the two taps can be told apart.
                            ViewUtils2.setClickListener(viewHolder.itemView, ActionClickLambda(this, viewHolder))
                            ViewUtils2.setClickListener(ivCloseIcon, SelectClickLambda(this, viewHolder))
                            return viewHolder
                        }
                    }
                }
            }
        }
        // For example, if tvLeft is absent, missingId was set to R.id.tvLeft just before that
        // lookup, so the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
