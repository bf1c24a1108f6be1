/*
 * Resolves the item_ads_campaign_card views. inflate creates the card detached, adds it to the
 * parent only when asked, and returns bind's result. bind looks up the four children in order and
 * fails on the first absent one.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of item_ads_campaign_card: a booked ad's product, status, period and budget, and its button. */
class ItemAdsCampaignCardBinding(
    private val rootView: LinearLayout,
    val tvProduct: SushiTextView,
    val tvStatus: SushiTextView,
    val tvPeriod: SushiTextView,
    val btnAction: SushiButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAdsCampaignCardBinding {
            // With attachToParent false the view is returned unattached, as a RecyclerView holder
            // needs; with true it is added at the end of parent, and a null parent skips the add.
            val view = inflater.inflate(R.layout.item_ads_campaign_card, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(rootView: View): ItemAdsCampaignCardBinding {
            // id is reassigned before each lookup so the error message below reports the view that
            // was actually missing, e.g. btnAction when the three texts are all found.
            var id = R.id.tvProduct
            run missingId@{
                val tvProduct = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.tvStatus
                val tvStatus = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.tvPeriod
                val tvPeriod = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.btnAction
                val btnAction = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                return ItemAdsCampaignCardBinding(rootView as LinearLayout, tvProduct, tvStatus, tvPeriod, btnAction)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
