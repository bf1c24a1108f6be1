/*
 * Extends ListItemListener with a callback for a compound button's checked-state change, passing
 * the list position and the item it belongs to.
 */
package com.application.services.uikit.utils

import android.widget.CompoundButton
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

interface CheckChangeListener : ListItemListener {
    fun onCheckChanged(buttonView: CompoundButton, position: Int, isChecked: Boolean, item: ListItem)
}
