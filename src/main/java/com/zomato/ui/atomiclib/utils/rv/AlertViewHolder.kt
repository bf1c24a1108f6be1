package com.zomato.ui.atomiclib.utils.rv

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A list row showing a server alert ([com.zomato.ui.atomiclib.data.AlertData]); its buttons report to [listener]. */
open class AlertViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    /** Where the alert row's button taps go. */
    interface Listener {
        /** The positive button was tapped; [action] is its button data. */
        fun onPositiveButtonClicked(action: ButtonData?)

        /** The negative button was tapped; [action] is its button data. */
        fun onNegativeButtonClicked(action: ButtonData?) {}
    }
}
