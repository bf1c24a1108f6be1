package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Tag layout type 3: a row of tags; a tap on a tag's action goes to [interaction]. */
class TagLayoutType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the screen hears from tag layout type 3. */
    interface Interaction {
        fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    }
}
