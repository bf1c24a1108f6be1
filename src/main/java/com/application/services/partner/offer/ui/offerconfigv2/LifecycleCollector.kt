package com.application.services.partner.offer.ui.offerconfigv2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Launches collection of this flow in the lifecycle scope of [lifecycleOwner].
 *
 * Values are only collected while the lifecycle is at least [minActiveState].
 *
 * @param T The type of data emitted by the flow
 * @param lifecycleOwner The lifecycle owner to observe (e.g., Fragment's viewLifecycleOwner)
 * @param minActiveState The minimum lifecycle state required to collect (default: STARTED)
 * @param collector Receives each emitted value
 */
fun <T> Flow<T>.LifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    // Runs in the owner's lifecycleScope, so collection is cancelled when the owner is destroyed.
    // Below minActiveState collection stops, and it restarts the upstream flow when that state is
    // reached again.
    lifecycleOwner.lifecycleScope.launch {
        this@LifecycleCollector.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
            .collect(collector)
    }
}
