package com.zomato.ui.atomiclib.data.zbutton

/** Which button of a button row a ZButtonItemData is. */
enum class ZButtonIdentifier {
    PRIMARY, SECONDARY
}
