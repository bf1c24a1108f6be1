package com.zomato.chatsdk.activities.fragments

import android.view.MenuItem
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuItem
import com.zomato.chatsdk.repositories.data.ActionOrigin
import java.lang.ref.WeakReference

/** A popup menu entry of the chat window: a tap runs the entry's action in the window. */
class MenuItemClickListener(
    private val item: ChatPopupMenuItem,
    fragment: ChatMainWindowFragment,
) : MenuItem.OnMenuItemClickListener {
    private val fragmentRef = WeakReference(fragment)

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val action = item.clickAction ?: return false
        fragmentRef.get()?.performActions(listOf(action), ActionOrigin.NO_PROGRESS)
        return true
    }
}
