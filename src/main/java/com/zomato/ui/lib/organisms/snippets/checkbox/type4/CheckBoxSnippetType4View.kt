package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener

/**
 * Check box type 4 in its plainest form: a check box and its title in a row; a tap on the title toggles the box
 * (through the merged accordion click group, case 1), as a tap on the box does.
 */
class CheckBoxSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CheckBoxSnippetType4Data> {
    val checkboxContainer = CheckBox(context)
    private val title = ZTextView(context)

    init {
        orientation = HORIZONTAL
        addView(checkboxContainer)
        addView(title)
        title.setOnClickListener(AccordionSnippetType8ClickListener(this, 1))
    }

    override fun setData(t: CheckBoxSnippetType4Data?) {
        ViewUtils2.setTextData(title, ZTextData.create(24, t?.titleData))
        checkboxContainer.isChecked = t?.checkBoxData?.isChecked == true
    }

    companion object {
        /** The title's tap: the box flips. */
        @JvmStatic
        fun onTitleClicked(view: CheckBoxSnippetType4View) {
            view.checkboxContainer.toggle()
        }
    }
}
