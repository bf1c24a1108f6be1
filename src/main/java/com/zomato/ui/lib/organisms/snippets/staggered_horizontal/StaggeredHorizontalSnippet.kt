package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A staggered snippet whose items are placed row by row or column by column ([orientation]). */
class StaggeredHorizontalSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** ROW orders the items' rects by top, then left; COLUMN by left, then top. */
    enum class Orientation { ROW, COLUMN }

    var orientation: Orientation = Orientation.ROW
}
