package com.zomato.ui.atomiclib.utils.rv.data

/** Spacing in pixels around a list item; Int.MIN_VALUE leaves that side to the list's default. */
interface SpacingConfig2 {
    fun getTopSpacing(): Int

    fun getBottomSpacing(): Int

    fun getLeftSpacing(): Int

    fun getRightSpacing(): Int
}

typealias SpacingConfig = SpacingConfig2
typealias SpacingConfiguration = SpacingConfig2
typealias SpacingConfigurationData = SpacingConfig2
typealias SpacingConfigData = SpacingConfig2
