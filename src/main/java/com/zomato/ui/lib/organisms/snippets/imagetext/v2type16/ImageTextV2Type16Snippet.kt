package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener

/**
 * Image-text v2 type 16's card in its plainest form: its image over its title and subtitle. A tap goes through the
 * merged accordion click group (its last case) to [listener].
 */
class ImageTextV2Type16Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextV2Type16Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZV2ImageTextSnippetDataType16> {
    var data: ZV2ImageTextSnippetDataType16? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
        setOnClickListener(AccordionSnippetType8ClickListener(this, TAP))
    }

    override fun setData(t: ZV2ImageTextSnippetDataType16?) {
        data = t
        ViewUtils2.setZImageData(image, t?.imageData)
        ViewUtils2.setTextData(title, t?.titleData)
        ViewUtils2.setTextData(subtitle, t?.subtitleData)
    }

    interface ImageTextV2Type16Listener {
        fun handleV2ImageTextSnippetType16Tap(snippetInteraction: ZV2ImageTextSnippetDataType16?)
    }

    private companion object {
        /** The group's cases run 0 to 28; any other number is this card's tap. */
        const val TAP = 29
    }
}
