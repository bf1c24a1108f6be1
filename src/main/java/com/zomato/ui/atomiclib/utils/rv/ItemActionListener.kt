package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData

/** Hears taps on a list's button rows: the row's data, or the action it carries. */
interface ItemActionListener {
    fun onShopNowClick(buttonData: ZButtonItemData?)

    fun onActionItemClicked(item: ActionItemData?, isChecked: Boolean)
}
