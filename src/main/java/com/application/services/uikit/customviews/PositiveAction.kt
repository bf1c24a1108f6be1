/*
 * Holds the callback InAppPopupDialog invokes with BUTTON_POSITIVE before dismissing.
 */
package com.application.services.uikit.customviews

class PositiveAction(val callback: (Int) -> Unit)
