package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/** An icon-font view whose icon is set once per bind. */
open class StaticIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZIconFontTextView(context, attrs, defStyleAttr)

/** The icon shown; the view is hidden when there is none. */
fun StaticIconView?.setIconData(data: IconData?) = this?.setIconData(data)
