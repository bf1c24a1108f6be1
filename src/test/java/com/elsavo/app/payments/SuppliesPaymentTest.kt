package com.elsavo.app.payments

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.AppLauncher
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.utils.AppPreferences
import com.elsavo.app.v2.popup.hppayment.HPPaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.databinding.PaymentsCardCvvFragmentBinding
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import stubserver.StubServer

/**
 * A supplies payment handed to the payment kit (HPPaymentController.startPayment, as the checkout and the wallet
 * recharge call it): the kit's options page lists the stand-in's methods, a saved card asks its CVV and then the
 * bank's OTP, and the payment comes back unpaid to the paying screen.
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
        override fun onPaymentCancelled() { events += "cancelled" }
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

    @Test
    fun aSavedCardAsksItsCvvThenTheBanksOtpAndTheOrderStaysUnpaid() {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppLauncher.open(server)
        val host = Robolectric.buildActivity(HPPaymentActivity::class.java).setup().get()
        while (shadowOf(host).nextStartedActivityForResult != null) Unit // the app's own start
        val heard = Heard()
        host.paymentController = HPPaymentController(host, heard).also { it.startPayment("order-77", "250", "Rs 250", "Asha") }

        // The options page: the user's saved card, UPI and net banking, from the stand-in.
        val (pageIntent, page) = opened(host, PaymentsOptionsActivityV5::class.java)
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        waitOnMainFor("the methods") { list.adapter?.itemCount == 4 && list.childCount > 0 }
        val titles = (0 until list.adapter!!.itemCount).map { ((list.adapter as com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter<*>).items[it] as PaymentSnippetType1Data).titleData?.text }
        assertEquals(listOf("Personal card \u2022\u2022\u2022\u2022 4242", "UPI", "First Bank", "City Bank"), titles)
        list.getChildAt(0).performClick()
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
    }
}
