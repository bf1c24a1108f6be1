package com.application.services.partner.offer.ui.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** An offer set-up link opened on the offers home: the first tab shows and the activity opens the page the link names. */
class DeepLinkRunnable(private val fragment: OffersHomeFragment, private val uri: Uri, private val clickSource: Bundle?) : Runnable {
    override fun run() {
        fragment.viewBinding?.viewPager?.setCurrentItem(0, false)
        (fragment.activity as? DeepLinkHandler)?.routeDeepLink(uri, clickSource)
    }
}

/** The side-menu entry of the offers home (bottom tab mode): opens the activity's side menu. */
class NavDrawerClickCallback(private val fragment: OffersHomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.activity as? BaseActivity)?.openNavDrawer()
    }
}

/**
 * The offers home's tabs: names them (the offer types, then the tracking), and a child page's
 * "open_track_offers" result moves the pager to the tracking tab.
 */
class OffersTabCallback(private val fragment: OffersHomeFragment) : TabLayoutMediator.TabConfigurationStrategy, FragmentResultListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.offers_tab_create else R.string.offers_tab_track)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.viewBinding?.viewPager?.setCurrentItem(1, true)
    }
}

/** The offers home's pager: the tracking tab, once selected again, loads the outlet's offers afresh (an offer set up meanwhile shows). */
class OffersPageChangeCallback(private val fragment: OffersHomeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val adapter = fragment.viewBinding?.viewPager?.adapter as? OffersHomeFragment.TabPagerAdapter ?: return
        val page = adapter.fragments[position] as? TrackOffersFragment ?: return
        if (page.view != null) page.refreshData()
    }
}

/** The tooltip's back button: the tooltip closes. */
class TooltipBackClickListener(private val fragment: OffersHomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.hasTooltip = false
        fragment.updateTooltip()
    }
}

/** The tooltip's okay button: the tooltip closes, and its button's link, if any, opens. */
class TooltipOkayClickListener(private val fragment: OffersHomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.hasTooltip = false
        fragment.updateTooltip()
        fragment.tooltipData?.posBtnData?.deeplink?.takeIf { it.isNotBlank() }?.let {
            (fragment.activity as? DeepLinkHandler)?.routeDeepLink(Uri.parse(it), null)
        }
    }
}
