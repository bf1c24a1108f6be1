/*
 * Builds one horizontal row in code: a square image, then a column of title over subtitle that
 * takes the remaining width. setItemDetails binds an item and picks the image's visibility from
 * whether the item has an image URL and from reserveImageSpace.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * One item row of an order history card: its image, title and subtitle. When reserveImageSpace is
 * set (another row has an image) a row without one keeps a blank slot, so the rows stay aligned.
 */
class OrderHistorySnippetType2ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val reserveImageSpace: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr) {

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The image is a fixed square, so rows with images all line up at the same text start.
        val imageSize = resources.getDimensionPixelSize(R.dimen.size_24)
        addView(image, LayoutParams(imageSize, imageSize).apply {
            marginEnd = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        })
        // Width 0 with weight 1 lets the text column fill whatever the image and its margin leave,
        // wrapping long text instead of pushing past the row.
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setItemDetails(item: OrderHistorySnippetType2Item?) {
        // False when the item, its image data or its URL is null, or when the URL is empty.
        val hasImage = !item?.imageData?.url.isNullOrEmpty()
        // The image is only loaded when there is a URL, so a row rebound without one keeps the old
        // picture, hidden by the visibility below.
        if (hasImage) ViewUtils.setImageData(image, item?.imageData)
        // No URL with reserveImageSpace set gives INVISIBLE, which keeps the slot and its margin
        // so the text lines up with image rows; without the flag it is GONE and the text starts at
        // the row's edge.
        image.visibility = when {
            hasImage -> VISIBLE
            reserveImageSpace -> INVISIBLE
            else -> GONE
        }
        ViewUtils.setTextData(title, ZTextData.create(23, item?.titleData, colorResId = R.color.sushi_grey_900))
        ViewUtils.setTextData(subtitle, ZTextData.create(21, item?.subtitleData, colorResId = R.color.sushi_grey_600))
    }
}
