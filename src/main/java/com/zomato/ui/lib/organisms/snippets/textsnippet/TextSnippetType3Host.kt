package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionBehaviorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import okhttp3.Request

/** Text snippet type 3; taps on the snippet and on its right icon go to [interaction]. */
class TextSnippetType3Host @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType3Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType3Data> {

    var data: TextSnippetType3Data? = null
        private set

    override fun setData(t: TextSnippetType3Data?) {
        data = t
    }

    /** Hears the right icon's api call: the snippet takes no taps while the call runs. */
    class TextSnippetCallback(val host: TextSnippetType3Host) : ActionCallback, ActionBehaviorData {
        override fun onStarted() {
            host.isEnabled = false
        }

        override fun onSuccess(response: ApiCallActionResponse) {
            host.isEnabled = true
        }

        override fun onFailure(response: ApiCallActionResponse, request: Request) {
            host.isEnabled = true
        }
    }
}

/** What the screen hears from text snippet type 3. */
interface TextSnippetType3Interaction {
    fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    fun onTextSnippetType3RightIconClick(itemData: ActionItemData?, actionType: ActionBehaviorData?)
}
