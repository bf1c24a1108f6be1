package com.zomato.chatsdk.repositories.data

/** Where in the chat window an action the window performs came from (tracked with the action's request). */
enum class ActionOrigin {
    GENERIC_ACTIONABLE,
    TOAST_ACTION,
    NO_PROGRESS,
    ZIA_OPTION,
    TYPE_CLOSING_BUTTON,
    BOTTOM_ACTIONABLE_BANNER,
}
