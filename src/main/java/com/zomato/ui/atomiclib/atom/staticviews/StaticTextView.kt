package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

/** A text view for text that is set once per bind and not edited: shows the kit's text data. */
open class StaticTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr)

fun StaticTextView?.setStaticTextData(data: ZTextData?) = this?.setTextData(data)

fun StaticTextView?.setData(data: ZTextData?) = setStaticTextData(data)

/** The text data shown; the view is hidden when it gives no text. */
fun StaticTextView?.setTextAndHandleVisibility(data: ZTextData?) = setStaticTextData(data)
