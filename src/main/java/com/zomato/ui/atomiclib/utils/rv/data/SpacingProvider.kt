package com.zomato.ui.atomiclib.utils.rv.data

/** A list item that sets its own spacing; a side it leaves unset is Int.MIN_VALUE. */
interface SpacingProvider : SpacingConfig2 {
    val spacingConfiguration: SpacingConfig2? get() = null

    override fun getTopSpacing(): Int = spacingConfiguration?.getTopSpacing() ?: Int.MIN_VALUE

    override fun getBottomSpacing(): Int = spacingConfiguration?.getBottomSpacing() ?: Int.MIN_VALUE

    override fun getLeftSpacing(): Int = spacingConfiguration?.getLeftSpacing() ?: Int.MIN_VALUE

    override fun getRightSpacing(): Int = spacingConfiguration?.getRightSpacing() ?: Int.MIN_VALUE
}
