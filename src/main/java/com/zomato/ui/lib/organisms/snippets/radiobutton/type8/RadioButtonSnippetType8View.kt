/*
 * Shows one server-sent radio option as a row holding a single radio button. setData keeps the
 * data, writes its title as the button's text and sets the checked state; the button itself is
 * handed out as clickTarget.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Radio button snippet type 8: a row whose tap is passed on to its radio button, [clickTarget]. */
class RadioButtonSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<RadioButtonSnippetType8Data> {

    var data: RadioButtonSnippetType8Data? = null
        private set

    private val radioButton = RadioButton(context).also { addView(it) }

    val clickTarget: View?
        get() = radioButton

    override fun setData(t: RadioButtonSnippetType8Data?) {
        data = t
        radioButton.text = t?.titleData?.text
        // A null or false isChecked both leave the button unchecked, so rebinding with data that
        // lacks the flag clears an earlier tick.
        radioButton.isChecked = t?.isChecked == true
    }
}
