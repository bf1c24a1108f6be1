package com.application.services.uikit.utils

import android.widget.CompoundButton
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

interface CheckChangeListener : ListItemListener {
    /**
     * item is nullable, so handlers must cope with a missing list entry.
     */
    fun onCheckChanged(buttonView: CompoundButton, position: Int, isChecked: Boolean, item: ListItem?)
}
