package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.application.services.partner.ui.viewrenderers.CheckedChangeListener
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A check box instruction: the box with its title. A tick is kept in the data and told to the
 * [interaction] (the merged CheckedChangeListener, its last case), and the box is redrawn.
 */
class InstructionsCheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CheckBoxData> {

    interface Interaction {
        fun onCheckChanged(data: CheckBoxData?)
    }

    var data: CheckBoxData? = null
        private set

    val checkBox = CheckBox(context).also { addView(it) }

    override fun setData(t: CheckBoxData?) {
        data = t
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = t?.isChecked == true
        updateView()
        if (t != null) checkBox.setOnCheckedChangeListener(CheckedChangeListener(5, t, this))
    }

    /** Draws the box's title and whether it can be ticked from the data. */
    fun updateView() {
        checkBox.text = data?.title?.text
        checkBox.isEnabled = data?.isDisabled != true
    }
}
