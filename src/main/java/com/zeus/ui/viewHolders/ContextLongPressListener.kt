package com.zeus.ui.viewHolders

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.zeus.data.interfaces.DataItem

/**
 * The event log rows' long press, shared by their holders ([id] names the holder): the row's [item] is copied
 * whole to the clipboard (the rows cut long payloads and ask for a copy to read them in full).
 */
class ContextLongPressListener(
    private val view: View,
    private val item: DataItem,
    @Suppress("unused") private val id: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText("event", item.content))
        return true
    }
}
