/*
 * Binds two layouts that share a toolbar, list, no-content view, loader and create button. Those
 * five are required and throw when absent. The side-menu entry, pager and tabs are looked up
 * without the throwing helper, so they are null in a layout that lacks them. Callers must
 * null-check those three.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * The replacement offer tracking page (layout fragment_replacement_offer_tracking): toolbar, list,
 * no-content view, loader, create button; the offers home (fragment_offers_home) binds it too, with
 * its side-menu entry, tabs and pager, which the tracking layout lacks (null there).
 */
class CampaignCreationStatusBinding(
    private val rootView: ViewGroup,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
    val ncv: NoContentView,
    val progressBar: ProgressBar,
    val createOfferButton: SushiButton,
    val navDrawerView: View? = null,
    val viewPager: ViewPager2? = null,
    val tabLayout: TabLayout? = null,
) : ViewBinding {
    /**
     * Typed as ViewGroup so either layout's root fits, whatever its concrete type.
     */
    override fun getRoot(): ViewGroup = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): CampaignCreationStatusBinding {
            // Finds a required child or throws NullPointerException naming its id's resource. It
            // is used only for the five views both layouts have.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The last three lookups return null instead of throwing, which lets the tracking
            // layout bind without the side menu, pager or tabs.
            return CampaignCreationStatusBinding(
                rootView as ViewGroup, find(R.id.toolbar), find(R.id.recyclerView), find(R.id.ncv),
                find(R.id.progressBar), find(R.id.createOfferButton),
                ViewBindings.findChildViewById(rootView, R.id.navDrawerView),
                ViewBindings.findChildViewById(rootView, R.id.viewPager),
                ViewBindings.findChildViewById(rootView, R.id.tabLayout),
            )
        }
    }
}
