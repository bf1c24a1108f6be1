package com.zomato.ui.atomiclib.data.zbutton

/** The kinds of button a [ZButtonItemData] names in its buttonType. */
object ZButtonType {
    /** A button that opens the ordering menu. */
    const val OPEN_O2_MENU = "open_o2_menu"
}
