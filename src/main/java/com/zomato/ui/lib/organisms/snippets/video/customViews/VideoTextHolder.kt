package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Video text snippet type 2: a video's text with a button, whose tap goes to [listener]. */
class VideoTextHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: VideoTextInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<VideoTextSnippetDataType2> {

    var data: VideoTextSnippetDataType2? = null
        private set

    override fun setData(t: VideoTextSnippetDataType2?) {
        data = t
    }
}

/** What the screen hears from the video text snippet: the button tapped (tracked first). */
interface VideoTextInteraction {
    fun trackButtonClicked()
    fun onButtonClicked(clickAction: ActionItemData?)
}
