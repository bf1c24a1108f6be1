package com.application.services.uikit.snippet

/** A snippet that knows whether a finger is on it (`OnTouchDispatcher` case 3 sets it on down, move and up). */
interface TouchAwareSnippet {
    var isTouchActive: Boolean
}
