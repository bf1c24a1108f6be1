/*
 * Hosts the checkout screen: it wires a HPCheckoutPaymentVM to a widget list and the place-order
 * controls, passes payment-kit callbacks into the view model, and routes activity results back to
 * it. onCreate builds the view model from the intent extras and starts a checkout refresh. It then
 * registers one observer per LiveData stream, each given this activity. Payment outcomes arrive
 * either as overridden callbacks (success, failure, pending, cancel) or as an activity result with
 * request code 4020, and both paths end in view-model calls keyed by the payment guid. Each
 * outcome callback except cancel also records a payment-kit response event with source cart.
 */
package com.elsavo.app.v2.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.CheckoutPaymentBinding
import com.elsavo.app.payments.HPPaymentController
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import payments.zomato.paymentkit.models.PaymentInstrument

class HpCheckoutPaymentActivity : BaseHPActivity() {
    /**
     * Inflated and set as the content view on first access, so it must not be touched before
     * super.onCreate; the first access here is in onCreate, when the recycler view is configured.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<CheckoutPaymentBinding>(this, R.layout.activity_hp_checkout_payment)
    }

    lateinit var widgetAdapter: HPWidgetAdapter
    lateinit var viewModel: HPCheckoutPaymentVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same view model across configuration changes, so
        // initialize runs again on that retained instance each time the activity is recreated.
        this.viewModel = ViewModelProvider(this)[HPCheckoutPaymentVM::class.java]
        this.viewModel.initialize(intent?.extras)
        this.widgetAdapter = HPWidgetAdapter()
        binding.checkoutRecyclerView.let {
            // With no item animator, adapter updates are applied without change animations.
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = widgetAdapter
        }
        setScreenName("checkout")
        // The refresh starts before the observers below are registered; LiveData hands each newly
        // active observer its latest value, so a result posted in between is still delivered.
        this.viewModel.refreshCheckout()
        this.binding.backButton.setOnClickListener {
            finish()
        }
        binding.placeOrderView.setOnDefaultPaymentMethodChange(DefaultPaymentMethodChangeListener(this))
        binding.placeOrderView.setOnStatusUpdate(PlaceOrderStatusListener(this))
        ViewUtils2.setClickListener(binding.paymentMethodUpdateCloseHiv) {
            binding.paymentMethodUpdateLayout.visibility = ViewUtils2.toVisibility(false)
        }

        binding.ctaButton.setOnCTAClick(CheckoutCtaClickListener(this))
        // onPaymentCancelled reads paymentGuid from this controller through a safe call, so a
        // missing controller gives a null guid extra, which the 4020 branch turns into an empty
        // string.
        paymentController = HPPaymentController(this, this)
        // Placing the order goes through the view model, and its result comes back through
        // placedOrderLiveData, observed next.
        binding.placeOrderView.onPlaceOrderClick = { viewModel.placeOrder() }
        viewModel.placedOrderLiveData.observe(this, PlacedOrderObserver(this))

        this.viewModel.apply {
            this.paymentOptionsLiveData.observe(this@HpCheckoutPaymentActivity, PaymentOptionsObserver(this@HpCheckoutPaymentActivity))
            this.checkoutTotalsLiveData.observe(this@HpCheckoutPaymentActivity, CheckoutTotalsObserver(this@HpCheckoutPaymentActivity))
            this.navigationLiveData.observe(this@HpCheckoutPaymentActivity, NavigationObserver(this@HpCheckoutPaymentActivity))
            this.errorLiveData.observe(this@HpCheckoutPaymentActivity, ErrorObserver(this@HpCheckoutPaymentActivity))
            this.toastMessageLiveData.observe(this@HpCheckoutPaymentActivity, ToastMessageObserver(this@HpCheckoutPaymentActivity))
            this.paymentResultLiveData.observe(this@HpCheckoutPaymentActivity, PaymentResultObserver(this@HpCheckoutPaymentActivity))
            this.dialogLiveData.observe(this@HpCheckoutPaymentActivity, DialogObserver(this@HpCheckoutPaymentActivity))
            this.cancelLiveData.observe(this@HpCheckoutPaymentActivity, CancelObserver(this@HpCheckoutPaymentActivity))
            this.cartLiveData.observe(this@HpCheckoutPaymentActivity, CartObserver(this@HpCheckoutPaymentActivity))
            this.promoLiveData.observe(this@HpCheckoutPaymentActivity, PromoObserver(this@HpCheckoutPaymentActivity))
            this.refreshLiveData.observe(this@HpCheckoutPaymentActivity, RefreshObserver(this@HpCheckoutPaymentActivity))
            this.removeDisputeLiveData.observe(this@HpCheckoutPaymentActivity, RemoveDisputeObserver(this@HpCheckoutPaymentActivity))
            this.loaderLiveData.observe(this@HpCheckoutPaymentActivity, LoaderObserver(this@HpCheckoutPaymentActivity))
            this.loadingLiveData.observe(this@HpCheckoutPaymentActivity, LoadingObserver(this@HpCheckoutPaymentActivity))
            this.toastLiveData.observe(this@HpCheckoutPaymentActivity, ToastObserver(this@HpCheckoutPaymentActivity))
            this.closeLiveData.observe(this@HpCheckoutPaymentActivity, CloseObserver(this@HpCheckoutPaymentActivity))
            this.finishLiveData.observe(this@HpCheckoutPaymentActivity, FinishObserver(this@HpCheckoutPaymentActivity))
        }
    }
    override fun onPaymentFailure(paymentGuidStr: String, reason: String) {
        this.viewModel.handlePaymentFailure(paymentGuidStr, reason)
        BaseHPVM.trackEvent("hp_payment_kit_response", mapOf("source" to "cart", "response" to "failed", "payment_guid" to paymentGuidStr))
    }

    override fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        this.viewModel.run {
            if (paymentInstrument != null) {
                (uiState as CheckoutUiState).selectedInstrument = paymentInstrument
                val selectedPayment = paymentInstrument.paymentMethodTypeForPromo
                // handlePaymentCheckChange receives the instrument's paymentMethodTypeForPromo,
                // not the instrument itself.
                handlePaymentCheckChange(selectedPayment)
            }
        }
    }

    /**
     * Unlike selection, a null instrument is stored as is and clears the default; the loading flag
     * is then cleared through loadingLiveData, which LoadingObserver watches.
     */
    override fun onPaymentInstrumentUpdated(paymentInstrument: PaymentInstrument?) {
        (this.viewModel.uiState as CheckoutUiState).defaultInstrument = paymentInstrument
        this.viewModel.loadingLiveData.value = false
    }

