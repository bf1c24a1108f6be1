package com.zomato.ui.atomiclib.utils.rv.data

import androidx.lifecycle.Lifecycle

/** A row that plays video and follows its screen's lifecycle (pauses when it stops, resumes with it). */
interface VideoLifecycleAware {
    fun onLifecycleStateChanged(lifeCycleState: Lifecycle.State)
}
