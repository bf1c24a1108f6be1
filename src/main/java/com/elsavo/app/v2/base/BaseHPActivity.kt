package com.elsavo.app.v2.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.R
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.HPToast
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.utilities.HPError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Base of the supplies module's activities: a coroutine scope on the main thread that ends with the activity, a
 * progress dialog and the module's toast.
 */
abstract class BaseHPActivity : AppCompatActivity(), CoroutineScope {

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

    /** Loads the screen's data again ([type] names what changed); screens that show server data override it. */
    open fun refreshData(type: String) {}

    /** Shows a failed request's message, or a general one when it has none. */
    fun showError(error: HPError?) {
        showToast(HPToastPOJO(error?.error?.message ?: getString(R.string.something_went_wrong)))
    }

    /** Shows the module's toast; nothing once the activity is finishing. */
    fun showToast(toastPOJO: HPToastPOJO?) {
        if (!isFinishing) HPToast(this).showToast(toastPOJO)
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineJob.cancel(null)
        progressDialog?.dismiss()
    }
}
