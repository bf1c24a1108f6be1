package com.application.services.uikit.snippet

/** A snippet card's view; the page hears its actions through [ActionListener]. */
interface SnippetView {
    fun interface ActionListener {
        /** The card's dismiss button was tapped. */
        fun onDismiss()
    }
}
