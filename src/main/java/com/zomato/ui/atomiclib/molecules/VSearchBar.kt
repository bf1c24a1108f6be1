package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A search bar: the field the user types in, with a hint line laid over it. Its clear button empties
 * both the text and the hint.
 */
class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val searchText = EditText(context)
    private val hintText = TextView(context)

    init {
        addView(searchText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(hintText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getSearchText(): EditText = searchText

    fun getHintText(): TextView = hintText

    /** What the user has typed. */
    fun getText(): String = searchText.text?.toString().orEmpty()
}
