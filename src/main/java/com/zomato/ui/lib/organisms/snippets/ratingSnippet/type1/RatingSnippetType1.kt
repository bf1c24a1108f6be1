package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RatingBar
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Rating snippet type 1: a star bar with a top right icon and a bottom button. The icon's tap goes
 * to [interaction], the button's (with the stars given) to [listener].
 */
class RatingSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: RatingSnippetType1Interaction? = null,
    var listener: RatingSnippetType1Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<RatingSnippetType1Data> {

    var data: RatingSnippetType1Data? = null
        private set

    /** The title over the stars, set from [data]'s title once the snippet is laid out. */
    val titleView: StaticTextView? = StaticTextView(context).also { addView(it) }

    val ratingBar: RatingBar? = RatingBar(context).also { addView(it) }

    /** Set while the bar's layout is being adjusted to a new config; cleared once it settles. */
    var isAdjustingConfig: Boolean = false

    init {
        orientation = VERTICAL
    }

    override fun setData(t: RatingSnippetType1Data?) {
        data = t
    }

    companion object {
        /** Ends a config adjustment, posted once the bar has been laid out with the new config. */
        @JvmStatic
        fun flushAdjustConfigFlags(snippet: RatingSnippetType1) {
            snippet.isAdjustingConfig = false
        }
    }
}

/** What the screen hears from the snippet's top right icon. */
interface RatingSnippetType1Interaction {
    fun onTopRightIconClicked(type: String?, data: ActionItemData?)
}

/** What the screen hears from the snippet's bottom button: the stars given and the button's action. */
interface RatingSnippetType1Listener {
    fun onBottomButtonClicked(rating: Float?, snippetId: String?, clickAction: ActionItemData?)
}
