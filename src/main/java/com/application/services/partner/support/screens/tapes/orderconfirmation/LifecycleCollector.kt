package com.application.services.partner.support.screens.tapes.orderconfirmation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects this flow into [collector] within [owner]'s scope, only while its lifecycle is at
 * least in [state].
 */
internal fun <T> Flow<T>.collectWithLifecycle(
  owner: LifecycleOwner,
  state: Lifecycle.State,
  collector: FlowCollector<T>
) {
  // Launched in the owner's scope, so it is cancelled when the owner is destroyed.
  // flowWithLifecycle stops upstream collection below state and restarts it on return.
  owner.lifecycleScope.launch {
    this@collectWithLifecycle.flowWithLifecycle(owner.lifecycle, state).collect(collector)
  }
}
