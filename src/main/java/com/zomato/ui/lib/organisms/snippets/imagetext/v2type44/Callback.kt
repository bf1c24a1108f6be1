package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

/** Told when the snippet's animation has finished (ended or been cancelled). */
interface Callback {
    fun onAnimationFinished()
}
