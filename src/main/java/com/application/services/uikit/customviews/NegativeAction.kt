/*
 * Holds the callback InAppPopupDialog invokes with BUTTON_NEGATIVE before dismissing.
 */
package com.application.services.uikit.customviews

class NegativeAction(val callback: (Int) -> Unit)
