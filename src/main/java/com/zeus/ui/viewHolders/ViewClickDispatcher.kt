package com.zeus.ui.viewHolders

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A merged click group, written with the cases whose targets compile: 1-3, the event log rows'
 * tap ([id] picks the holder [target] is), shows the row's full event, and a second one hides it again; 24, the chat's
 * restart link. The tree also builds 4 (the plain card row), 9 (the generic form's check box title) and 11 (the
 * generic listing's toolbar), whose targets are still out.
 */
class ViewClickDispatcher(private val target: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fullEventGroup = when (id) {
            1 -> (target as DeepLinkViewHolder).fullEventGroup
            2 -> (target as FirebaseViewHolder).fullEventGroup
            3 -> (target as JumboViewHolder).fullEventGroup
            // the chat's restart link: the closed chat is opened again, its link showing progress meanwhile
            24 -> return (target as com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment).let { window ->
                window.setRestartChatLoading(true)
                window.viewModel?.let { vm -> vm.viewModelScope.launch { com.zomato.chatsdk.viewmodels.RestartIssueCoroutine(vm)() } }
            }
            else -> return
        }
        fullEventGroup.visibility = if (fullEventGroup.visibility == View.GONE) View.VISIBLE else View.GONE
    }
}
