package com.zomato.chatsdk.activities.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The feedback card of a chat message: its icons and its button hand their actions to [listener]. */
class MessageFeedbackFragment : Fragment() {

    var listener: Listener? = null

    /** The card's feedback body, sized to fit the sheet once laid out; null until the card has one. */
    var feedbackView: View? = null

    /** The sheet the card sits in; its height caps the feedback body's. */
    var containerView: View? = null

    /** What the card shows: its content's height and its icons. */
    var feedbackData: MessageFeedbackData? = null

    /** Runs a tapped icon's action. */
    fun handleActionClick(action: ActionItemData?) {
        listener?.onFeedbackAction(action)
    }

    /** Runs the button's action. */
    fun onButtonClicked(action: ActionItemData?) {
        listener?.onFeedbackAction(action)
    }

    /** The feedback card's content: its height in pixels and its icons (a row of icons adds one card height). */
    data class MessageFeedbackData(val contentHeight: Float? = null, val icons: List<IconData>? = null)

    /** What the chat window hears from the feedback card. */
    interface Listener {
        fun onFeedbackAction(action: ActionItemData?)
    }
}
