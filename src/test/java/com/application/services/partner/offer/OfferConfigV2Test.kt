/*
 * Drives the offer-config deep link end to end under Robolectric. AppLauncher resolves the link
 * against the signed-in test server, and the main activity starts with the intent it returns. Each
 * step then polls the main looper with waitOnMainFor until the expected fragment or view-model
 * state appears. Control passes from the config form to the preview and then to the OTP sheet.
 * Each stage is looked up again through allFragments because it sits in another fragment's child
 * manager.
 */
package com.application.services.partner.offer

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.order.allFragments
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.activities.TabbedMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An offer set up from its link (offers/offer-config-v2): its form, its preview, and the OTP its activation asks for. */
@RunWith(RobolectricTestRunner::class)
class OfferConfigV2Test : SignedInSupportTest() {

    @Test
    fun configLinkShowsTheOfferAndItsPreviewActivatesOnlyWithTheRightCode() {
        val link = "partner-app://offers/offer-config-v2?offer_type=percentage&discount=20&cap=100"
        // The second value of the launcher's result is the intent given to the activity. setup()
        // moves the activity through create, start and resume so that its fragments attach.
        val controller = Robolectric.buildActivity(TabbedMainActivity::class.java, AppLauncher.open(server, link).second).setup()
        val home = controller.get()
        waitOnMainFor("the config page") { home.allFragments().any { it is OfferConfigV2Fragment && it.view != null } }
        val config = home.allFragments().first { it is OfferConfigV2Fragment } as OfferConfigV2Fragment
        val rows = config.requireView().findViewById<RecyclerView>(R.id.rv)
        // Four rows plus an enabled save button mean the link's type, discount and cap have
        // reached the form. A click before that could land on a disabled button.
        waitOnMainFor("the offer's rows") { rows.adapter?.itemCount == 4 && config.viewModel.state.value.isSaveButtonEnabled }
        assertEquals("20% off up to ₹100", config.requireView().findViewById<Toolbar>(R.id.toolbar).title)

        // The form is complete: its button opens the preview of the offer.
        config.requireView().findViewById<View>(R.id.action_button).performClick()
        // singleOrNull keeps the wait false while there are zero or several previews. A non-null
        // header state means the preview has finished loading, not just inflated.
        waitOnMainFor("the preview") {
            home.allFragments().filterIsInstance<OfferPreviewV2Fragment>().singleOrNull()
                ?.takeIf { it.view != null }?.viewModel?.state?.value?.headerState != null
        }
        val preview = home.allFragments().filterIsInstance<OfferPreviewV2Fragment>().single()
        waitOnMainFor("the banner") {
            preview.requireView().findViewById<TextView>(R.id.offer_banner_title).text.toString() == "20% off up to ₹100"
        }

        // Activating asks for the OTP sent to the merchant; a wrong code leaves the offer off.
        preview.requireView().findViewById<View>(R.id.offer_preview_action_button_1).performClick()
        waitOnMainFor("the OTP sheet") { preview.childFragmentManager.fragments.any { it is OtpVerificationBottomSheet && it.view != null } }
        // Waiting for the sent message makes sure the code is entered only after the send request
        // has answered.
        waitOnMainFor("the code sent") { preview.viewModel.resultStatus.value?.message?.startsWith("OTP sent") == true }
        preview.viewModel.setLastOtp("000000")
        waitOnMainFor("the refusal") { preview.viewModel.resultStatus.value?.message == "That code is not right" }
        // A null verify status shows the wrong code produced no verdict, neither success nor
        // failure. OffersHomeTest covers the true case with the server's own code.
        assertEquals(null, preview.viewModel.verifyStatus.value)
        controller.destroy()
    }
}
