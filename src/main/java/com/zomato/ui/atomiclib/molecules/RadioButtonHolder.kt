package com.zomato.ui.atomiclib.molecules

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData2

/** A radio-button row of a list; a check goes to [listener] with the row's data and position. */
class RadioButtonHolder(itemView: View, val listener: RadioButtonListener) : RecyclerView.ViewHolder(itemView) {

    interface RadioButtonListener {
        fun onZRadioButtonChecked(radioButtonData: RadioButtonData2, position: Int)
    }
}
