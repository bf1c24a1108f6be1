package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The feedback card of a chat message: its icons and its button hand their actions to [listener]. */
class MessageFeedbackFragment : Fragment() {

    var listener: Listener? = null

    /** Runs a tapped icon's action. */
    fun handleActionClick(action: ActionItemData?) {
        listener?.onFeedbackAction(action)
    }

    /** Runs the button's action. */
    fun onButtonClicked(action: ActionItemData?) {
        listener?.onFeedbackAction(action)
    }

    /** What the chat window hears from the feedback card. */
    interface Listener {
        fun onFeedbackAction(action: ActionItemData?)
    }
}
