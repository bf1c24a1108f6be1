package com.elsavo.app.v2.base

import android.view.View
import androidx.core.view.WindowCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.HPToast
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.payments.HPPaymentController
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.searchsuggestions.PageOpenParams
import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the supplies module's activities: a coroutine scope on the main thread that ends with the activity, a
 * progress dialog and the module's toast.
 */
abstract class BaseHPActivity : AppCompatActivity(), CoroutineScope, HPPaymentController.PaymentListeners {

    /** Parent of every coroutine launched in this scope; cancelled in onDestroy. */
    private val coroutineJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    private var progressDialog: LoadingDialog? = null

    /**
     * Built on first use. Its JVM name differs from the Kotlin one: the sign-up screens keep their own
     * `progressDialog` property, whose getter would otherwise clash with it.
     */
    @JvmName("getBaseProgressDialog")
    fun getProgressDialog(): LoadingDialog =
        progressDialog ?: LoadingDialog(this).also { progressDialog = it }

    /** The module's requests, in this activity's scope. */
    val repository: Lazy<BaseHPRepository> = lazy { BaseHPRepository(this) }

    /** The content view, where error toasts are shown. */
    val rootView: View?
        get() = findViewById(android.R.id.content)

    /** POSTs [body] to [urlPath]: the JSON answer first, or the error second. */
    suspend fun postRequest(urlPath: String, body: Any = Object()): Pair<String?, HPError?> {
        val (data, error) = repository.value.postRequest(urlPath, body = body)
        return Pair(data as String?, error)
    }

    /** The screen's payment, made through the payment kit on this screen; the screen's listeners hear it. */
    var paymentController: HPPaymentController? = HPPaymentController(this, this)

    /** The screen's retry was tapped ([reason] names what failed); a screen that shows server data loads it again. */
    open fun onRetry(reason: String?) {}

    /** Loads the screen's data again ([type] names what changed); screens that show server data override it. */
    open fun refreshData(type: String) {}

    /** Shows a failed request's error as [handleError] does. */
    fun showError(error: HPError?) = handleError(error)

    /**
     * Shows a failed request's toast (a general one when it has none); a 401 also starts the login or logout flow
     * that fits the current auth state, as the module's sheets do.
     */
    fun handleError(hpError: HPError?) {
        showToast(hpError?.error?.toToastPOJO() ?: HPToastPOJO(getString(R.string.something_went_wrong)))
        if (hpError?.errorCode == ApiErrorHandler.ErrorCode.UNAUTHORIZED) {
            when (ElsaVoManager.getHpState()) {
                is ElsaVoManager.AuthState.LoggedInState -> ElsaVoManager.confirmLoginLogout(this)
                is ElsaVoManager.AuthState.ConsumerSession -> HPLogoutTask(this).logout { }
                null -> Unit
            }
        }
    }

    /** Shows the module's toast; nothing once the activity is finishing. */
    fun showToast(toastPOJO: HPToastPOJO?) {
        if (!isFinishing) HPToast(this).showToast(toastPOJO)
    }

    /** Shows [viewModel]'s toasts and errors while the activity lives. */
    fun setupBaseObservers(viewModel: BaseHPVM<*, *>) {
        viewModel.toastLiveData.observe(this) { showToast(it) }
        viewModel.errorEvent.observe(this) { handleError(it) }
    }

    /** Hands [viewModel] the activity's extras (its arguments) and shows its failed calls while the activity lives. */
    fun bind(viewModel: BaseHPVM<*, *>) {
        viewModel.onArguments(intent?.extras)
        viewModel.errorEvent.observe(this) { handleError(it) }
    }

    /** The screen's view models: those that hear what the screen hands all of them (sheet results, refreshes). */
    open fun getViewModelList(): List<BaseHPVM<*, *>> = emptyList()

    /** Sets the screen up for the app mode: the status bar's colour. */
    open fun applyAppMode(isExpressMode: Boolean) = updateStatusBar(isExpressMode, null)

    /** Colours the status bar: [bgGradient]'s first colour when it has one, else the mode's colour. */
    fun updateStatusBar(isExpressMode: Boolean, bgGradient: GradientColorData?) {
        window.statusBarColor = bgGradient?.colors?.firstOrNull()?.let { ViewUtils2.getColorFromData(this, it) }
            ?: ContextCompat.getColor(this, if (isExpressMode) R.color.bg_color_type11 else R.color.bg_color_type2)
    }

    /** The cart's discount page changed; screens that show it update it. */
    open fun onDiscountUpdated(updatedDiscountPage: CartDiscountPage) {}

    /** The screen colours its header and status bar: from the server's [gradientColorData] when [fromConfigApplied]. */
    open fun applyHeaderColor(fromConfigApplied: Boolean, gradientColorData: GradientColorData?) {}

    /** Colours the status bar [color]; dark icons when it is [isLight]. */
    fun updateStatusBarColor(color: Int, isLight: Boolean) {
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    }

    /** The screen [name] is shown; the app's tracking has no screen event, so nothing is logged. */
    fun setScreenName(name: String) {}

    /** A product was tapped in one of the screen's widgets. */
    open fun onProductClick(product: ProductV2) {}

    /** Shows [product]'s info over the screen; screens that have a product sheet override it. */
    open fun showProductInfoACS(product: ProductV2) {}

    /** The screen is asked to load again. */
    open fun onRefresh() {}

    override fun onDestroy() {
        super.onDestroy()
        coroutineJob.cancel(null)
        progressDialog?.dismiss()
        paymentController?.onDestroy()
    }

    companion object {
        /**
         * Opens the page [params] names from [activity] for a result ([requestCode]), growing out of [fromView]
         * ([scale] of its size).
         */
        @JvmStatic
        fun show(activity: android.app.Activity, requestCode: Int, params: PageOpenParams, fromView: View, scale: Float) {
            val options = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(
                fromView, 0, 0, (fromView.width * scale).toInt(), (fromView.height * scale).toInt()
            )
            activity.startActivityForResult(params.intent, requestCode, options.toBundle())
        }

        /** The screen [activity] shows is [name] ([setScreenName]). */
        @JvmStatic
        fun trackScreen(activity: BaseHPActivity, name: String) = activity.setScreenName(name)

        /** Fetches the popup the server configures for [source]'s screen and opens it over [activity]; none when it has none. */
        @JvmStatic
        fun getConfig(activity: BaseHPActivity, source: String) {
            activity.launch {
                val popup = activity.repository.value.getPopupConfig(source = source).data?.response
                PopupUtils.showPopup(PopupUtils.toPopupData(popup), activity, null)
            }
        }
    }
}
