package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherData

/** Reads the animation a card's view switcher runs. */
interface CardBaseAnimGetter {
    fun getBaseAnimData(): ViewSwitcherData?
}
