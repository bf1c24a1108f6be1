package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatuikit.rv.renderers.ParticipantInfoItemVR
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A chat message's read receipts (message [messageId]): who read it and when, a row each, while [loaderView] shows
 * as they load; only what the supplies observers call is here.
 */
class ReadReceiptsFragment : BaseFragment() {

    var loaderView: View? = null

    /** The chat window's model, whose curator builds the rows. */
    var viewModel: ChatSDKMainActivityVM? = null

    var messageId: String? = null

    val adapter = RendererAdapter<RecyclerItemData>(listOf(ParticipantInfoItemVR()))

    /** Told when the receipts can't be loaded and the page goes away. */
    var dismissListener: DismissListener? = null
}
