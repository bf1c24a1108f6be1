/*
 * Lays out one tab of the type-5 strip as a vertical column, centred horizontally, with a square
 * image above a wrapping title. bindItem fills both from a TabSnippetItemDataType5 and colours the
 * title with the titleColor function passed in, which ZTabSnippetType5 supplies from its own tab
 * config.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

/** One tab of a type-5 strip: the item's top image over its title, coloured by selection. */
class TabSnippetType5ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val titleColor: (Boolean?) -> Int = { 0 }
) : LinearLayout(context, attrs) {

    val image = ZRoundedImageView(context)
    val title = ZTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The image is a fixed square, size_34 on each side.
        val size = resources.getDimensionPixelSize(R.dimen.size_34)
        addView(image, LayoutParams(size, size))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindItem(view: TabSnippetType5ItemView, item: TabSnippetItemDataType5?) {
        view.image.setImageData(item?.topImage)
        // Hidden when the item has no top image, so the title moves up to the top of the column.
        view.image.visibility = if (item?.topImage == null) View.GONE else View.VISIBLE
        view.title.setTextData(ZTextData.create(22, item?.titleData))
        // Colours the title with this view's own function. With the default function, every state
        // gives 0.
        view.title.setTextColor(titleColor(item?.isSelected))
    }
}
