/*
 * Declares one no-argument action, which ClickableTextSpan runs when its span is tapped.
 */
package com.application.services.uikit.utils

interface ClickAction2 {
    fun run()
}
