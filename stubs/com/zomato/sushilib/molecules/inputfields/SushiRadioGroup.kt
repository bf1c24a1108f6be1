// Stand-in for the sushi design library's radio group (com.zomato.sushilib, not served): a vertical
// list of SushiRadioButtons of which one at a time is checked.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

open class SushiRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        /** checkedId is the id of the button whose state changed. */
        fun onCheckedChanged(group: SushiRadioGroup, checkedId: Int, isChecked: Boolean)
    }

    private var listener: OnCheckedChangeListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        (child as? SushiRadioButton)?.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                for (i in 0 until childCount) {
                    val other = getChildAt(i) as? SushiRadioButton
                    if (other != null && other !== button && other.isChecked) other.isChecked = false
                }
            }
            listener?.onCheckedChanged(this, button.id, isChecked)
        }
    }
}
