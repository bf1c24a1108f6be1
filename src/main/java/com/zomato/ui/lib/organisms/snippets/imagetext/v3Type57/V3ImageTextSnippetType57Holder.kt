package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.view.Gravity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/**
 * Image-text v3 type 57's card (the plain card: image, title, subtitle) with its top right icon above them; a tap on
 * the icon goes through the merged v2 type 18 click group (case 27), which tells [interaction] the icon and its action.
 */
class V3ImageTextSnippetType57Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<ZV3ImageTextSnippetDataType57>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null
    private val topRightIcon = ZIconFontTextView(context)
    /** What the card has posted to run later; any touch on it removes it. */
    var scheduledRunnable: Runnable? = null

    init {
        addView(topRightIcon, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        topRightIcon.setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 27))
    }

    override fun setData(t: ZV3ImageTextSnippetDataType57?) {
        super.setData(t)
        topRightIcon.setIconData(t?.topRightIcon)
    }

    interface Interaction {
        fun onZV3ImageTextSnippetType57TopRightIconClick(topRightIcon: IconData?, clickAction: ActionItemData?)

        /** A tap on the card: its click action when it has one, else the card's data. */
        fun onZV3ImageTextSnippetType57Click(clickAction: ActionItemData?)
        fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?)
    }
}
