package com.application.services.partner.epicentre

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** On each return to the growth staff shell, loads its tabs again when the last load gave none. */
class EpicentreLifecycleHandler(private val activity: EpicentreActivity) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        val state = activity.viewModel.bottomTabs.value
        if (state != null && !state.isLoading && state.tabs.isEmpty()) {
            activity.viewModel.viewModelScope.launch { activity.viewModel.loadSnippetMetaData() }
        }
    }
}
