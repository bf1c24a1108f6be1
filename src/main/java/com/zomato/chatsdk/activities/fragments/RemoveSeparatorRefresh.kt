package com.zomato.chatsdk.activities.fragments

import androidx.recyclerview.widget.DefaultItemAnimator
import java.lang.ref.WeakReference

/**
 * Run once the chat window has laid out rows put in at [position]: when they went in above a separator
 * ([isSeparator]), the rows from there on are drawn again so each separator shows in its new place; the window's
 * row animations come back on.
 */
class RemoveSeparatorRefresh(
    private val isSeparator: Boolean,
    private val position: Int,
    fragment: ChatMainWindowFragment,
) : Runnable {
    private val fragmentRef = WeakReference(fragment)

    override fun run() {
        val window = fragmentRef.get()?.chatWindow ?: return
        if (isSeparator) {
            window.chatAdapter?.let { adapter ->
                adapter.notifyItemRangeChanged(position, adapter.itemCount - position)
            }
        }
        window.itemAnimator = DefaultItemAnimator()
    }
}
