package com.elsavo.app.payments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.v2.SuppliesShopper
import com.elsavo.app.v2.checkout.HpCheckoutPaymentActivity
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.viewWithText
import com.elsavo.app.v2.texts
import com.elsavo.app.v2.popup.hppayment.HPPaymentActivity
import com.elsavo.app.v2.wallet.WalletActivityV2
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.databinding.PaymentsCardCvvFragmentBinding
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import stubserver.StubServer
import stubserver.shop

/**
 * A supplies payment handed to the payment kit (HPPaymentController.startPayment, as the checkout and the wallet
 * recharge call it): the kit's options page lists the stand-in's methods, a saved card asks its CVV and then the
 * bank's OTP, and the payment comes back unpaid to the paying screen; the retry sheet then offers the other methods.
 */
@RunWith(RobolectricTestRunner::class)
class SuppliesPaymentTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** What the paying screen heard. */
    private class Heard : HPPaymentController.PaymentListeners {
        val events = ArrayList<String>()
        override fun onPaymentStarted() { events += "started" }
        override fun onPaymentInstrumentSelected(instrument: PaymentInstrument?) { events += "picked ${instrument?.description}" }
        override fun onPaymentFailure(paymentGuidStr: String, msg: String) { events += "failed $paymentGuidStr: $msg" }
        override fun onPaymentPending(paymentGuidStr: String, message: String?) { events += "cancelled $paymentGuidStr: $message" }
    }

    /** The page [from] opened for its result (waiting for it), built and shown. */
    private fun <T : Activity> opened(from: Activity, page: Class<T>): Pair<Intent, T> {
        waitOnMainFor("${page.simpleName} to open") { shadowOf(from).peekNextStartedActivityForResult() != null }
        val started = shadowOf(from).nextStartedActivityForResult.intent
        assertEquals(page.name, started.component?.className)
        return started to Robolectric.buildActivity(page, started).setup().get()
    }

    /** [page] finished: its result goes back to [opener]. */
    private fun answer(opener: Activity, started: Intent, page: Activity) {
        waitOnMainFor("${page.javaClass.simpleName} to finish") { page.isFinishing }
        shadowOf(opener).receiveResult(started, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    private val heard = Heard()

    /** The app started and signed in; a supplies screen starts paying Rs 250 for order-77: the kit's options page opens. */
    private fun startPaying(): Triple<HPPaymentActivity, Intent, PaymentsOptionsActivityV5> {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppLauncher.open(server)
        val host = Robolectric.buildActivity(HPPaymentActivity::class.java).setup().get()
        while (shadowOf(host).nextStartedActivityForResult != null) Unit // the app's own start
        host.paymentController = HPPaymentController(host, heard).also { it.startPayment("order-77", "250", "Rs 250", "Asha") }
        val (pageIntent, page) = opened(host, PaymentsOptionsActivityV5::class.java)
        return Triple(host, pageIntent, page)
    }

    /** The options page's method rows, once [count] are listed. */
    private fun rows(page: Activity, count: Int): RecyclerView {
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        waitOnMainFor("$count methods") { list.adapter?.itemCount == count && list.childCount > 0 }
        return list
    }

    @Test
    fun aSavedCardAsksItsCvvThenTheBanksOtpAndTheOrderStaysUnpaid() {
        val (host, pageIntent, page) = startPaying()

        // The options page: the user's saved card, UPI, net banking, the credit line's offer and a new card, from the stand-in.
        val list = rows(page, 6)
        assertEquals(listOf("Personal card \u2022\u2022\u2022\u2022 4242", "UPI", "First Bank", "City Bank", "Pay later", "Add a new card"), titlesOf(list))
        rowAt(list, 0).performClick()
        answer(host, pageIntent, page)

        // The card's CVV page: a short CVV can't be sent.
        val (paymentIntent, payment) = opened(host, PaymentsActivity::class.java)
        assertEquals("started", heard.events[0])
        assertEquals("picked Personal card \u2022\u2022\u2022\u2022 4242", heard.events[1])
        val (cvvIntent, cvvPage) = opened(payment, PaymentsFragmentContainerActivity::class.java)
        val cvv = cvvPage.supportFragmentManager.fragments.filterIsInstance<CardCVVFragment>().single()
        val binding = CardCVVFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(cvv) as PaymentsCardCvvFragmentBinding
        binding.enterCvv.setText("12")
        waitOnMainFor("the CVV typed") { !binding.submit.isEnabled }
        binding.enterCvv.setText("123")
        waitOnMainFor("submit enabled") { binding.submit.isEnabled }
        binding.submit.performClick()
        answer(payment, cvvIntent, cvvPage)

        // The bank's OTP page: an empty OTP can't be sent; the OTP sent gets the payment back unpaid.
        val (otpIntent, otpPage) = opened(payment, NativeOTPActivity::class.java)
        val submit = otpPage.findViewById<Button>(R.id.otp_submit)
        assertEquals("Submit OTP", submit.text.toString())
        assertFalse(submit.isEnabled)
        otpPage.findViewById<EditText>(R.id.otp_input).setText("482913")
        assertTrue(submit.isEnabled)
        submit.performClick()
        answer(payment, otpIntent, otpPage)
        answer(host, paymentIntent, payment)

        waitOnMainFor("the payment's end") { heard.events.size == 3 }
        assertEquals("failed order-77: The bank did not confirm this payment", heard.events[2])

        // Retry: the sheet offers the other methods; UPI picked pays again (no app pays it, so it stays unpaid).
        host.paymentController!!.retryPayment()
        val (sheetIntent, sheetPage) = opened(host, PaymentsFragmentContainerActivity::class.java)
        val sheet = sheetPage.supportFragmentManager.fragments.filterIsInstance<RetryV2BottomSheetFragment>().single()
        val others = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitOnMainFor("the other methods") { others.adapter?.itemCount == 3 }
        assertEquals(listOf("UPI", "First Bank", "City Bank"), titlesOf(others))
        rowAt(others, 0).performClick()
        answer(host, sheetIntent, sheetPage)
        val (upiIntent, upiPayment) = opened(host, PaymentsActivity::class.java)
        answer(host, upiIntent, upiPayment)
        waitOnMainFor("the retried payment's end") { heard.events.size == 5 }
        assertEquals(listOf("picked UPI", "failed order-77: The bank did not confirm this payment"), heard.events.drop(3))
    }

    @Test
    fun theOptionsPageRenamesAndRemovesACardAndSignsUpTheCreditLineAndLeavingItCancels() {
        val (host, pageIntent, page) = startPaying()

        // The card's edit icon: its rename page refuses an empty name, then saves the new one.
        rowAt(rows(page, 6), 0).findViewById<View>(R.id.right_icon).performClick()
        val (renameIntent, rename) = opened(page, ZomatoRenameCardActivity::class.java)
        assertEquals("Edit card ending in 4242", rename.title)
        val name = rename.findViewById<ZTextInputField>(R.id.renamededit_text_nickname).editText!!
        assertEquals("Personal card", name.text.toString())
        name.setText("")
        rename.findViewById<View>(R.id.renamedbutton_submit).performClick()
        assertEquals("Enter a name for the card", ShadowToast.getTextOfLatestToast())
        assertFalse(rename.isFinishing)
        name.setText("Work card")
        rename.findViewById<View>(R.id.renamedbutton_submit).performClick()
        answer(page, renameIntent, rename)
        assertEquals("Card ending 4242 renamed to Work card", ShadowToast.getTextOfLatestToast())
        waitOnMainFor("the renamed card") { titlesOf(rows(page, 6)).first() == "Work card \u2022\u2022\u2022\u2022 4242" }

        // Pay later: the credit line's sign-up page adds the wallet, which the page then lists.
        rowAt(rows(page, 6), 4).performClick()
        val (signUpIntent, signUp) = opened(page, CreditLineWalletSignUpActivity::class.java)
        val activate = signUp.findViewById<Button>(R.id.credit_line_sign_up)
        waitOnMainFor("the sign-up page") { activate.isEnabled }
        assertEquals("Buy now, pay later", signUp.findViewById<TextView>(R.id.credit_line_title).text.toString())
        assertEquals("Activate credit line", activate.text.toString())
        activate.performClick()
        answer(page, signUpIntent, signUp)
        waitOnMainFor("the credit line listed") { titlesOf(rows(page, 6)).contains("Credit line wallet") }
        assertFalse(titlesOf(rows(page, 6)).contains("Pay later"))

        // The card's remove button: the page no longer lists it.
        rowAt(rows(page, 6), 0).findViewById<View>(R.id.right_button).performClick()
        waitOnMainFor("the card removed") { titlesOf(rows(page, 5)).none { it.orEmpty().startsWith("Work card") } }
        assertEquals("Card ending 4242 removed", ShadowToast.getTextOfLatestToast())

        // Leaving the page without a method: the paying screen hears the payment cancelled.
        page.onBackPressedDispatcher.onBackPressed()
        answer(host, pageIntent, page)
        waitOnMainFor("the payment cancelled") { heard.events.contains("cancelled order-77: Payment cancelled: nothing was paid") }
    }

    @Test
    fun aNewCardAddedOnTheOptionsPagePaysAskingItsCvv() {
        val (host, pageIntent, page) = startPaying()
        rowAt(rows(page, 6), 5).performClick()
        val (addIntent, addCard) = opened(page, ZomatoAddCardActivity::class.java)
        fun save(number: String, expiry: String) {
            addCard.findViewById<EditText>(R.id.add_card_number).setText(number)
            addCard.findViewById<EditText>(R.id.add_card_expiry).setText(expiry)
            addCard.findViewById<EditText>(R.id.add_card_name).setText("Travel card")
            addCard.findViewById<View>(R.id.add_card_save).performClick()
        }

        // The server refuses a number that fails its check and a past expiry; the page stays.
        save("4111111111111112", "12/40")
        waitOnMainFor("the number refused") { ShadowToast.getTextOfLatestToast() == "Enter a valid card number" }
        save("4111111111111111", "01/20")
        waitOnMainFor("the expiry refused") { ShadowToast.getTextOfLatestToast() == "Enter a valid expiry date" }
        assertFalse(addCard.isFinishing)

        // Saved: the options page closes with the new card, whose payment asks its CVV.
        save("4111111111111111", "12/40")
        answer(page, addIntent, addCard)
        answer(host, pageIntent, page)
        val (_, payment) = opened(host, PaymentsActivity::class.java)
        val (_, cvvPage) = opened(payment, PaymentsFragmentContainerActivity::class.java)
        assertTrue(cvvPage.supportFragmentManager.fragments.any { it is CardCVVFragment })
    }

    @Test
    fun aWalletRechargePaysThroughTheKitAndAFailedOrLeftOneIsCancelled() {
        val shopper = SuppliesShopper()
        try {
            shopper.openHome()
            val wallet = shopper.open(WalletActivityV2::class.java)
            while (shadowOf(wallet).nextStartedActivityForResult != null) Unit // the pages opened before
            wallet.binding.amountEditText.setText("500")
            wallet.binding.addMoneyButton.performClick()

            // The recharge's payment: the kit's options page, UPI picked; no app pays it.
            payByUpi(wallet)

            // The wallet shows why and cancels the recharge on the server: its status stays failed.
            waitOnMainFor("the failure shown") { ShadowToast.getLatestToast()?.view?.texts() == listOf("No payment has been made for this order yet") }
            waitOnMainFor("the recharge cancelled") { statusOf(shopper, "wallet-1").contains("This recharge was cancelled") }

            // Another recharge, its options page left without paying: the wallet says so and cancels it too.
            wallet.binding.amountEditText.setText("300")
            wallet.binding.addMoneyButton.performClick()
            val (pageIntent, page) = opened(wallet, PaymentsOptionsActivityV5::class.java)
            page.onBackPressedDispatcher.onBackPressed()
            answer(wallet, pageIntent, page)
            waitOnMainFor("the cancel shown") { ShadowToast.getLatestToast()?.view?.texts() == listOf("Payment cancelled: nothing was paid") }
            waitOnMainFor("the left recharge cancelled") { statusOf(shopper, "wallet-2").contains("This recharge was cancelled") }
        } finally {
            shopper.close()
        }
    }

    @Test
    fun anUnpaidOrdersStatusPagePaysItAgainWhoseRetryOffersTheOtherMethods() {
        val shopper = SuppliesShopper()
        try {
            shopper.openHome()
            shop(shopper.server).carts["1"] = linkedMapOf(101 to 1)
            val checkout = shopper.open(HpCheckoutPaymentActivity::class.java)
            while (shadowOf(checkout).nextStartedActivityForResult != null) Unit // the pages opened before
            val placeOrder = checkout.binding.placeOrderView.viewWithText("Place order")!!
            waitOnMainFor("the pay bar") { placeOrder.isEnabled }
            placeOrder.performClick()

            // The kit's options page left: the order's status page shows it unpaid; its button opens the order's payment page.
            val (pageIntent, page) = opened(checkout, PaymentsOptionsActivityV5::class.java)
            page.onBackPressedDispatcher.onBackPressed()
            answer(checkout, pageIntent, page)
            val status = shown(shopper, checkout, HPPaymentStatusActivityV2::class.java)
            waitOnMainFor("the status page's button") {
                status.binding.messageText.text.toString() == "Payment of ₹320 for order HP-1 was not received" &&
                    status.binding.ctaText.text.toString() == "Retry payment"
            }
            assertFalse(shop(shopper.server).orders.single().paid)
            status.binding.ctaContainer.performClick()
            val payment = shown(shopper, status, HPPaymentActivity::class.java)

            // The page pays the order at once; unpaid again, it says why, and its retry offers the methods but UPI.
            payByUpi(payment)
            val error = payment.findViewById<TextView>(R.id.payment_error_text)
            waitOnMainFor("the failure shown") { error.isShown && error.text.toString() == "No payment has been made for this order yet" }
            payment.findViewById<View>(R.id.payment_retry_button).performClick()
            val (_, sheetPage) = opened(payment, PaymentsFragmentContainerActivity::class.java)
            val sheet = sheetPage.supportFragmentManager.fragments.filterIsInstance<RetryV2BottomSheetFragment>().single()
            val others = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            waitOnMainFor("the other methods") { others.adapter?.itemCount == 3 }
            assertEquals(listOf("Personal card \u2022\u2022\u2022\u2022 4242", "First Bank", "City Bank"), titlesOf(others))
            assertFalse(shop(shopper.server).orders.single().paid)
        } finally {
            shopper.close()
        }
    }

    /** On the options page [payer] opens, UPI picked; its payment page answers (no app pays it). */
    private fun payByUpi(payer: Activity) {
        val (pageIntent, page) = opened(payer, PaymentsOptionsActivityV5::class.java)
        rowAt(rows(page, 6), 1).performClick()
        answer(payer, pageIntent, page)
        val (upiIntent, upiPayment) = opened(payer, PaymentsActivity::class.java)
        answer(payer, upiIntent, upiPayment)
    }

    /** The page [type] that [from] started (the pages started before it passed over), opened as the system would. */
    private fun <T : Activity> shown(shopper: SuppliesShopper, from: Activity, type: Class<T>): T {
        var next: Intent? = null
        waitOnMainFor("${type.simpleName} to open") { next = generateSequence { shadowOf(from).nextStartedActivity }.lastOrNull { it.component?.className == type.name }; next != null }
        while (shadowOf(from).nextStartedActivityForResult != null) Unit
        return shopper.open(type, next)
    }

    /** The payments server's status of [order], as [shopper]'s app asks it. */
    private fun statusOf(shopper: SuppliesShopper, order: String): String = OkHttpClient().newCall(
        Request.Builder().url(shopper.server.url + "v2/sdk/payment_status").header(StubServer.ACCESS_TOKEN_HEADER, shopper.token)
            .post("""{"order_id":"$order"}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    /** Row [position] of [list], scrolled into view. */
    private fun rowAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitOnMainFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun titlesOf(list: RecyclerView) =
        (list.adapter as RendererAdapter<*>).items.map { (it as PaymentSnippetType1Data).titleData?.text }
}
