package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

/** A row with the option's title and a checkbox at its right; a tap on the row goes to the listener. */
class CheckboxItemRenderer(listener: ListItemListener?) : TextWithRightButtonRenderer<TextWithRightCheckboxModel>(
    TextWithRightCheckboxModel::class.java, listener, { SushiCheckBox(it) },
    { TextWithRightButtonState(it.title, it.isSelected, it.isEnabled) },
)
