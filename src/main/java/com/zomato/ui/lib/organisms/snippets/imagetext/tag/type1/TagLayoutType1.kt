package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Tag layout type 1: a row of tags; a tap on a tag hands the tag to [listener]. */
class TagLayoutType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the screen hears from tag layout type 1. */
    interface Listener {
        fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?)
    }
}
