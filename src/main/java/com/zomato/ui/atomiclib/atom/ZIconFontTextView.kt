package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.utils.setIconData as showIconData

/** Shows a server icon: its icon-font code as text, in its colour and size (sp). */
open class ZIconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The unpressed text colour: the one the icon last set, which a pressed-state touch restores. */
    var defaultColor: Int = currentTextColor

    /** Hidden when the icon has no code. */
    fun setIconData(iconData: IconData?) {
        showIconData(iconData)
        defaultColor = currentTextColor
    }

    /** Shows the config's icon; its colour resource and size stand in where the icon gives none. */
    fun setIconTextData(config: IconTextConfig?) {
        setIconData(config?.iconData)
        if (visibility != View.VISIBLE || config == null) return
        if (config.iconData?.color == null) config.colorRes?.let { setTextColor(context.getColor(it)); defaultColor = currentTextColor }
        if (config.iconData?.size == null) config.textSizePx?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
    }
}
