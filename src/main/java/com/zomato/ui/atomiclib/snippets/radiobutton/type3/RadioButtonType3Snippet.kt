package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3ViewData

/** The type 3 radio-button row; a tap on the row goes to its [radioButton], a tap on its button to [interaction]. */
class RadioButtonType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val radioButton = RadioButton(context)

    var interaction: Interaction? = null

    /** The row's item, which a tap on the row tracks. */
    var data: RadioButton3ViewData? = null

    init {
        addView(radioButton)
    }

    /** What the screen hears from the row. */
    interface Interaction {
        fun onRadioButtonSnippet3ButtonClicked(item: RadioButton3ViewData?)
    }

    companion object {
        /** What a tap on the row tracks: its item. */
        fun RadioButtonType3Snippet.getTrackingData(): RadioButton3ViewData? = data
    }
}
