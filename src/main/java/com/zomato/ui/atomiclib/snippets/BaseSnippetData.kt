package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** Base of the server snippet models: tracking data and the card's border, corners and gradient. */
open class BaseSnippetData : BaseTrackingData() {
    // Transient: models that read these from the server override them with fields of their own,
    // and Gson refuses a class whose fields share a name.
    @Transient open var topRadius: Float? = null
    @Transient open var bottomRadius: Float? = null
    @Transient open var border: Border? = null
    @Transient open var gradientColorData: GradientColorData? = null
    /** When true the list's item decoration draws the card, so the view draws no background of its own. */
    @Transient open var shouldUseDecoration: Boolean? = null
}
