package com.elsavo.app.v2.widgets.hptabbedhorizontalproducts

import com.elsavo.app.hpuikit.atom.HPIconTextView

/** A rail's header or button text: [textHelper] with the image at [iconTextData] before it; hidden unless [isVisible]. */
fun HPIconTextView.applyFields(textHelper: String?, iconTextData: String? = null, isVisible: Boolean = true) =
    HPIconTextView.applyFields(this, text = textHelper, leftImageUrl = iconTextData, visible = isVisible)
