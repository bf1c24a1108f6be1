/*
 * Builds image-text v2 type 1 as a vertical column inflated from its layout, holding an image, a
 * title and a subtitle. setData stores the model and paints the background, image and both texts.
 * A tap is handed to the accordion type 8 click listener with case 22.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener

/**
 * Image-text v2 type 1: an image over a title and subtitle on the data's background. A tap goes to
 * the listener (through the kit's merged click group, case 22).
 */
class ImageTextV2Type1Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextV2Type1Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType1> {

    interface ImageTextV2Type1Listener {
        fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    }

    /**
     * Anyone can read this, but only setData writes it.
     */
    var data: V2ImageTextSnippetDataType1? = null
        private set

    private val image: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView

    /**
     * Inflation has to come before the findViewById lookups, because the children exist only once
     * the layout is attached to this view.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_image_text_snippet_v2_type_1, this)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        setOnClickListener(AccordionSnippetType8ClickListener(this, 22))
    }

    override fun setData(data: V2ImageTextSnippetDataType1?) {
        // A null model returns before any view is touched, so the previous model and its content
        // stay in place.
        this.data = data ?: return
        // When the colour cannot be resolved, 0 is used, which as a colour int is fully
        // transparent.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
        image.setImageData(data.imageData)
        title.setTextData(TextDataFactory.create(34, data.titleData, colorResId = R.color.sushi_grey_900))
        subtitle.setTextData(TextDataFactory.create(22, data.subtitleData, colorResId = R.color.sushi_grey_700))
    }
}
