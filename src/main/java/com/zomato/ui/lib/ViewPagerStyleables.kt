package com.zomato.ui.lib

import com.application.services.partner.R

/** The attribute sets the kit's pager indicator and video seekbar read from their layouts. */
object ViewPagerStyleables {
    @JvmField
    val overflowIndicator: IntArray = R.styleable.overflowIndicator

    @JvmField
    val seekbarAttributes: IntArray = R.styleable.ZExoSeekbar
}
