/*
 * Collects a flow in the owner's lifecycleScope, but only while the lifecycle is at least the
 * given state (STARTED by default). Collection stops below that state, restarts when the lifecycle
 * returns to it, and ends when the owner is destroyed.
 */
package com.application.services.partner.replacementoffer.track

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal inline fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>,
) {
    lifecycleOwner.lifecycleScope.launch {
        this@collectWithLifecycle.flowWithLifecycle(lifecycleOwner.lifecycle, lifecycleState).collect(collector)
    }
}
