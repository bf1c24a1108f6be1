package com.application.services.uikit.customviews

// Adapter: forwards BoxDialog.ClickListener events to a simple callback function
class ClickCallbackAdapter(val callback: (Int) -> Unit) : BoxDialog.ClickListener {
    /**
     * Passes the DialogInterface button constant through unchanged.
     */
    override fun onButtonClick(buttonId: Int) {
        callback.invoke(buttonId)
    }
}
