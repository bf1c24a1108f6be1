package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimData

/** Sets the animation a card's view switcher runs. */
interface CardBaseAnimSetter {
    fun setBaseAnimData(baseAnimData: ViewSwitcherAnimData?)
}
