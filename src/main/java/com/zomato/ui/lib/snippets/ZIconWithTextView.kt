package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * An icon-font icon, then text, in one horizontal row (image-text v2 type 14's vertical subtitle
 * rows); the text sits in [container], whose start padding is the gap after the icon.
 */
class ZIconWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val iconView: ZIconFontTextView = ZIconFontTextView(context)
    val container: FrameLayout = FrameLayout(context)
    private val textView: ZTextView = ZTextView(context)

    /** The gap (px) between the icon and the text. */
    val padding: Int = context.resources.getDimensionPixelOffset(R.dimen.size_3)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        addView(iconView)
        container.addView(textView)
        addView(container)
    }

    fun setTextData(data: ZTextData?) = ViewUtils2.setTextData(textView, data)
}
