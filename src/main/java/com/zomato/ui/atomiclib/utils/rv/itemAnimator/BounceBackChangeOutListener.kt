package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator

/** Ends the slide and fade-out of a changed row's old view: the view is put back, the holder finished. */
class BounceBackChangeOutListener(
    val animator: BounceBackItemAnimatorV2,
    val changeInfo: BounceBackItemAnimatorV2.BounceBackChangeInfo,
    val viewAnimator: ViewPropertyAnimator,
    val view: View
) : Animator.AnimatorListener by animator.changeEndListener(changeInfo.oldHolder)
