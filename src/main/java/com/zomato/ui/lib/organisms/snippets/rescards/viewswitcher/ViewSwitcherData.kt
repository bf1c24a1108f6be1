package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import java.io.Serializable

/** What a card's view switcher shows in turn; no view reads inside it yet. */
open class ViewSwitcherData : Serializable
