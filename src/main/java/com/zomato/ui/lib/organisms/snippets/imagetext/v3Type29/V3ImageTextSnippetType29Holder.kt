package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.SnippetClickDispatcher

/**
 * Image-text v3 type 29's card (the plain card: image, title, subtitle) with its icon; a tap on the icon goes through
 * the merged v2 type 18 click group (case 26), which runs the icon's click action and tells [interaction]; its bottom
 * button goes through the v3 type 26 group (case 1), which runs the button's action and tells [interaction] too.
 */
class V3ImageTextSnippetType29Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V3ImageTextSnippetDataType29>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null
    private val icon = ZIconFontTextView(context)
    private val bottomButton = ZButton(context)

    init {
        addView(icon)
        addView(bottomButton)
        icon.setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 26))
        bottomButton.setOnClickListener(SnippetClickDispatcher(this, 1))
    }

    override fun setData(t: V3ImageTextSnippetDataType29?) {
        super.setData(t)
        icon.setIconData(t?.iconData)
        val button = t?.bottomContainer?.button
        bottomButton.visibility = if (button == null) GONE else VISIBLE
        bottomButton.setButtonData(button)
    }

    /** Hands the icon's click action to the page. */
    fun handleClickAction(clickAction: ActionItemData?) {
        interaction?.handleClickAction(clickAction)
    }

    interface Interaction {
        fun onV3ImageTextSnippetType29IconClicked(data: IconData?)
        fun handleClickAction(data: ActionItemData?)
        fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?)
    }
}
