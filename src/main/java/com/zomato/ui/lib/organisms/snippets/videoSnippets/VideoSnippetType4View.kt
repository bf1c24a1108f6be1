package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Video snippet type 4; a tap goes to [listener] with the snippet's click action and id. */
class VideoSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: VideoSnippetType4Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<VideoSnippetType4Data> {

    var data: VideoSnippetType4Data? = null
        private set

    override fun setData(t: VideoSnippetType4Data?) {
        data = t
    }
}

/** What the screen hears from video snippet type 4. */
interface VideoSnippetType4Listener {
    fun onVideoSnippetType4Clicked(clickedItem: ActionItemData?, id: String?)
}
