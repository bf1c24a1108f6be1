package com.zomato.ui.atomiclib.data.radiobutton.type6

import androidx.recyclerview.widget.RecyclerView

/** The list holder of a type 6 radio-button row. */
class RadioButtonType6Item(itemView: RadioButtonType6Snippet) : RecyclerView.ViewHolder(itemView)
