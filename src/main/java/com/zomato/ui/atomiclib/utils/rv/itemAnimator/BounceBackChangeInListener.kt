package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator

/** Ends the slide-back and fade-in of a changed row's new view. */
class BounceBackChangeInListener(
    val animator: BounceBackItemAnimatorV2,
    val changeInfo: BounceBackItemAnimatorV2.BounceBackChangeInfo,
    val viewAnimator: ViewPropertyAnimator,
    val view: View
) : Animator.AnimatorListener by animator.changeEndListener(changeInfo.newHolder)
