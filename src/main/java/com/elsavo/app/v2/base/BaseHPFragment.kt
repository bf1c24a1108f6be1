package com.elsavo.app.v2.base

import androidx.fragment.app.Fragment
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.HPToast
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.payments.HPPaymentController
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
abstract class BaseHPFragment : Fragment(), CoroutineScope {

    /** Parent of every coroutine launched in this scope; cancelled in onDestroy. */
    private val coroutineJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    private var progressDialog: LoadingDialog? = null

    /** The screen's payment, for the screens that take one. */
    var paymentController: HPPaymentController? = null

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

    /** Shows the toasts [viewModel] hands the screen while its view lives. */
    fun bindViewModel(viewModel: BaseHPVM<*, *>) {
        viewModel.toastEvent.observe(viewLifecycleOwner) { showToast(it) }
    }

    /** The host asks the screen to load again. */
    open fun onRefresh() {}

    /** The host's search text changed. */
    open fun onSearchTextChanged(searchText: String?) {}

    /** The screen sets the host's toolbar as it needs it when it becomes visible. */
    open fun setToolbarState() {}

    override fun onDestroy() {
        super.onDestroy()
        coroutineJob.cancel(null)
        progressDialog?.dismiss()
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
