package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener

/**
 * Image-text type 10's card in its plainest form: its image (in [imageContainer]) over its title and subtitle, and a
 * bottom button; all of it in [container], whose margins the merged groups adjust. The button's tap goes through the
 * merged accordion click group (case 10) to [listener] with the bound card.
 */
class ZImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextType10Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType10> {
    /** The bound card, which the bottom button reports. */
    var buttonData: ImageTextSnippetDataType10? = null
        private set

    val container = android.widget.LinearLayout(context)
    val imageContainer = FrameLayout(context)
    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val bottomButton = ZButton(context)

    init {
        container.orientation = android.widget.LinearLayout.VERTICAL
        imageContainer.addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        container.addView(imageContainer, android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        container.addView(title)
        container.addView(subtitle)
        container.addView(bottomButton)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        bottomButton.setOnClickListener(AccordionSnippetType8ClickListener(this, 10))
    }

    override fun setData(t: ImageTextSnippetDataType10?) {
        buttonData = t
        ViewUtils2.setImageData(image, t?.imageData)
        ViewUtils2.setTextData(title, ZTextData.create(24, t?.titleData))
        ViewUtils2.setTextData(subtitle, ZTextData.create(22, t?.subtitleData))
        bottomButton.visibility = if (t == null) GONE else VISIBLE
    }

    interface ImageTextType10Listener {
        fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
    }
}
