package com.elsavo.app.v2.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import com.application.services.partner.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Base of the supplies module's full-screen popups: a dialog over the whole window whose view the subclass makes
 * ([createView]), a main-thread scope ending with the popup, back presses handed to [onBackPressed], and a
 * dismissal in two steps (the content fades out over the delay, then the popup goes: `dismissDialogCoroutine`).
 */
abstract class BaseHPFullScreenDialogFragment : AppCompatDialogFragment(), CoroutineScope {

    private val dialogJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + dialogJob

    /** The popup's view, inflated with [getDialogInflater]'s inflater. */
    abstract fun createView(inflater: LayoutInflater): View

    /** A tap on the popup's close control: it closes (a subclass closes its own way, e.g. with its dismiss tracking). */
    open fun onDialogStart() {
        dismissAllowingStateLoss()
    }

    /** A back press on the popup: it closes. */
    open fun onBackPressed() {
        dismissAllowingStateLoss()
    }

    /** [inflater] in the module's theme, so the popup's views take it whatever the host's theme. */
    fun getDialogInflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.HPAppTheme))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ComponentDialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar).apply {
            onBackPressedDispatcher.addCallback(this) { this@BaseHPFullScreenDialogFragment.onBackPressed() }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** The content fades out over [delayMillis] before the popup goes. */
    fun prepareDismiss(delayMillis: Long) {
        view?.animate()?.alpha(0f)?.setDuration(delayMillis)?.start()
    }

    /** The popup goes. */
    fun finishDismiss() {
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogJob.cancel(null)
    }
}
