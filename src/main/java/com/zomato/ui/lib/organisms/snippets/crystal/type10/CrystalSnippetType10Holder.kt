package com.zomato.ui.lib.organisms.snippets.crystal.type10

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Crystal type 10 (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 4) to [listener] with the image's click action. */
class CrystalSnippetType10Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: CrystalSnippetType10Listener? = null
) : ImageTitleCardView<CrystalSnippetDataType10>(context, attrs, defStyleAttr) {
    /** The bound model, as the merged click group reads it. */
    val crystalData: CrystalSnippetDataType10? get() = currentData

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 4))
    }

    interface CrystalSnippetType10Listener {
        fun onCrystalSnippetType10ImageClicked(actionData: ActionItemData?)
    }
}
