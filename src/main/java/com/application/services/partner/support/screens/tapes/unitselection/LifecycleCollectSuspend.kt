/*
 * Collects a flow into a collector only while the owner is at least STARTED; flowWithLifecycle
 * stops upstream collection below that state and restarts it on return.
 */
package com.application.services.partner.support.screens.tapes.unitselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.collectViewLifecycle(
    lifecycleOwner: LifecycleOwner,
    collector: FlowCollector<T>
) {
    val lifecycle: Lifecycle = lifecycleOwner.lifecycle
    flowWithLifecycle(
        lifecycle,
        Lifecycle.State.STARTED
    ).collect(collector)
}
