package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Text snippet type 11 (rating info); its button goes to [interaction] with the button's action. */
class RatingInfoSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: RatingInfoSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<RatingInfoSnippetData> {

    var data: RatingInfoSnippetData? = null
        private set

    override fun setData(t: RatingInfoSnippetData?) {
        data = t
    }
}

/** What the screen hears from the rating info snippet. */
interface RatingInfoSnippetInteraction {
    fun onRatingInfoClicked(itemData: ActionItemData?)
}
