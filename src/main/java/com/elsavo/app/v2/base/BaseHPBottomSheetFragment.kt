/*
 * Base bottom sheet that ties payment callbacks, app-wide notifications and a coroutine scope to
 * the fragment lifecycle. onActivityCreated restores payment-controller and app-mode state, then
 * subscribes thirteen observers to global observables from WApplication. onDestroy cancels the
 * coroutine job, destroys the controller, dismisses the progress dialog and removes the same
 * observers. Only the product-update and screen-refresh observers forward to overridable hooks.
 * The rest ignore their updates. handleError shows a toast and, for an unauthorized code, starts a
 * logout flow chosen by the current auth state.
 */
package com.elsavo.app.v2.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elsavo.app.hpuikit.HPRetryView
import com.elsavo.app.hpuikit.HPToast
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.organism.HPBottomSheetDialog
import com.elsavo.app.model.WApplication
import com.elsavo.app.payments.HPPaymentController
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.AppModeHelper
import java.util.Observer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import payments.zomato.paymentkit.models.PaymentInstrument

abstract class BaseHPBottomSheetFragment : BottomSheetDialogFragment(), CoroutineScope,
    HPRetryView.RetryListener, HPPaymentController.PaymentCallback,
    HPPaymentController.PaymentStatusListener {

    /**
     * Starts null and is assigned from outside this class. While it is null, restore, save,
     * activity-result and destroy forwarding to it are all skipped.
     */
    var paymentController: HPPaymentController? = null

    /**
     * Called by productUpdateObserver only when the notified argument is a ProductV2. Any other
     * argument is dropped without a call.
     */
    open fun onProductLoaded(product: ProductV2) {}

    /**
     * Final and empty, so no subclass can react when a payment method type is selected.
     */
    final override fun onPaymentMethodTypeSelected(type: String) {}

    final override fun onRetryClicked() {}

    /** A sheet with a retry view loads [forRequest] again here; by default it has none to load. */
    override fun onRetry(forRequest: String) {}

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {}

    // Closes the hosting activity
    final override fun onBackClicked() {
        // Does nothing if the sheet is no longer attached to an activity.
        activity?.finish()
    }

    override fun onPaymentInstrumentSelected(instrument: PaymentInstrument?) {}

    /**
     * Cancellation, instrument updates and payment start are final no-ops as well, so subclasses
     * cannot hook them.
     */
    final override fun onPaymentCancelled() {}

    override fun onPaymentSuccess(paymentGuidStr: String) {}

    override fun onPaymentPending(paymentGuidStr: String, message: String?) {}

    final override fun onPaymentInstrumentUpdated(instrument: PaymentInstrument?) {}

    final override fun onPaymentStarted() {}

    override fun onPaymentMessageReceived(message: String?) {}

    /**
     * Built on first access and then cached. If the activity is null at that moment, the cached
     * value stays null for the fragment's lifetime. onDestroy reads it, so first access can happen
     * there.
     */
    private val lazyProgressDialog: HPBottomSheetDialog? by lazy {
        activity?.let { HPBottomSheetDialog(it) }
    }

    protected fun getProgressDialog(): HPBottomSheetDialog? {
        return lazyProgressDialog
    }

    /**
     * Wraps the activity in HPAppTheme, so views inflated through the returned inflater resolve
     * attributes from that theme.
     */
    fun cloneInflater(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(
            ContextThemeWrapper(
                activity,
                R.style.HPAppTheme
            )
        )
    }

    /**
     * False both when the sheet is detached and when its activity is finishing.
     */
    protected val isActivityAlive: Boolean
        get() = activity != null && activity?.isFinishing == false

    /**
     * Created on first use with this fragment passed in.
     */
    protected val repository: BaseHPRepository by lazy {
        BaseHPRepository(this)
    }

    fun handleError(hpError: HPError?) {
        // The generic message is used when hpError is null, its error is null, or toToastPOJO
        // yields null.
        var toastPOJO: HPToastPOJO = hpError?.error?.toToastPOJO() ?: HPToastPOJO("Something went wrong")
        HPToast(WApplication.getInstance()).showToast(toastPOJO)
        // On an unauthorized code, a logged-in state asks the user to confirm logging in or out. A
        // consumer session logs out with an empty completion callback, and no state does nothing.
        // requireActivity throws if the sheet is detached.
        if (hpError?.errorCode == ApiErrorHandler.ErrorCode.UNAUTHORIZED) {
            when (ElsaVoManager.getHpState()) {
                is ElsaVoManager.AuthState.LoggedInState -> {
                    ElsaVoManager.confirmLoginLogout(requireActivity())
                }
                is ElsaVoManager.AuthState.ConsumerSession -> {
                    HPLogoutTask(requireActivity()).logout { }
                }
                null -> Unit
            }

        }
    }

    /** True while the sheet is added, has its view and its activity is not finishing: its views may be set. */
    fun canUpdateUi(): Boolean = isAdded && view != null && isActivityAlive

    /**
     * Skipped once the activity is gone or finishing. A null POJO is passed on to HPToast
     * unchanged.
     */
    fun showToast(toastPOJO: HPToastPOJO?){
        if (isActivityAlive) {
            HPToast(WApplication.getInstance()).showToast(toastPOJO)
        }
    }

    /**
     * Parent of every coroutine launched in this scope. It is a plain Job, so a failing child
     * cancels it and, with it, the other coroutines of this sheet. After onDestroy cancels it, new
     * launches are cancelled at once.
     */
    private val coroutineJob = Job()


    /**
     * Keyed by CoroutineExceptionHandler, so the coroutine machinery finds it as the scope's
     * handler. It logs uncaught exceptions instead of letting them reach the thread's default
     * handler.
     */
    class SheetExceptionHandler(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("BaseHPBottomSheet", "Uncaught exception in sheet coroutine", exception)
        }

    }

    private val exceptionHandler =
        SheetExceptionHandler(CoroutineExceptionHandler)

    /**
     * A fresh context is built on each read, but from the same Job and handler. Every launch
     * therefore runs on the main thread and shares one cancellation.
     */
    @ExperimentalCoroutinesApi
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob + exceptionHandler

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Present only when the fragment is recreated. The app-mode key must match the one written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            paymentController?.onRestoreInstanceState(savedInstanceState)
            val appMode = savedInstanceState.getString("save_app_mode_header_key")
            if (null != appMode)
                AppModeHelper.appMode = appMode
        }

        // Each subscription is skipped when its observable is null. Every observer added here must
        // be removed in onDestroy, or the global observable keeps this fragment reachable.
        WApplication.getCartCountObserver()?.addObserver(cartCountObserver)
        WApplication.getRefreshNotificationObserver()?.addObserver(refreshNotificationObserver)
        WApplication.getProductUpdateObserver()?.addObserver(productUpdateObserver)
        WApplication.getRefreshAllProductsObserver()?.addObserver(refreshAllProductsObserver)
        WApplication.getRefreshScreenObserver()?.addObserver(refreshScreenObserver)
        WApplication.getRefreshSideDrawerObserver()?.addObserver(refreshSideDrawerObserver)
        WApplication.getHomePageCartOffers()?.addObserver(homePageCartOffersObserver)
        WApplication.getCatalogPageCartOffers()?.addObserver(catalogPageCartOffersObserver)
        WApplication.getCartPageCartOffers()?.addObserver(cartPageCartOffersObserver)
        WApplication.getHomePageSampling()?.addObserver(homePageSamplingObserver)
        WApplication.getCatalogPageSampling()?.addObserver(catalogPageSamplingObserver)
        WApplication.getCartPageSampling()?.addObserver(cartPageSamplingObserver)
        WApplication.getMyListUpdated()?.addObserver(myListUpdatedObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The controller gets the first chance at the result. A true return means it consumed the
        // result, and the superclass never sees it.
        if (paymentController?.onActivityResult(requestCode, resultCode, data) == true) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.getSharedPreferences("WotuSharedPreference", 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled before anything else is torn down, so pending main-thread coroutines cannot
        // touch the sheet afterwards.
        coroutineJob.cancel(null)
        paymentController?.onDestroy()
        getProgressDialog()?.dismiss()
        // Removal mirrors registration and relies on passing the same observer instances. They are
        // vals, so each one stays the same object for the fragment's lifetime.
        WApplication.getCartCountObserver()?.deleteObserver(cartCountObserver)
        WApplication.getRefreshNotificationObserver()?.deleteObserver(refreshNotificationObserver)
        WApplication.getProductUpdateObserver()?.deleteObserver(productUpdateObserver)
        WApplication.getRefreshAllProductsObserver()?.deleteObserver(refreshAllProductsObserver)
        WApplication.getRefreshScreenObserver()?.deleteObserver(refreshScreenObserver)
        WApplication.getRefreshSideDrawerObserver()?.deleteObserver(refreshSideDrawerObserver)
        WApplication.getHomePageCartOffers()?.deleteObserver(homePageCartOffersObserver)
        WApplication.getCatalogPageCartOffers()?.deleteObserver(catalogPageCartOffersObserver)
        WApplication.getCartPageCartOffers()?.deleteObserver(cartPageCartOffersObserver)
        WApplication.getHomePageSampling()?.deleteObserver(homePageSamplingObserver)
        WApplication.getCatalogPageSampling()?.deleteObserver(catalogPageSamplingObserver)
        WApplication.getCartPageSampling()?.deleteObserver(cartPageSamplingObserver)
        WApplication.getMyListUpdated()?.deleteObserver(myListUpdatedObserver)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the controller's and app-mode entries are in the bundle that
        // onActivityCreated later reads.
        paymentController?.onSaveInstanceState(outState)
        outState.putString("save_app_mode_header_key", AppModeHelper.appMode)
        super.onSaveInstanceState(outState)
    }

    /**
     * Registered and removed like the others, but it ignores every notification. Most observers
     * below behave the same way.
     */
    private val cartCountObserver = Observer { _, _ -> }

    private val productUpdateObserver = Observer { _, arg ->
        (arg as? ProductV2)?.let { onProductLoaded(it) }
    }

    private val refreshSideDrawerObserver = Observer { _, _ -> }

    private val refreshNotificationObserver = Observer { _, _ -> }

    private val refreshAllProductsObserver = Observer { _, _ -> }
    /**
     * Forwards every notification to onScreenRefresh, whatever the argument.
     */
    private val refreshScreenObserver = Observer { _, _ ->
        onScreenRefresh()
    }

    /**
     * Override to react to a global screen refresh. The default does nothing.
     */
    open fun onScreenRefresh() {}

    private val homePageCartOffersObserver = Observer { _, _ -> }

    private val catalogPageCartOffersObserver = Observer { _, _ -> }

    private val cartPageCartOffersObserver = Observer { _, _ -> }

    private val homePageSamplingObserver = Observer { _, _ -> }

    private val catalogPageSamplingObserver = Observer { _, _ -> }

    private val cartPageSamplingObserver = Observer { _, _ -> }

    private val myListUpdatedObserver = Observer { _, _ -> }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
