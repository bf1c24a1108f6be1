/*
 * Collects the flow in the owner's lifecycleScope only while its lifecycle is at least
 * minActiveState (STARTED by default), cancelling below that state and restarting collection when
 * the state is reached again.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectWithLifecycle(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: FlowCollector<T>
) {
    owner.lifecycleScope.launch {
        flowWithLifecycle(owner.lifecycle, minActiveState).collect(action)
    }
}
