/*
 * Checks the offers home reached by deep link, with each screen started as TabbedMainActivity from
 * an intent that AppLauncher builds against the signed-in test server. The first test makes a flat
 * offer live through its preview and the server's own OTP, and destroys that activity. It then
 * opens the offers home and reads the tracking tab, so only the server state carries the offer
 * from one activity to the next. The second test checks that the tracking link lands on the second
 * tab and creates the home once.
 */
package com.application.services.partner.offer

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.offer.ui.home.OffersHomeFragment
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.offer.viewrenderer.RateCardRVData
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The offers link (offers): the offers home, whose tracking tab lists the outlet's offers (one made live first through its preview). */
@RunWith(RobolectricTestRunner::class)
class OffersHomeTest : SignedInSupportTest() {

    @Test
    fun offersLinkShowsTheHomeWithTheOutletsLiveOfferOnTheTrackingTab() {
        // A flat offer made live through its preview and the OTP sent for it.
        val previewLink = "partner-app://offers/offer-preview-v2?offer_type=flat&discount=50"
        val first = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, previewLink).second).setup()
        waitOnMainFor("the preview") { first.get().allFragments().any { it is OfferPreviewV2Fragment && it.view != null } }
        val preview = first.get().allFragments().filterIsInstance<OfferPreviewV2Fragment>().single()
        preview.requireView().findViewById<android.view.View>(R.id.offer_preview_action_button_1).performClick()
        waitOnMainFor("the code sent") { preview.viewModel.resultStatus.value?.message?.startsWith("OTP sent") == true }
        // server.sentOtp reads back the code the test server sent for this preview, so
        // verification succeeds here, unlike the wrong code used in OfferConfigV2Test.
        preview.viewModel.setLastOtp(server.sentOtp("1", "offer_preview_v2"))
        waitOnMainFor("the offer live") { preview.viewModel.verifyStatus.value == true }
        // The first activity is destroyed before the second is built, so only one
        // TabbedMainActivity holds fragments. The live offer survives only on the server.
        first.destroy()

        // The offers link: the home with its two tabs; the tracking tab lists the live offer.
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://offers").second).setup()
        val activity = controller.get()
        waitOnMainFor("the offers home") { activity.allFragments().any { it is OffersHomeFragment && it.viewBinding != null } }
        val home = activity.allFragments().filterIsInstance<OffersHomeFragment>().single()
        // The home must have two tabs. Index 1 is the tracking tab, which is selected next.
        assertEquals(2, home.viewBinding?.tabLayout?.tabCount)
        home.viewBinding?.tabLayout?.getTabAt(1)?.select()
        waitOnMainFor("the tracking list") {
            // The list can hold other row types, so the wait ends only once a RateCardRVData row
            // is listed. singleOrNull keeps it false until exactly one tracking fragment exists.
            activity.allFragments().filterIsInstance<TrackOffersFragment>().singleOrNull()?.adapter?.currentList.orEmpty().any { it is RateCardRVData }
        }
        val tracking = activity.allFragments().filterIsInstance<TrackOffersFragment>().single()
        val card = tracking.adapter.currentList.filterIsInstance<RateCardRVData>().single()
        assertEquals("Flat ₹50 off", card.title)
        assertEquals("Live", card.statusTag?.value)
        // The data checks above would still pass if the RecyclerView never bound a row, so the
        // test also waits for a drawn child view.
        waitOnMainFor("the card drawn") { tracking.requireView().findViewById<RecyclerView>(R.id.track_offers_rv).childCount > 0 }
        controller.destroy()
    }

    /** A growth link to the offers' tracking opens the offers home once, at its tracking tab. */
    @Test
    fun theGrowthLinkToOfferTrackingOpensTheOffersHomeOnce() {
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, "partner-app://res_growth/offers/track").second).setup()
        val activity = controller.get()
        // currentItem 1 is the tracking page. The count that follows fails if the link added a
        // second offers home.
        waitOnMainFor("the tracking tab") { activity.allFragments().any { it is OffersHomeFragment && it.viewBinding?.viewPager?.currentItem == 1 } }
        assertEquals(1, activity.allFragments().count { it is OffersHomeFragment })
        controller.destroy()
    }
}
