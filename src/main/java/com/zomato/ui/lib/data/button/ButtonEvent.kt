/*
 * Closed set of button events: one carries a value, a flag and a type string; the other carries
 * only a flag.
 */
package com.zomato.ui.lib.data.button

sealed class ButtonEvent {
    class TypedEvent(
        val value: String?,
        val flag: Boolean,
        val type: String
    ) : ButtonEvent()

    class FlagEvent(val flag: Boolean) : ButtonEvent()

}
