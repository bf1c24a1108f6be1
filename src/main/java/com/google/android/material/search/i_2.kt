package com.google.android.material.search

import android.animation.ValueAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetType44Holder

/**
 * A merged animator-update listener (under a shrunk name): [id] picks what runs against [target]. Its one
 * caller in the tree passes 10 (a v2 type 44 card's ripple).
 * 10: each step of the ripple sets the card's fading overlay.
 */
class i_2(private val target: Any, private val id: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (id) {
            10 -> (target as V2ImageTextSnippetType44Holder).updateRipple(animation.animatedValue as Int)
        }
    }
}