    override fun onPaymentMethodTypeSelected(paymentMethod: String) {
        // Choosing a payment method type fetches the checkout again; the method string itself is
        // not passed on.
        viewModel.refreshCheckout()
    }

    override fun onPaymentPending(paymentGuidStr: String, msg: String?) {
        // msg may be null and goes into the toast as given; the event shares its name with the
        // success and failure events and differs only in its response value.
        this.viewModel.toastLiveData.value = HPToastPOJO(msg)
        BaseHPVM.trackEvent("hp_payment_kit_response", mapOf("source" to "cart", "response" to "cancelled", "payment_guid" to paymentGuidStr))
    }

    /** The payment left unpaid comes back as its result (request 4020, below): cancelled, with its guid. */
    override fun onPaymentCancelled() =
        onActivityResult(4020, Activity.RESULT_CANCELED, Intent().putExtra("guid", paymentController?.paymentGuid))

    override fun onPaymentSuccess(paymentGuidStr: String) {
        this.viewModel.handlePaymentSuccess(paymentGuidStr)
        BaseHPVM.trackEvent("hp_payment_kit_response", mapOf("source" to "cart", "response" to "success", "payment_guid" to paymentGuidStr))
    }

    override fun onPaymentMessageReceived(message: String?) {
        if (message != null) {
            // Unlike the pending case, the toast is shown directly rather than through the view
            // model, and a null message shows nothing.
            this.showToast(HPToastPOJO(message))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // when checks its branches in order, so the first matching request code wins; codes with
        // no branch go to the superclass.
        when (requestCode) {
            // Requests 11 and 13 are handled alike: only RESULT_OK refreshes the checkout, and any
            // other result is ignored.
            11 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    this.viewModel.refreshCheckout()
                }

                else -> Unit
            }

            13 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    this.viewModel.refreshCheckout()
                }

                else -> Unit
            }

            // Payment result comes back with its guid, both on success and on cancel
            4020 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing intent or extra becomes an empty guid; for example, data == null
                    // leads to onPaymentResult("").
                    val guid = data?.getStringExtra("guid") ?: ""
                    this.viewModel.onPaymentResult(guid)
                }

                else -> Unit
            }.let {
                // The let always runs after the inner when, so the two checks together call
                // onPaymentResult once for RESULT_OK or RESULT_CANCELED and not at all for any
                // other code.
                when (resultCode) {
                    Activity.RESULT_CANCELED -> {
                        val guid = data?.getStringExtra("guid") ?: ""
                        this.viewModel.onPaymentResult(guid)
                    }

                    else -> Unit
                }
            }

            HPZPLDeviceActivity.REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Only a successful return from the ZPL device screen resumes the view
                        // model, with true.
                        viewModel.resume(true)
                    }

                    else -> Unit
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back closes the screen directly without calling super, so no confirmation is shown here.
     */
    override fun onBackPressed() {
        finish()
    }
}
