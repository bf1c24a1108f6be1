/*
 * Resolves the pop-up banner views from an already inflated root. bind finds the five children,
 * then builds the binding with the root used twice, as both the root and popupBannerLayout.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The promo pop-up banner: its frame, texts, image, button and dismiss icon. */
class PopupBannerBinding(
    private val rootView: ConstraintLayout,
    val popupBannerLayout: ConstraintLayout,
    val popupBannerTitle: SushiTextView,
    val popupBannerSubtitle: SushiTextView,
    val popupBannerImage: ImageView,
    val popupBannerButton: SushiButton,
    val popupBannerDismissIcon: SushiTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): PopupBannerBinding {
            // Lookups run in the order button, dismiss icon, image, subtitle, title, which is not
            // the constructor order. id tracks the current lookup, so the error names whichever
            // view is missing first in this sequence.
            var id = R.id.popupBannerButton
            run missingId@{
                val button = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                id = R.id.popupBannerDismissIcon
                val dismissIcon = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.popupBannerImage
                val image = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@missingId
                id = R.id.popupBannerSubtitle
                val subtitle = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.popupBannerTitle
                val title = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                val layout = rootView as ConstraintLayout
                // popupBannerLayout and the root are the same ConstraintLayout object, so changes
                // made through either affect the whole banner.
                return PopupBannerBinding(layout, layout, title, subtitle, image, button, dismissIcon)
            }
            // Reached only when a lookup returned null and left the labelled block.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
