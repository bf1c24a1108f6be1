package com.application.services.uikit.customviews

// Relay: passes BoxDialog.ClickListener clicks on to a callback function
class ClickCallbackRelay(val callback: (Int) -> Unit) : BoxDialog.ClickListener {
    /**
     * buttonId reaches the callback exactly as BoxDialog sent it.
     */
    override fun onButtonClick(buttonId: Int) {
        callback(buttonId)  // Invoke the function when the click event occurs
    }
}
