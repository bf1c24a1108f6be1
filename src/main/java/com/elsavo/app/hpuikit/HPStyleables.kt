package com.elsavo.app.hpuikit

import com.application.services.partner.R

/** The attribute sets the supplies kit's views read from their layouts. */
object HPStyleables {
    /** drawableHeight (index 0) and drawableWidth (index 1) of HPIconTextView's compound drawables. */
    @JvmField
    val HPDrawableSized: IntArray = R.styleable.HPDrawableSized
}
