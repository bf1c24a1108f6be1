package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Add-rating snippet type 2; a tap on its bottom button hands the button's action to [listener]. */
class AddRatingSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the screen hears from add-rating snippet type 2. */
    interface Listener {
        fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData?)
    }
}
