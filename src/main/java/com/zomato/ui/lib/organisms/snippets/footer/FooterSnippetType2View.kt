package com.zomato.ui.lib.organisms.snippets.footer

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Footer type 2's model: the footer's click action. */
class FooterSnippetType2Data(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), RecyclerItemData

/** Footer type 2; a tap hands its click action to the listener. */
class FooterSnippetType2View(
    context: Context,
    val listener: Listener? = null
) : LinearLayout(context) {

    interface Listener {
        fun onFooterType3Clicked(clickAction: ActionItemData?)
    }

    var data: FooterSnippetType2Data? = null
}
