package com.application.services.partner.support.screens.resoffline

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.ResOfflineBinding

/**
 * The why-offline page's state, two ways: built (binding, fragment) it follows the page's load (content, or the
 * error page with a retry); built (fragment, binding) it follows the loading flag (the progress bar).
 */
class ResOfflineStateObserver private constructor(
    private val binding: ResOfflineBinding,
    private val fragment: Fragment,
    private val followsLoading: Boolean,
) : Observer<Any?> {

    constructor(binding: ResOfflineBinding, fragment: Fragment) : this(binding, fragment, false)
    constructor(fragment: Fragment, binding: ResOfflineBinding) : this(binding, fragment, true)

    override fun onChanged(value: Any?) {
        if (followsLoading) {
            binding.resOfflineProgressBar.visibility = if (value == true) View.VISIBLE else View.GONE
            return
        }
        val resource = value as Resource<*>? ?: return
        val failed = resource.status == Resource.ResourceStatus.ERROR
        binding.resOfflineContainer.visibility = if (resource.status == Resource.ResourceStatus.SUCCESS) View.VISIBLE else View.GONE
        binding.resOfflineNCV.visibility = if (failed) View.VISIBLE else View.GONE
        if (failed) {
            binding.resOfflineNCV.setState(NO_NETWORK_STATE, "", resource.message, null) { fragment.resOfflineViewModel.onRetryClicked() }
        }
    }

    private companion object {
        /** The no-content page's failed-to-load state, with its retry. */
        const val NO_NETWORK_STATE = 2
    }
}
