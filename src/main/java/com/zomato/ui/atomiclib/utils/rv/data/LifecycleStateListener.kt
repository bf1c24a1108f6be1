package com.zomato.ui.atomiclib.utils.rv.data

import androidx.lifecycle.Lifecycle

/** A row that follows its screen's lifecycle (plays, pauses, stops its timers). */
interface LifecycleStateListener {
    fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State)
}
