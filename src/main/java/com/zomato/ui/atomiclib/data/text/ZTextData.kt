package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.text.TextUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * What a ZTextView shows: the text, its sushi type (tens digit the weight, units digit the size
 * step, see ZTextView), its colour (the server's, else colorResId) and how it wraps.
 */
class ZTextData(
    val type: Int,
    val text: CharSequence?,
    val textColorData: ColorData?,
    val colorResId: Int?,
    val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?,
    val font: FontData?,
    val alignment: String?,
    val prefixIcon: IconData?,
    val suffixIcon: IconData?,
    val bgColor: ColorData?,
    val layoutConfigData: LayoutConfigData?,
    /** A theme attribute giving the colour when neither the server nor colorResId gives one. */
    val textColorAttr: Int? = null,
    /** Lines the view keeps room for however short the text is. */
    val minLines: Int? = null,
    /** The server's text style (TextData.styleType). */
    val styleType: Int? = null,
    /** The server marks the text as markdown (TextData.isMarkdown 1). */
    val isMarkdown: Boolean? = null,
    /** How markdown text is rendered; none of the views reads one yet. */
    val markdownConfig: Any? = null
) {
    val textSize: Int get() = type

    /** The colour the text is drawn in: the server's, else colorResId, else the kit's default text colour. */
    fun getTextColor(context: Context): Int = ViewUtils2.getColorFromData(context, textColorData)
        ?: colorResId?.let { context.getColor(it) } ?: ViewUtils2.getDefaultTextColor(context)

    /** The prefix icon's own colour, null when it names none. */
    fun getPrefixIconColor(context: Context): Int? = ViewUtils2.getColorFromData(context, prefixIcon?.color)

    companion object {
        /** The type that leaves the text at the views' default size and weight. */
        const val DEFAULT = 0

        /** An icon as text data: its code, in its colour. */
        @JvmStatic
        fun create(type: Int, iconData: IconData?): ZTextData = ZTextData(
            type = type,
            text = iconData?.getTrimmedCode(),
            textColorData = iconData?.color,
            colorResId = null,
            maxLines = 1,
            ellipsize = null,
            font = null,
            alignment = null,
            prefixIcon = null,
            suffixIcon = null,
            bgColor = null,
            layoutConfigData = null
        )

        /** Null text data with no text of its own gives data whose text is null: the view is hidden. */
        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int,
            textData: TextData? = null,
            text: CharSequence? = null,
            colorResId: Int? = null,
            maxLines: Int? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            textColorAttr: Int? = null,
            minLines: Int? = null,
            colorId: Int? = null,
            textColorResId: Int? = null,
            textColor: Int? = null,
            /** An icon's code drawn after the text (a dropdown's arrow); empty or null for the text's own suffix icon. */
            rightIcon: String? = null,
            textColorRes: Int? = null,
            /** The alignment ("left", "center", "right") over the text's own. */
            textAlignment: String? = null,
            defaultColor: Int? = null,
            colorAttr: Int? = null
        ): ZTextData = ZTextData(
            type = type,
            text = text ?: textData?.text,
            textColorData = textData?.color,
            colorResId = colorResId ?: colorId ?: textColorResId ?: textColor ?: textColorRes ?: defaultColor,
            maxLines = maxLines ?: textData?.maxLines ?: Int.MAX_VALUE,
            ellipsize = ellipsize ?: if (maxLines != null || textData?.maxLines != null) TextUtils.TruncateAt.END else null,
            font = textData?.font,
            alignment = textAlignment ?: textData?.alignment,
            prefixIcon = textData?.prefixIcon,
            suffixIcon = rightIcon?.takeIf { it.isNotEmpty() }?.let { IconData(it) } ?: textData?.suffixIcon,
            bgColor = textData?.bgColor,
            layoutConfigData = textData?.layoutConfigData,
            textColorAttr = textColorAttr ?: colorAttr,
            minLines = minLines,
            styleType = textData?.styleType,
            isMarkdown = textData?.isMarkdown?.let { it == 1 }
        )

        /** create from a server text, coloured [defaultTextColor] (a colour resource) where it names none; with [isMarkdown] its markdown is rendered. */
        @JvmStatic
        fun fromTextData(type: Int, textData: TextData?, defaultTextColor: Int? = null, isMarkdown: Boolean = false): ZTextData =
            create(
                type,
                textData,
                text = if (isMarkdown) ViewUtils2.getFormattedText(AtomicInitHolder.context, textData?.text, true) else null,
                colorResId = defaultTextColor,
            )

        /**
         * create under the names the commons buttons give: the sushi type [overrideFontSize], the theme colour attribute
         * [overrideColor] the text takes where the server names no colour (Int.MIN_VALUE: none), else the colour resource
         * [overrideDisabledColor].
         */
        @JvmStatic
        fun create(overrideFontSize: Int, textData: TextData?, overrideColor: Int = Int.MIN_VALUE, overrideDisabledColor: Int): ZTextData =
            if (overrideColor != Int.MIN_VALUE) create(overrideFontSize, textData, textColorAttr = overrideColor)
            else create(overrideFontSize, textData, colorResId = overrideDisabledColor)

        /** create with the fallback colour resource under the name some views give it. */
        @JvmStatic
        fun build(type: Int, textData: TextData?, textColorRes: Int? = null): ZTextData =
            create(type, textData, colorResId = textColorRes)
    }
}
