/*
 * Base dialog fragment that offers an inflater themed with HPAppTheme and a main-thread coroutine
 * scope. The scope's Job is cancelled in onDestroy, ending any coroutines still running. Uncaught
 * exceptions from those coroutines are logged by DialogExceptionHandler rather than left
 * unhandled.
 */
package com.elsavo.app.v2.base

import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import com.application.services.partner.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

abstract class BaseHPDialogFragment : AppCompatDialogFragment(), CoroutineScope {

    fun cloneInflater(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(
            ContextThemeWrapper(
                activity,
                R.style.HPAppTheme
            )
        )
    }

    /**
     * A plain Job: one failing child cancels it and every sibling launched in this dialog.
     */
    private val dialogJob = Job()


    /**
     * Keyed by CoroutineExceptionHandler so the coroutine machinery uses it as this scope's
     * handler.
     */
    class DialogExceptionHandler(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("BaseHPDialogFragment", "Uncaught coroutine exception", exception)
        }

    }

    private val dialogExceptionHandler =
        DialogExceptionHandler(CoroutineExceptionHandler)

    @ExperimentalCoroutinesApi
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + dialogJob + dialogExceptionHandler

    override fun onDestroy() {
        super.onDestroy()
        dialogJob.cancel(null)
    }
}
