// Stand-in for the sushi design library's switch (com.zomato.sushilib, not served): an AppCompat
// switch whose thumb and track take one control colour when checked.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

open class SushiSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    /** Tints the thumb in color when checked (grey otherwise) and the track in a lighter shade of it. */
    fun setControlColor(color: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        thumbTintList = ColorStateList(states, intArrayOf(color, Color.LTGRAY))
        trackTintList = ColorStateList(states, intArrayOf(Color.argb(128, Color.red(color), Color.green(color), Color.blue(color)), Color.GRAY))
    }
}
