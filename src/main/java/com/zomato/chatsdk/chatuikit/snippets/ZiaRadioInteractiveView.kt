/*
 * The pick lives on the option's child data (its actionContent), not in the view, and setData
 * rebuilds the same RadioGroup on each call. Button ids are list positions plus one, so a checked
 * id leads back to its choice. The selection count goes up by 1 on the first pick and down by 1
 * only when a reset finds a pick held.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.RadioActionItem
import com.zomato.chatsdk.chatuikit.snippets.data.ZiaRadioSelectionSnippetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/**
 * A bot option answered by picking one of its choices (radio snippets): the pick is kept on the option as a
 * RadioActionItem (its title and id), which the answer sends. The first pick counts one selection for [listener];
 * the option's button, when it has one, clears the pick and tells [listener] of the reset.
 */
class ZiaRadioInteractiveView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: Listener? = null,
) : LinearLayout(ctx, attrs, defStyleAttr) {

    interface Listener {
        fun addSelectionCount(i: Int)
        fun notifyReset()
    }

    private val group = RadioGroup(ctx)
    private var data: ZiaRadioSelectionSnippetData? = null

    init {
        orientation = VERTICAL
        val padding = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_base)
        setPaddingRelative(padding, 0, padding, 0)
    }

    fun setData(data: ZiaRadioSelectionSnippetData) {
        this.data = data
        removeAllViews()
        // Detached while the buttons are replaced; the new listener, which works over the new
        // options, is set once the buttons exist.
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        // Only RadioButton3Data snippets become buttons, so an index counts within this filtered
        // list.
        val options = data.snippets.orEmpty().filterIsInstance<RadioButton3Data>()
        options.forEachIndexed { index, option ->
            group.addView(RadioButton(context).apply {
                // The third choice gets id 3 and maps back to options[2]; a cleared group reports
                // -1, which finds no option and is ignored.
                id = index + 1
                text = option.titleData?.text
            })
        }
        addView(group)
        group.setOnCheckedChangeListener { _, checkedId ->
            val option = options.getOrNull(checkedId - 1) ?: return@setOnCheckedChangeListener
            val item = data.ziaInteractiveChildData ?: return@setOnCheckedChangeListener
            // Changing the pick replaces the action without counting again: pick A (+1), then pick
            // B (0), then reset (-1) nets 0.
            val hadPick = item.actionContent is ActionItemData
            item.actionContent = ActionItemData(actionData = RadioActionItem(option.titleData, option.id))
            if (!hadPick) listener?.addSelectionCount(1)
        }
        data.buttonData?.let { buttonData ->
            addView(ZButton(context).apply {
                setButtonData(buttonData)
                setOnClickListener { reset() }
            })
        }
    }

    private fun reset() {
        val item = data?.ziaInteractiveChildData
        // notifyReset runs whether or not there was a pick to clear.
        if (item?.actionContent is ActionItemData) {
            item.actionContent = null
            group.clearCheck()
            listener?.addSelectionCount(-1)
        }
        listener?.notifyReset()
    }
}
