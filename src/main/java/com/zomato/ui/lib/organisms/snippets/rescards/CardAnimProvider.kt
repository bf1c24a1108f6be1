package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherData

/** The animation a card's view switcher runs. */
interface CardAnimProvider {
    var baseAnimData: ViewSwitcherData?
}
