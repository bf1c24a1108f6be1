package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.zbutton.ZButtonStyleData

/** Hears taps on a list's expand/collapse toggle row. */
interface CollapsibleActionListener {
    fun onCollapsibleItemClicked(zButtonStyleData: ZButtonStyleData?)
}
