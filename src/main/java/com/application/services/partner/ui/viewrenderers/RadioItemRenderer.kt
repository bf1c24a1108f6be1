package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

/** A row with the option's title and a radio button at its right; a tap on the row goes to the listener. */
class RadioItemRenderer(listener: ListItemListener?) : TextWithRightButtonRenderer<TextWithRightRadioModel>(
    TextWithRightRadioModel::class.java, listener, { SushiRadioButton(it) },
    { TextWithRightButtonState(it.title, it.isSelected, it.isEnabled) },
)
