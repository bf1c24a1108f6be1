package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType

/**
 * The attachment panel over the chat input ([attachmentView]): the host hears which kind of attachment was picked,
 * and [setCallback] is run when the panel is closed.
 */
class AddAttachmentFragment : Fragment() {

    /** The chat screen, told which kind of attachment ([type]) was picked where ([sourceTag]) and what it answers. */
    interface ChatWindowListener {
        fun onAttachmentTypeClicked(type: ChatMoleculeType, sourceTag: String, parentMessage: ChatMessageMeta?)
    }

    var attachmentView: View? = null

    /** Runs when the panel closes (hides it and takes the page away). */
    var hideCallback: (() -> Unit)? = null
        private set

    fun setCallback(callback: () -> Unit) {
        hideCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { attachmentView = it }

    override fun onDestroyView() {
        attachmentView = null
        super.onDestroyView()
    }
}
