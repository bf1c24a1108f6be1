package com.zomato.android.zcommons.aerobar

/**
 * The wrapper-level actions of the V1 card. The V1 card lies under the V2 card and takes no swipe of its
 * own, so every method reports disabled, false or zero.
 */
class V1WrapperInteraction(val wrapper: V2AeroBarItemViewWrapper) : AerobarActions {
    override fun onSwipe(dx: Float): Boolean = false

    override fun getBaseX(): Float = 0F

    override fun getItemWidth(): Int = 0

    override fun onSwipeCancelled() {}

    override fun onDismiss() {}

    override fun isSwipeRightEnabled(): Boolean = false

    override fun isSwipeLeftEnabled(): Boolean = false

    override fun shouldConsumeTouch(): Boolean = false

    override fun isExpanded(): Boolean = false

    override fun isSwipeable(): Boolean = false
}
