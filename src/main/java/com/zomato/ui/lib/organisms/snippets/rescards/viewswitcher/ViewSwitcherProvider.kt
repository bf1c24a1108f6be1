package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/** Marks card data with a view switcher (read through the card's own model). */
interface ViewSwitcherProvider
