package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView

/** Image-text v2 type 15's card (the plain card: image, title, subtitle); a tap goes through the merged accordion click group (case 28) to [listener]. */
class ImageTextV2Type15Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextV2Type15Listener? = null
) : ImageTitleCardView<V2ImageTextSnippetDataType15>(context, attrs, defStyleAttr) {
    /** The bound card, as the merged click group reads it. */
    val data: V2ImageTextSnippetDataType15? get() = currentData

    /** The card's checkbox, kept in step with its data's check state. */
    val checkBox = CheckBox(context)

    /** The bound card, as zcommons' posted image rotation (its DispatchRunnable case 13) reads it. */
    val snippetData: V2ImageTextSnippetDataType15? get() = currentData

    /** Shows [imageData] as the image at [position] of the card's rotation. */
    fun showImage(imageData: ImageData?, position: Int) {
        snippetData?.imageContainerData()?.count = position
        image.visibility = if (imageData == null) GONE else VISIBLE
        image.loadImage(imageData)
    }

    /** Redraws the card after its image changed. */
    fun refresh() {
        requestLayout()
        invalidate()
    }

    /** Told when the card's checkbox changes. */
    var interaction: Interaction? = null

    init {
        addView(checkBox)
        setOnClickListener(AccordionSnippetType8ClickListener(this, 28))
    }

    interface Interaction {
        fun onCheckboxStateChanged(item: ActionItemData?)
    }

    interface ImageTextV2Type15Listener {
        fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)
    }
}
