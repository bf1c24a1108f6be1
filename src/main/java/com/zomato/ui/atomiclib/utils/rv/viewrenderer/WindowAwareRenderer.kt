package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/** A list item told when its view is attached to or detached from the window. */
interface WindowAwareRenderer {
    fun onAttachToWindow()
    fun onDetachFromWindow()
}
