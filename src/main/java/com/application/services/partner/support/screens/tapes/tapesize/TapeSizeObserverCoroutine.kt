/*
 * Collects the tape selection view model's state on the fragment's view lifecycle and hands each
 * state to a TapeSizeStateCollector. Collection pauses below STARTED and resumes when the view
 * starts again.
 */
package com.application.services.partner.support.screens.tapes.tapesize

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

fun TapeSizeObserverCoroutine(fragment: TapeSizeSelectionFragment) {
    val tapeSelectionStateFlow = fragment.viewModel.stateHolder.stateFlow.asStateFlow()
    // viewLifecycleOwner throws if the fragment has no view, so this must run between view
    // creation and destruction.
    val viewLifecycleOwn = fragment.viewLifecycleOwner
    val collector = TapeSizeStateCollector(fragment)
    viewLifecycleOwn.lifecycleScope.launch {
        tapeSelectionStateFlow.flowWithLifecycle(viewLifecycleOwn.lifecycle, Lifecycle.State.STARTED).collect(
            collector,
        )
    }
}
