package com.application.services.uikit.customviews

/** Defaults of LineSeparator's layout attributes. */
object SeparatorAttrs {
    /** A separator with no type attribute is the thin horizontal line. */
    const val defaultIndex = 0
}
