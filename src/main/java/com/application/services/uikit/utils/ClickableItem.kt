package com.application.services.uikit.utils

/** A list item that carries a server click action. */
interface ClickableItem {
    val clickAction: ClickAction?
}
