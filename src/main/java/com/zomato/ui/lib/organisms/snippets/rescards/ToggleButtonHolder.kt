package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/** Snippet data, or a list payload, carrying a toggle button whose state can be refreshed on its own. */
interface ToggleButtonHolder {
    fun getToggleButtonData(): ToggleButtonData?
}
