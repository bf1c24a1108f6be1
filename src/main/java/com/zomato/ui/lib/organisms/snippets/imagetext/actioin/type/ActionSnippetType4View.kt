/*
 * Shows a title beside a switch in a horizontal row. setData stores the data, binds the title and
 * mirrors the toggle's selected state onto the switch. A tap on the switch goes to ClickHandler
 * with this view and case 22.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type6.ClickHandler
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data

/** Action snippet type 4: its title beside a switch showing the toggle's state; the switch's tap goes to the [listener]. */
class ActionSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ActionSnippetType4Data> {

    interface Interaction {
        fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?)
    }

    private val title = ZTextView(context)
    val switch = SwitchCompat(context)

    var snippetData: ActionSnippetType4Data? = null
        private set

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 lets the title take whatever space the switch leaves, which
        // pushes the switch to the end.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch)
        // The handler gets this view rather than the switch, so it can reach snippetData and
        // listener through it.
        switch.setOnClickListener(ClickHandler(this, 22))
    }

    override fun setData(t: ActionSnippetType4Data?) {
        snippetData = t
        title.bindTextData(ZTextData.create(24, t?.titleData))
        // Null data, a null toggle or a null isSelected all leave the switch unchecked, because
        // the comparison with true folds them to false.
        switch.isChecked = t?.toggleData?.isSelected == true
    }
}
