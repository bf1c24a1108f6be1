package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/**
 * A horizontal list's action row (the plain card: image, title, subtitle). A tap goes through the merged accordion
 * click group (case 21), which posts the report to [interaction] (the hls DispatchRunnable's case 19).
 */
class TypeListActionSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleCardView<ZHorizontalListActionData>(context, attrs, defStyleAttr) {
    /** The bound row, as the merged groups read it. */
    val actionData: ZHorizontalListActionData? get() = currentData

    /** Whether the row is drawn highlighted: the group sets its ripple foreground only then. */
    var highlight: Boolean? = null

    init {
        setOnClickListener(AccordionSnippetType8ClickListener(this, 21))
    }

    interface Interaction {
        fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    }
}

/** The row under the name the accordion click group casts to. */
typealias ListActionSnippet = TypeListActionSnippetView
