package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The replacement offer tracking page (layout fragment_replacement_offer_tracking): toolbar, list, no-content view, loader, create button. */
class CampaignCreationStatusBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
    val ncv: NoContentView,
    val progressBar: ProgressBar,
    val createOfferButton: SushiButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): CampaignCreationStatusBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return CampaignCreationStatusBinding(
                rootView as LinearLayout, find(R.id.toolbar), find(R.id.recyclerView), find(R.id.ncv),
                find(R.id.progressBar), find(R.id.createOfferButton),
            )
        }
    }
}
