package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Info rail type 13's view; its step posted once laid out ([runPostedUpdate]) measures and lays it out again. */
class InfoRailType13View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun runPostedUpdate(view: InfoRailType13View) = view.requestLayout()
    }
}
