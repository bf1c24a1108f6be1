/*
 * setData stores the model and copies isDefaultSelected onto the radio button. The checked-change
 * listener writes the pick back to the model and tells interaction. It does so only when the
 * button becomes checked while the model is not yet selected, so binding an already selected model
 * sends no callback.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonType5Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The type 5 radio-button row: its radio button beside the title and subtitle. A tap anywhere on the row is
 * the radio button's; picking it marks the model selected and tells [interaction].
 */
class RadioButtonType5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs) {

    interface Interaction {
        /**
         * This is called once per pick, after the model has already been marked selected.
         */
        fun onRadioButtonSnippet5SelectedChanged(item: RadioButtonType5Data?)

        fun onRadioButtonSnippet5ButtonClicked(item: RadioButtonType5Data?)
    }

    val radioButton = RadioButton(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    /**
     * Only setData assigns this, so the listener reads the model of the current bind.
     */
    var data: RadioButtonType5Data? = null
        private set

    init {
        orientation = HORIZONTAL
        addView(radioButton)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        })
        // Unchecking neither clears the model's selection nor tells interaction.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && data?.isDefaultSelected != true) {
                data?.isDefaultSelected = true
                interaction?.onRadioButtonSnippet5SelectedChanged(data)
            }
        }
        setOnClickListener(DispatchingClickListener(this, 10))
    }

    fun setData(data: RadioButtonType5Data?) {
        // The model is stored before isChecked changes, so the listener triggered by that change
        // sees the model already selected and stays silent.
        this.data = data
        ViewUtils2.setTextData(title, ZTextData.create(24, data?.titleData))
        ViewUtils2.setTextData(subtitle, ZTextData.create(13, data?.subtitleData))
        radioButton.isChecked = data?.isDefaultSelected == true
    }
}
