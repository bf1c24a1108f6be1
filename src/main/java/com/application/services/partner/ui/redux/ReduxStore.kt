package com.application.services.partner.ui.redux

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A change to a screen's state, worked out from the state before it. */
interface ReduxAction {
    fun reduce(state: Any?): Any?
}

/**
 * Holds one screen's state; each dispatched action replaces it with the state the action makes
 * from the current one. Dispatch from the main thread.
 */
class ReduxStore(initialState: Any?) {
    private val mutableState = MutableLiveData(initialState)
    val state: LiveData<Any?> = mutableState

    fun dispatch(action: ReduxAction) {
        mutableState.value = action.reduce(mutableState.value)
    }
}
