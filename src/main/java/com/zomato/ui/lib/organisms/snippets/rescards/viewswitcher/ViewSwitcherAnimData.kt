package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/** A view switcher's animated content; no view reads inside it yet. */
class ViewSwitcherAnimData : ViewSwitcherData()
