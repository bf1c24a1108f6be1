package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Image-text v2 type 47's card; [clickableView] is the part that takes the card's taps (the card itself unless set). */
class V2ImageTextSnippetType47Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var clickableView: View = this
}
