package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData

/** A voice note in the chat ([audioData]); its play/pause tap goes to [interaction]. */
class ChatAudioSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onPlayPauseClicked(audioData: AudioBubbleData?)
    }

    var interaction: Interaction? = null
    var audioData: AudioBubbleData? = null
}
