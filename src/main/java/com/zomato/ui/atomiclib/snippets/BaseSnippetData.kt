package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** Base of the server snippet models: tracking data and the card's border, corners and gradient. */
open class BaseSnippetData : BaseTrackingData() {
    open var topRadius: Float? = null
    open var bottomRadius: Float? = null
    open var border: Border? = null
    open var gradientColorData: GradientColorData? = null
    /** When true the list's item decoration draws the card, so the view draws no background of its own. */
    open var shouldUseDecoration: Boolean? = null
}
