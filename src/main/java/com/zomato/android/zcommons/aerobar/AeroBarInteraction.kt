package com.zomato.android.zcommons.aerobar

/**
 * What an aerobar card's touch handler asks of its owner: which ways it may be swiped, how far a swipe
 * snaps open (base X) or travels to dismiss (item width), and what to do on a swipe, a cancel, a dismiss
 * or a tap.
 */
interface AeroBarInteraction {
    /** A swipe moved the card by [dx]; true once the swipe has passed the snap-open threshold. */
    fun onSwipe(dx: Float): Boolean

    fun getBaseX(): Float

    fun getItemWidth(): Int

    fun onSwipeCancelled()

    fun onDismiss()

    fun isSwipeRightEnabled(): Boolean

    fun isSwipeLeftEnabled(): Boolean

    fun shouldConsumeTouch(): Boolean

    /** The card was tapped; true when the tap was handled. None by default. */
    fun onItemClick(): Boolean = false
}
