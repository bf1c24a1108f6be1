/*
 * Builds text snippet type 5 in code and fills it from a TextSnippetType5Data2. The constructor
 * lays out one horizontal row: a leading rounded image, then a weighted text column holding the
 * title row (prefix icon and title) above three subtitle views. Every view is created once per
 * instance and reused on each bind. Each call to setData overwrites what the previous call set,
 * field by field.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

/** Text snippet type 5: a leading image, then the title (after its prefix icon) over up to three subtitles. */
class TextSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType5Data2> {

    private val leftImage = ZRoundedImageView(context)
    private val prefixIcon = ZIconFontTextView(context)
    private val title = ZTextView(context)
    /**
     * Three subtitle views are made up front, and setData reads indexes 0, 1 and 2 for subtitle1,
     * subtitle2 and subtitle3. The list size must stay 3, or those lookups throw.
     */
    private val subtitles = List(3) { ZTextView(context) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The image is a square, one dimension resource on each side, with a second resource as
        // the gap before the text column.
        val imageSize = resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        addView(leftImage, LayoutParams(imageSize, imageSize).apply { marginEnd = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) })
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        val titleRow = LinearLayout(context).apply { orientation = HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        titleRow.addView(prefixIcon)
        titleRow.addView(title)
        texts.addView(titleRow)
        subtitles.forEach { texts.addView(it) }
        // Width 0 with weight 1 lets the text column take all the width the image leaves, so long
        // text wraps instead of running past the row.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Clips the snippet to rounded corners of [radius] px. */
    fun setCornerRadius(radius: Float) = ViewUtils2.setCornerRadius(radius, 0, this)

    override fun setData(t: TextSnippetType5Data2?) {
        // A null item returns at once, so the views keep whatever the previous bind showed.
        t ?: return
        leftImage.setImageData(t.leftImageData)
        // With no image data the image is GONE, and LinearLayout then skips its margin too, so the
        // text column starts at the row's edge.
        leftImage.visibility = if (t.leftImageData == null) View.GONE else View.VISIBLE
        ViewUtils2.setIconData(prefixIcon, t.prefixIconData?.iconData)
        title.setTextData(t.titleData)
        subtitles[0].setTextData(t.subtitle1Data)
        subtitles[1].setTextData(t.subtitle2Data)
        subtitles[2].setTextData(t.subtitle3Data)
    }
}
