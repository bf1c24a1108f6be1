package com.zomato.chatsdk.chatcorekit.network.response

import android.view.View
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import java.lang.ref.WeakReference

/** An action that opens a menu of [items] against the view that was tapped ([anchorViewRef], set by the window). */
data class ChatPopupMenuData(
    @SerializedName("items") val items: List<ChatPopupMenuItem>? = null,
) : Serializable {
    @Transient
    var anchorViewRef: WeakReference<View>? = null
}

/** One entry of a popup menu: its [title] and the action it runs. */
data class ChatPopupMenuItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
