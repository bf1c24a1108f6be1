/*
 * Swipe hooks given to the wrapped second-type card. Only onSwipe does anything: once the drag
 * passes the first-type card's threshold, it stretches that card's left background to the drag
 * distance. All other hooks report off or zero.
 */
package com.zomato.android.zcommons.aerobar

class AeroBarWrapperInteraction(val wrapper: V2AeroBarItemViewWrapper) : AerobarActions {
    override fun isSwipeLeftEnabled(): Boolean = false

    override fun onSwipe(dx: Float): Boolean {
        val type1 = wrapper.v1ItemView
        // Example: with a threshold of 50, dx = -80 sets the background width to 80 and returns
        // true, while dx = 30 changes nothing and returns false.
        if (type1 != null && !(Math.abs(dx) < type1.swipeThreshold)) {
            val leftBG = type1.leftBackground
            val params = leftBG.layoutParams
            params.width = Math.abs(dx).toInt()
            leftBG.layoutParams = params

            return true
        }
        return false
    }

    override fun getBaseX(): Float = 0F

    override fun onSwipeCancelled() {}

    override fun onDismiss() {}

    override fun isSwipeRightEnabled(): Boolean = false

    override fun getItemWidth(): Int = 0

    override fun shouldConsumeTouch(): Boolean = false

    override fun isExpanded(): Boolean = false

    override fun isSwipeable(): Boolean = false

    override fun onItemClick(): Boolean = false

}
