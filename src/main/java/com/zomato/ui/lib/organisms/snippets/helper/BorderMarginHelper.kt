package com.zomato.ui.lib.organisms.snippets.helper

import java.io.Serializable

/** The border and margin settings a list item hands to the list's border decoration. */
object BorderMarginHelper {

    /** A list item's border and margin settings. */
    class BorderMarginConfig : Serializable

    /** A list item that carries border and margin settings. */
    interface BorderMarginProvider {
        var borderMarginConfiguration: BorderMarginConfig?
    }
}
