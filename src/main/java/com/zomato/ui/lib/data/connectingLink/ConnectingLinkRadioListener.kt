package com.zomato.ui.lib.data.connectingLink

import android.widget.PopupWindow
import com.zomato.sushilib.molecules.inputfields.SushiRadioGroup

/**
 * A choice in a connecting link's dropdown: the chosen option becomes the only selected one, the
 * link shows it and the popup closes.
 */
class ConnectingLinkRadioListener(
    private val dropdown: ZRadioDropdown,
    private val popupWindow: PopupWindow,
    private val snippet: ConnectingLinkSnippetType1View
) : SushiRadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: SushiRadioGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) return
        dropdown.items?.forEachIndexed { index, item -> item?.isSelected = index == checkedId }
        snippet.setData(snippet.snippetData)
        popupWindow.dismiss()
    }
}
