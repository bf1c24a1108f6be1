/*
 * Shows a text-image tag as an image beside its text, centred vertically, on a rounded background
 * in the tag's colour. The type sets the image size, the padding and the text's style number:
 * setType applies the first two at once, but the style is chosen only when setData runs, so
 * setType has to come before setData for the text to match.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.molecules.TextImageTagData

/** A text-image tag's card: its image and text on its colour, hidden without data; MEDIUM or SMALL. */
class CalorieInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    enum class Type { SMALL, MEDIUM }

    private val image = ZRoundedImageView(context)
    private val text = ZTextView(context)
    /**
     * MEDIUM by default, which init also applies to the image size and padding.
     */
    private var type = Type.MEDIUM

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(image)
        addView(text)
        setType(Type.MEDIUM)
    }

    fun setData(data: TextImageTagData?) {
        // Null hides the card and returns, leaving the earlier image and text in the views for a
        // later bind.
        visibility = if (data == null) GONE else VISIBLE
        data ?: return
        ViewUtils2.setImageData(image, data.image)
        ViewUtils2.setTextData(text, ZTextData.create(if (type == Type.SMALL) 11 else 12, data.title))
        // An unresolvable colour becomes 0 (transparent) and is passed as both colour arguments of
        // the rounded background, with the micro spacing dimension.
        val color = ViewUtils2.getColorFromData(context, data.bgColor) ?: 0
        ViewUtils2.setRoundedBackground(this, color, resources.getDimension(R.dimen.sushi_spacing_micro), color, 0)
    }

    /** The image's size and the inner padding follow the type. */
    fun setType(type: Type) {
        this.type = type
        // SMALL uses the base spacing for the square image and MEDIUM uses size_20; the end margin
        // before the text is the micro spacing in both.
        val size = ViewUtils2.getDimenPx(if (type == Type.SMALL) R.dimen.sushi_spacing_base else R.dimen.size_20, context)
        image.layoutParams = LayoutParams(size, size).apply { marginEnd = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context) }
        val padding = ViewUtils2.getDimenPx(if (type == Type.SMALL) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_mini, context)
        setPadding(padding, padding, padding, padding)
    }
}
