package com.elsavo.app.v2.base

import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.HPToast
import com.elsavo.app.hpuikit.HPToastPOJO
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
