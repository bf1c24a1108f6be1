package com.zeus.ui.viewHolders

import android.view.View

/**
 * A merged click group (part M's kind), written with the cases whose targets compile: 1-3, the event log rows'
 * tap ([id] picks the holder [target] is), shows the row's full event, and a second one hides it again. The tree
 * also builds 4 (the plain card row), 9 (the generic form's check box title), 11 (the generic listing's toolbar)
 * and 24 (the chat's restart link), whose targets are still out.
 */
class ViewClickDispatcher(private val target: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fullEventGroup = when (id) {
            1 -> (target as DeepLinkViewHolder).fullEventGroup
            2 -> (target as FirebaseViewHolder).fullEventGroup
            3 -> (target as JumboViewHolder).fullEventGroup
            else -> return
        }
        fullEventGroup.visibility = if (fullEventGroup.visibility == View.GONE) View.VISIBLE else View.GONE
    }
}
