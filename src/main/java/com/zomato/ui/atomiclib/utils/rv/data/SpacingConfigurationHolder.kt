package com.zomato.ui.atomiclib.utils.rv.data

/** A list item that gives its own spacing to the list's spacing decoration. */
interface SpacingConfigurationHolder {
    val spacingConfig: SpacingConfig2?
}
