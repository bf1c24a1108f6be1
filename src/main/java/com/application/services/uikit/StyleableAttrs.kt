package com.application.services.uikit

import com.application.services.partner.R

/** Attribute sets the kit's custom views read from their layout attributes (ascending ids, as obtainStyledAttributes needs). */
object StyleableAttrs {
    /** LineSeparator: 0 left indented, 1 right indented, 2 both sides, 3 type, 4 colour. */
    @JvmField
    val LineSeparator = intArrayOf(R.attr.leftIndented, R.attr.rightIndented, R.attr.bothSideIndented, R.attr.separatorType, R.attr.separatorColor)
}
