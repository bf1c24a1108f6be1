package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A small label on a rounded background: a server tag's text and colours. */
open class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    /** Hidden when the tag has no text. */
    fun setTagData(tagData: TagData?) {
        setTextData(ZTextData.create(12, tagData?.tagText))
        if (visibility != View.VISIBLE) return
        setBackgroundColorOrGradient(tagData)
    }

    /** Shows tagData as a tag of the given display type (ZTagData.type). */
    fun setTagData(tagData: TagData?, type: Int) = setZTagDataWithVisibility(ZTagData.create(tagData, type))

    /**
     * Shows tagData in textColorRes (or textColorAttr) on bgColorRes with a borderColorRes border,
     * where the data gives no colours of its own; its text is cut to maxLines.
     */
    fun setTagData(tagData: TagData?, bgColorRes: Int, textColorAttr: Int?, textColorRes: Int, borderColorRes: Int, maxLines: Int) {
        setTextData(ZTextData.create(12, tagData?.tagText, colorResId = textColorRes, maxLines = maxLines, textColorAttr = textColorAttr))
        if (visibility != View.VISIBLE) return
        background = GradientDrawable().apply {
            cornerRadius = ViewUtils2.dpToPxFloat(4f)
            setColor(ViewUtils2.getColorFromData(context, tagData?.tagColorData) ?: ContextCompat.getColor(context, bgColorRes))
            setStroke(ViewUtils2.dpToPx(1), ViewUtils2.getColorFromData(context, tagData?.borderColor) ?: ContextCompat.getColor(context, borderColorRes))
        }
    }

    /** The tag's rounded background in its colour, with its border. */
    fun setBackgroundColorOrGradient(tagData: TagData?) {
        background = GradientDrawable().apply {
            cornerRadius = ViewUtils2.dpToPxFloat(4f)
            ViewUtils2.getColorFromData(context, tagData?.tagColorData)?.let { setColor(it) }
            ViewUtils2.getColorFromData(context, tagData?.borderColor)?.let { setStroke(ViewUtils2.dpToPx(1), it) }
        }
    }

    /** Pads the tag's text by horizontal px on each side and, when given, vertical px above and below. */
    fun setTagPadding(horizontal: Int, vertical: Int?) =
        setPadding(horizontal, vertical ?: paddingTop, horizontal, vertical ?: paddingBottom)

    /** Shows the tag of data; hidden when there is none. */
    fun setZTagDataWithVisibility(data: ZTagData?) {
        setTagData(data?.tagData)
        // Type 0 keeps the default style; any other type sets the text's size and weight.
        data?.type?.takeIf { it != 0 }?.let { setTextViewType(it, data.tagData?.tagText?.font?.weight) }
    }

    companion object {
        /** Shows data on tag, its text cut to maxLines when given. */
        @JvmStatic
        @JvmOverloads
        fun setTagData(tag: ZTag?, data: TagData?, maxLines: Int? = null) {
            tag ?: return
            tag.setTagData(data)
            maxLines?.let { tag.maxLines = it }
        }

        /** Shows data on tag in textColorResource on bgColorResource where the data gives no colours of its own. */
        @JvmStatic
        fun setZTagData(tag: ZTag?, data: TagData?, bgColorResource: Int, textColorResource: Int) =
            tag?.setTagData(data, bgColorResource, null, textColorResource, bgColorResource, Int.MAX_VALUE)
    }
}
