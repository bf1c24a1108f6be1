package com.application.services.partner.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The debug screen's app-link button: makes a short link of the deep link typed above it
 * ([copyDeeplink]); a request still running is dropped for the new one.
 */
class AppLinkClickListener(private val fragment: DebugFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val deeplink = fragment.binding.etDeeplink.editText?.text?.toString() ?: return
        fragment.job?.cancel()
        fragment.job = fragment.viewLifecycleOwner.lifecycleScope.launch { copyDeeplink(deeplink, fragment) }
    }
}
