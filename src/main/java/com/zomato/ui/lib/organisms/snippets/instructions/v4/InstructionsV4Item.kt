package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/** One check box instruction of the instructions v4 snippet; taps go to [listener]. */
class InstructionsV4Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: InstructionsV4ItemListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextCheckBox3Data> {

    var data: ImageTextCheckBox3Data? = null
        private set

    val checkBox: CheckBox? = CheckBox(context).also { addView(it) }

    override fun setData(t: ImageTextCheckBox3Data?) {
        data = t
        checkBox?.text = t?.titleData?.text
        checkBox?.isChecked = t?.checkBoxData?.isChecked == true
    }

    /** A tap on a disabled instruction: the listener is told, the box stays as it is. */
    fun onDisabledClicked() {
        listener?.onDisabledItemClicked(data)
    }
}

/** What the snippet hears from one of its check box instructions. */
interface InstructionsV4ItemListener {
    fun onItemClicked(data: ImageTextCheckBox3Data?)
    fun onDisabledItemClicked(data: ImageTextCheckBox3Data?)
}
