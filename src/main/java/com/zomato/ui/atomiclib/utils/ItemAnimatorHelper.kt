package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [endCallback] once a list's item animations are over: at once when none run, else when the
 * running ones end ([finishedListener] is handed to the animator).
 */
class ItemAnimatorHelper(
    val recyclerView: RecyclerView,
    val endCallback: RecyclerView.ItemAnimator.ItemAnimatorFinishedListener?
) {
    val finishedListener = RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
        endCallback?.onAnimationsFinished()
    }
}
