/*
 * Binds an ad product's card: title, tag, status, an auto-scrolling pitch list, a details list, a
 * link text, a separator, info text, an action label and the create-ad view. Inflate creates the
 * card and passes it to bind. Bind finds each child by id and fails on the first one missing. The
 * card is both root and cardView.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.AutoScrollableRecyclerView
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.ui.atomiclib.atom.ZTextView

/** An ad product's card on the ads home (layout ads_type_item_view). */
class AdsTypeItemViewBinding(
    private val rootView: MaterialCardView,
    val cardView: MaterialCardView,
    val tvTitle: SushiTextView,
    val adsTagInfo: SushiTag,
    val adsStatusInfo: SushiTextView,
    val pitchrecyclerView: AutoScrollableRecyclerView,
    val rvDetails: RecyclerView,
    val tvDeeplink: SushiTextView,
    val separator: View,
    val infoText: SushiTextView,
    val actionLabel: ZTextView,
    val createAdView: View,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdsTypeItemViewBinding {
            // Inflated without attaching so the call returns the card itself, not the parent, for
            // bind to use.
            val view = inflater.inflate(R.layout.ads_type_item_view, parent, false)
            // With a null parent nothing is attached, whatever attachToParent says.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(rootView: View): AdsTypeItemViewBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The top view must be a MaterialCardView, or this cast throws ClassCastException
            // before any lookup.
            val card = rootView as MaterialCardView
            // The same card fills both rootView and cardView, as the card is the layout's top
            // view. The remaining children are found left to right, so an error names the first
            // missing one.
            return AdsTypeItemViewBinding(
                card, card, find(R.id.tvTitle), find(R.id.adsTagInfo), find(R.id.adsStatusInfo),
                find(R.id.pitchrecyclerView), find(R.id.rvDetails), find(R.id.tvDeeplink), find(R.id.separator),
                find(R.id.infoText), find(R.id.actionLabel), find(R.id.createAdView)
            )
        }
    }
}
