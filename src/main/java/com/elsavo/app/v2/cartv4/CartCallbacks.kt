package com.elsavo.app.v2.cartv4

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import payments.zomato.paymentkit.models.PaymentInstrument

/** The cart's rows replace the list's. */
class CartItemsCallback(private val activity: HPCartActivityV4) : Observer<List<HPWidgetConfig>> {
    override fun onChanged(value: List<HPWidgetConfig>) = activity.adapter.replaceAll(value)
}

/** The cart's quantity goes back to the screen that opened the cart ("TotalQuantity"), for its cart badge. */
class CartSummaryCallback(private val activity: HPCartActivityV4) : Observer<Int> {
    override fun onChanged(value: Int) = activity.setResult(Activity.RESULT_OK, Intent().putExtra("TotalQuantity", value))
}

/** A payment picked: the model's payment observers hear of it. */
class CartPaymentCallback(private val activity: HPCartActivityV4) : Observer<PaymentInstrument?> {
    override fun onChanged(value: PaymentInstrument?) = activity.viewModel.observableB.notifyChanged(value)
}

/** An offer picked on the cart is logged. */
class CartOffersCallback(private val activity: HPCartActivityV4) : Observer<String?> {
    override fun onChanged(value: String?) {
        value ?: return
        activity.viewModel.trackEvent("hp_cart_offer_selected", value)
    }
}

/** The progress dialog shows while the cart loads. */
class CartLoadingCallback(private val activity: HPCartActivityV4) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) activity.getProgressDialog().show() else activity.getProgressDialog().dismiss()
    }
}

/** The delivery address's screen opens. */
class CartAddressCallback(private val activity: HPCartActivityV4) : Observer<RedirectionController.RedirectionRequest?> {
    override fun onChanged(value: RedirectionController.RedirectionRequest?) = RedirectionController.redirect(activity, value)
}

/** A failed load: the error's toast, and the cart's error page, whose result the cart handles. */
class CartErrorCallback(private val activity: HPCartActivityV4) : Observer<HPError?> {
    override fun onChanged(value: HPError?) {
        activity.handleError(value)
        activity.startActivityForResult(Intent(activity, HPCartErrorActivityV2::class.java), HPCartErrorActivityV2.REQUEST_CODE_ERROR)
    }
}

/** An offer code applied: the cart loads again with it. */
class CartCouponCallback(private val activity: HPCartActivityV4) : Observer<String?> {
    override fun onChanged(value: String?) {
        value ?: return
        activity.viewModel.loadCart(value, false, true, false)
    }
}

/** A message of the cart shows as a toast. */
class CartMessageCallback(private val activity: HPCartActivityV4) : Observer<String?> {
    override fun onChanged(value: String?) {
        value ?: return
        activity.showToast(HPToastPOJO(value))
    }
}

/** Suggested products follow the cart's rows. */
class CartUpsellCallback(private val activity: HPCartActivityV4) : Observer<List<HPWidgetConfig>> {
    override fun onChanged(value: List<HPWidgetConfig>) = activity.adapter.addItems(value)
}

/** The screen the model redirects to opens. */
class CartNavigationCallback(private val activity: HPCartActivityV4) : Observer<RedirectionController.RedirectionRequest?> {
    override fun onChanged(value: RedirectionController.RedirectionRequest?) = RedirectionController.redirect(activity, value)
}

/** The popup the model names opens over the cart. */
class CartDialogCallback(private val activity: HPCartActivityV4) : Observer<PopupUtils.PopupData?> {
    override fun onChanged(value: PopupUtils.PopupData?) = PopupUtils.showPopup(value, activity, null)
}

/** Back closes the cart with its result. */
class CartBackCallback(private val activity: HPCartActivityV4) : Observer<Unit?> {
    override fun onChanged(value: Unit?) = activity.finishWithResult()
}

/** The checkout's retry: the activity's retry runs. */
class CartRetryCallback(private val activity: HPCartActivityV4) : Observer<String?> {
    override fun onChanged(value: String?) = activity.onRetry(value)
}

/** A request to load the cart again. */
class CartRefreshCallback(private val activity: HPCartActivityV4) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.viewModel.refreshCart()
    }
}

/** An empty cart is logged. */
class CartEmptyCallback(private val activity: HPCartActivityV4) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.viewModel.trackEvent("hp_cart_empty_shown", "cart_screen")
    }
}

/** The model's toasts. */
class CartToastCallback(private val activity: HPCartActivityV4) : Observer<HPToastPOJO?> {
    override fun onChanged(value: HPToastPOJO?) = activity.showToast(value)
}

/** A screenshot of the cart (API 34 and later) is logged. */
class CartScreenCaptureCallback : Activity.ScreenCaptureCallback {
    override fun onScreenCaptured() = com.elsavo.app.v2.base.BaseHPVM.trackEvent("hp_cart_screenshot", null)
}
