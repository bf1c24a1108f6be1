/*
 * Collects the flow only while the owner's lifecycle is at least minActiveState, re-collecting
 * upstream each time it returns; suspends until the lifecycle is destroyed.
 */
package com.application.services.partner.epicentre

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun<T:Any?> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    collector:FlowCollector<T>
) {
    val lifecycle = lifecycleOwner.lifecycle
    flowWithLifecycle(lifecycle,minActiveState).collect(collector)
}
