package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.AttachmentData

/** A file attached to a chat message ([attachmentData]); its tap goes to [interaction] (with the tapped view, if any). */
class ChatAttachmentSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onAttachmentClicked(view: View?, attachmentData: AttachmentData?)
    }

    var interaction: Interaction? = null
    var attachmentData: AttachmentData? = null
}
