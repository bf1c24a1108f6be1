package com.elsavo.app.v2.checkout

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.CheckoutContainerData
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import payments.zomato.paymentkit.models.PaymentInstrument

/** The pay bar's default payment changed: the page takes it as its default instrument. */
class DefaultPaymentMethodChangeListener(private val activity: HpCheckoutPaymentActivity) : (PaymentInstrument?) -> Unit {
    override fun invoke(instrument: PaymentInstrument?) = activity.onPaymentInstrumentUpdated(instrument)
}

/** The pay bar's status line: shown in the payment-method update banner on its colour; none hides the banner. */
class PlaceOrderStatusListener(private val activity: HpCheckoutPaymentActivity) : (String?, String?, Int) -> Unit {
    override fun invoke(status: String?, subtitle: String?, bgColor: Int) {
        val banner = activity.binding.paymentMethodUpdateLayout
        banner.visibility = ViewUtils2.toVisibility(!status.isNullOrBlank())
        banner.setBackgroundColor(bgColor)
        activity.binding.paymentMethodUpdateText.text = listOfNotNull(status, subtitle).joinToString("\n")
    }
}

/** The call-to-action bar's tap: its call to action runs. */
class CheckoutCtaClickListener(private val activity: HpCheckoutPaymentActivity) : (View, CTA?, CheckoutContainerData?) -> Unit {
    override fun invoke(view: View, cta: CTA?, data: CheckoutContainerData?) {
        (cta ?: data?.cta)?.action?.let { activity.viewModel.performCtaAction(it) }
    }
}

/** The outlet's payment options: the pay bar takes taps once there are some. */
class PaymentOptionsObserver(private val activity: HpCheckoutPaymentActivity) : Observer<HPPaymentOptionsResponse?> {
    override fun onChanged(value: HPPaymentOptionsResponse?) {
        activity.binding.placeOrderView.setStatus(if (value != null) HPPlaceOrderView.Status.Enabled else HPPlaceOrderView.Status.Disabled)
    }
}

/** The call-to-action bar shows while the checkout has a call to action. */
class CheckoutTotalsObserver(private val activity: HpCheckoutPaymentActivity) : Observer<CheckoutContainerData?> {
    override fun onChanged(value: CheckoutContainerData?) {
        activity.binding.ctaButton.visibility = ViewUtils2.toVisibility(value?.cta != null)
    }
}

/** Opens the screens the model asks for. */
class NavigationObserver(private val activity: HpCheckoutPaymentActivity) : Observer<RedirectionController.RedirectionRequest?> {
    override fun onChanged(value: RedirectionController.RedirectionRequest?) = RedirectionController.redirect(activity, value)
}

/** Shows a failed call. */
class ErrorObserver(private val activity: HpCheckoutPaymentActivity) : Observer<HPError?> {
    override fun onChanged(value: HPError?) = activity.handleError(value)
}

/** Shows a message as a toast. */
class ToastMessageObserver(private val activity: HpCheckoutPaymentActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (!value.isNullOrBlank()) activity.showToast(HPToastPOJO(value))
    }
}

/** Shows a toast. */
class ToastObserver(private val activity: HpCheckoutPaymentActivity) : Observer<HPToastPOJO?> {
    override fun onChanged(value: HPToastPOJO?) = activity.showToast(value)
}

/** A finished payment: its status page opens with its guid. */
class PaymentResultObserver(private val activity: HpCheckoutPaymentActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        value ?: return
        activity.startActivity(
            Intent().setClassName(activity, "com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2")
                .putExtra("payment_guid", value)
                .putExtra("transaction_source", "checkout")
        )
    }
}

/** Opens the popup the model asks for over the page. */
class DialogObserver(private val activity: HpCheckoutPaymentActivity) : Observer<PopupUtils.PopupData?> {
    override fun onChanged(value: PopupUtils.PopupData?) = PopupUtils.showPopup(value, activity, null)
}

/** A failed payment: the failed-payment popup opens; its action loads the checkout again. */
class CancelObserver(private val activity: HpCheckoutPaymentActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        val viewModel = activity.viewModel
        HPPaymentFailedPopup().apply {
            listener = object : HPPaymentFailedPopup.Listener {
                override fun onAction() = viewModel.refreshCheckout()
                override fun onDismissed() = Unit
            }
        }.show(activity.supportFragmentManager, "hp_payment_failed_popup")
    }
}

/** The cart's rows: the checkout lists them. */
class CartObserver(private val activity: HpCheckoutPaymentActivity) : Observer<List<HPWidgetConfig>> {
    override fun onChanged(value: List<HPWidgetConfig>) = activity.widgetAdapter.submitList(value)
}

/** Another offer code: the checkout loads again with it. */
class PromoObserver(private val activity: HpCheckoutPaymentActivity) : Observer<String?> {
    override fun onChanged(value: String?) = activity.viewModel.refreshCheckout()
}

/** The model asks for the checkout to load again. */
class RefreshObserver(private val activity: HpCheckoutPaymentActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.viewModel.refreshCheckout()
    }
}

/** The payment-method update banner goes away. */
class RemoveDisputeObserver(private val activity: HpCheckoutPaymentActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.binding.paymentMethodUpdateLayout.visibility = View.GONE
    }
}

/** The loader covers the page while the checkout loads. */
class LoaderObserver(private val activity: HpCheckoutPaymentActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.binding.loaderView.visibility = ViewUtils2.toVisibility(value)
    }
}

/** The pay bar waits while a payment is under way. */
class LoadingObserver(private val activity: HpCheckoutPaymentActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.binding.placeOrderView.setStatus(if (value) HPPlaceOrderView.Status.Loading else HPPlaceOrderView.Status.Enabled)
    }
}

/** The page closes. */
class CloseObserver(private val activity: HpCheckoutPaymentActivity) : Observer<Unit?> {
    override fun onChanged(value: Unit?) = activity.finish()
}

/** The page closes with the order done, so the cart loads again. */
class FinishObserver(private val activity: HpCheckoutPaymentActivity) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/** The order placed: its payment goes to the payment kit (the activity's controller), whose answer the activity hears. */
class PlacedOrderObserver(private val activity: HpCheckoutPaymentActivity) : Observer<HPCheckoutPaymentVM.PlacedOrder?> {
    override fun onChanged(value: HPCheckoutPaymentVM.PlacedOrder?) {
        value ?: return
        activity.paymentController?.startPayment(value.paymentGuid, value.amount, value.amountText, SessionUtils.getSignedInUser()?.outlet?.outletName)
    }
}
