/*
 * Builds one bottom-row item wholly in code: a vertical stack of the image, a title row and two
 * subtitles. setData stores the item before drawing it. The tap listener set in init reads that
 * stored item, so a tap before any bind, or after binding null, reports nothing. The card id sent
 * with the tap is the item's parentSnippetId, or an empty string when it has none.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * One item of the type 34 card's bottom row: its top image, title with a right title, and two
 * subtitles; shown selected when its data says so. A tap reports the item with its card's id.
 */
class V3Type34BottomContainerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType34Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3Type34BottomContainerItemData> {

    private val topImage = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private val subtitle1 = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private var data: V3Type34BottomContainerItemData? = null

    init {
        orientation = VERTICAL
        // A zero width inside a LinearLayout works only when the container that adds this item
        // gives it a weight; without one the item measures zero wide.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        addView(topImage)
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            // Weight 1 gives the title all the row's spare width, which pushes the right title to
            // the row's end.
            addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(rightTitle)
        })
        addView(subtitle1)
        addView(subtitle2)
        setOnClickListener {
            data?.let { interaction?.onV3ImageTextSnippetType34BottomContainerItemClicked(it, it.parentSnippetId.orEmpty()) }
        }
    }

    override fun setData(t: V3Type34BottomContainerItemData?) {
        // Stored before the null check, so binding null stops taps. The texts and image keep their
        // old content.
        data = t
        t ?: return
        topImage.setImageData(t.topImage, 1.0f)
        title.setTextData(TextDataFactory.create(13, t.title))
        rightTitle.setTextData(TextDataFactory.create(13, t.rightTitle))
        subtitle1.setTextData(TextDataFactory.create(12, t.subtitle1))
        subtitle2.setTextData(TextDataFactory.create(12, t.subtitle2))
        // Drives the selected look; a null flag counts as not selected.
        isSelected = t.isSelected() == true
    }
}
