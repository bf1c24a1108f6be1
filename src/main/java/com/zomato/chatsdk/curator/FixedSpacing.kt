/*
 * Supplies the caller's left and right spacing for a SpacingConfig2, and returns Int.MIN_VALUE for
 * both top and bottom.
 */
package com.zomato.chatsdk.curator

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2

class FixedSpacing(
    @JvmField val leftSpacing: Int,
    @JvmField val rightSpacing: Int,
) : SpacingConfig2 {
    override fun getBottomSpacing(): Int = Int.MIN_VALUE

    override fun getLeftSpacing(): Int = leftSpacing

    override fun getRightSpacing(): Int = rightSpacing

    override fun getTopSpacing(): Int = Int.MIN_VALUE
}
