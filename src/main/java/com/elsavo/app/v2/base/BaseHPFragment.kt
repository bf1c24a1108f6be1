package com.elsavo.app.v2.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.HPError
import com.zomato.ui.atomiclib.data.GradientColorData
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.HPToast
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.payments.HPPaymentController
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.google.android.play.core.ktx.AppUpdateResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Base of the supplies module's screens: a coroutine scope on the main thread that ends with the
 * fragment, a progress dialog, the module's toast, and the hooks its host calls (refresh, search,
 * toolbar).
 */
abstract class BaseHPFragment : Fragment(), CoroutineScope, HPPaymentController.PaymentListeners {

    /** Parent of every coroutine launched in this scope; cancelled in onDestroy. */
    private val coroutineJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    private var progressDialog: LoadingDialog? = null

    /** The screen's payment, made through the payment kit on its activity once attached; the screen's listeners hear it. */
    var paymentController: HPPaymentController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (paymentController == null) paymentController = HPPaymentController(requireActivity(), this)
    }

    /** Built on first use; null while the fragment has no activity. */
    fun getProgressDialog(): LoadingDialog? {
        if (progressDialog == null) progressDialog = activity?.let { LoadingDialog(it) }
        return progressDialog
    }

    /** True while the fragment is added and its activity is neither gone nor finishing. */
    fun isFragmentActive(): Boolean = isAdded && activity?.isFinishing == false

    /** Shows the module's toast; nothing once the fragment has left its activity. */
    fun showToast(toastPOJO: HPToastPOJO?) {
        if (isFragmentActive()) HPToast(requireContext()).showToast(toastPOJO)
    }

    /**
     * Shows a failed request's toast (a general one when it has none), as the module's sheets do; a 401 also starts
     * the login or logout flow that fits the current auth state. Nothing once the fragment has left its activity.
     */
    fun handleError(hpError: HPError?) {
        if (!isFragmentActive()) return
        showToast(hpError?.error?.toToastPOJO() ?: HPToastPOJO(getString(R.string.something_went_wrong)))
        if (hpError?.errorCode == ApiErrorHandler.ErrorCode.UNAUTHORIZED) {
            when (ElsaVoManager.getHpState()) {
                is ElsaVoManager.AuthState.LoggedInState -> ElsaVoManager.confirmLoginLogout(requireActivity())
                is ElsaVoManager.AuthState.ConsumerSession -> HPLogoutTask(requireActivity()).logout { }
                null -> Unit
            }
        }
    }

    /** Shows [hpError] as [handleError] does; [extras] are the error's arguments (the toast takes none). */
    fun showError(@Suppress("UNUSED_PARAMETER") extras: Bundle, hpError: HPError?) = handleError(hpError)

    /** Shows the toasts [viewModel] hands the screen while its view lives. */
    fun bindViewModel(viewModel: BaseHPVM<*, *>) {
        viewModel.toastLiveData.observe(viewLifecycleOwner) { showToast(it) }
    }

    /** Shows the loader while [viewModel]'s page loads again, while the view lives. */
    fun observeBaseEvents(viewModel: BaseHPVM<*, *>) {
        viewModel.isRefreshing.observe(viewLifecycleOwner) { refreshing ->
            if (refreshing == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
        }
    }

    /** The screen colours its header and status bar: from the server's [gradientColorData] when [fromConfigApplied]. */
    open fun applyHeaderColor(fromConfigApplied: Boolean, gradientColorData: GradientColorData?) {}

    /** Colours the status bar [color]; dark icons when it is [isLight]. */
    fun updateStatusBarColor(color: Int, isLight: Boolean) {
        val window = activity?.window ?: return
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    }

    /** The screen [name] is shown; the app's tracking has no screen event, so nothing is logged. */
    fun setScreenName(name: String) {}

    /** A code the host hands the screen: the label of what changed (a wallet recharge, ...). */
    open fun onCodeEntered(code: String?) {}

    /** The host asks the screen to load again. */
    open fun onRefresh() {}

    /** The user asks the screen to load again after a failed load. */
    open fun onRetry() {}

    /** The cart changed (its count): a screen showing the cart button draws it again. */
    open fun onCartChanged() {}

    /** The outlet's city changed: a screen whose content depends on it loads again. */
    open fun onCityChanged(cityId: String?) {}

    /** Sets the screen up for the app mode: the status bar's colour. */
    open fun setupAppMode(isExpressMode: Boolean) = updateStatusBar(isExpressMode)

    /** Colours the status bar for the current app mode. */
    fun refreshStatusBar() = updateStatusBar(AppModeHelper.appMode == "EXPRESS")

    /** A redirection picked [tab] of the host: a page listing per tab loads again. */
    open fun onTabSelected(tab: String?) {}

    /** Follows [viewModel]'s redirections from this page and hands the tabs they pick to [onTabSelected]. */
    fun setTabs(viewModel: BaseHPVM<*, *>) {
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { RedirectionController.redirect(this, it) }
        viewModel.tabSelectEvent.observe(viewLifecycleOwner) { onTabSelected(it?.get("tab") as? String) }
    }

    /** True while the fragment is active and shown. */
    fun isFragmentVisible(): Boolean = isFragmentActive() && isVisible

    /** True while the fragment is active and its view exists. */
    fun isUiReady(): Boolean = isFragmentActive() && view != null

    /** Shows [error] as [handleError] does. */
    fun showError(error: HPError?) = handleError(error)

    /** The host's search text changed. */
    open fun onSearchTextChanged(searchText: String?) {}

    /** The screen sets the host's toolbar as it needs it when it becomes visible. */
    open fun setToolbarState() {}

    /** The view models of the screen's pages. */
    open fun getViewModelList(): List<BaseHPVM<*, *>> = emptyList()

    /** The cart's offers changed: a screen showing them as banners draws them again. */
    open fun onDiscountUpdated(updatedDiscountPage: CartDiscountPage) {}

    /** The cart's sample offers changed. */
    open fun onSamplingUpdated(updatedSamplingData: CartDiscountPage) {}

    /** A product changed elsewhere (its cart quantity): a screen showing it draws it again. */
    open fun reSyncProductDetails(product: ProductV2) {}

    /** The screen asks its host for the add-address screen. */
    open fun openAddAddress() {}

    /** [inflater] in the activity's context, so that the views take the activity's theme, not the container's. */
    fun getThemedInflater(inflater: LayoutInflater): LayoutInflater = inflater.cloneInContext(requireActivity())

    /** True while the screen is the last one added to its fragment manager (nothing opened over it). */
    fun isTopFragment(): Boolean = isAdded && parentFragmentManager.fragments.lastOrNull { it.isAdded } === this

    /** Colours the status bar for the app mode: the dark accent in express mode, the page background otherwise. */
    fun updateStatusBar(isExpressMode: Boolean) {
        val window = activity?.window ?: return
        window.statusBarColor = ContextCompat.getColor(
            requireContext(), if (isExpressMode) R.color.bg_color_type11 else R.color.bg_color_type2
        )
    }

    /** Gives the screen's view the app mode's header background: [bgGradient] when given, else the mode's colour. */
    fun updateHeaderBackground(isExpressMode: Boolean, bgGradient: GradientColorData?) {
        val root = view ?: return
        val drawable = bgGradient?.createDrawable(root.context)
        if (drawable != null) root.background = drawable
        else root.setBackgroundColor(
            ContextCompat.getColor(root.context, if (isExpressMode) R.color.bg_color_type11 else R.color.bg_color_type2)
        )
    }

    /** Opens the module's search. */
    fun openSearch() {
        RedirectionController.redirect(this, RedirectionController.RedirectionRequest("SEARCH_SUGGESTION"))
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineJob.cancel(null)
        progressDialog?.dismiss()
        paymentController?.onDestroy()
    }

    /** Runs an action a view model hands the screen, in the screen's scope: a `suspend () -> Unit` (a Function1 over its continuation, as ObserverDispatcher 20 casts it). */
    class RunActionBlock(
        private val fragment: BaseHPFragment,
        private val action: Function1<*, *>,
    ) : suspend (CoroutineScope) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override suspend fun invoke(scope: CoroutineScope) {
            if (fragment.isFragmentActive()) (action as suspend () -> Unit).invoke()
        }
    }

    /** Installs a downloaded app update (Play restarts the app into it) while the screen is shown; launched in its scope. */
    class UpdateResultBlock(
        private val fragment: BaseHPFragment,
        private val result: AppUpdateResult.Downloaded,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (fragment.isFragmentActive()) result.completeUpdate()
        }
    }
}
