package com.zomato.ui.lib.organisms.snippets.headers

/** Whether an expandable header shows its body. */
enum class ExpandableState {
    COLLAPSED_STATE,
    EXPANDED_STATE
}
