package com.application.services.uikit.customviews

// Forwarder: passes BoxDialog.ClickListener clicks on to a callback function
class ClickCallbackForwarder(val callback: (Int) -> Unit) : BoxDialog.ClickListener {
    /**
     * Passes the DialogInterface button constant through unchanged.
     */
    override fun onButtonClick(buttonId: Int) {
        callback.invoke(buttonId)
    }
}
