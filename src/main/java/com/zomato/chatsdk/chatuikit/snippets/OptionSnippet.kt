package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * A chat message offering options to choose one of: a radio button each ([setOptions]); the chosen one goes to the
 * chat screen ([setInteraction]).
 */
class OptionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RadioGroup(context, attrs) {

    /** What the chat screen does with the chosen option. */
    interface Interaction {
        fun onOptionSelected(option: Option?)
    }

    /** One option: its id and the text it shows. */
    data class Option(val id: String?, val title: String?)

    private var interaction: Interaction? = null
    private var options: List<Option> = emptyList()
    private var selectedOption: Option? = null

    fun getInteraction(): Interaction? = interaction

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /** The option checked now, if any. */
    fun getSelectedOption(): Option? = selectedOption

    /** Shows [list], none checked. */
    fun setOptions(list: List<Option>) {
        options = list
        selectedOption = null
        setOnCheckedChangeListener(null)
        removeAllViews()
        list.forEachIndexed { index, option ->
            addView(RadioButton(context).apply {
                id = index + 1
                text = option.title
            })
        }
        setOnCheckedChangeListener { _, checkedId -> selectedOption = options.getOrNull(checkedId - 1) }
    }

    companion object
}
