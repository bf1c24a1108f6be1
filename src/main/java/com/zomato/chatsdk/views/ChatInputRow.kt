package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** The chat input's row picker ([chatInputData]); a tap on a row goes to [listener] with the input's count. */
class ChatInputRow @JvmOverloads constructor(
    context: Context,
    val listener: Listener,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var chatInputData: ChatInputData? = null

    /** The row's text field where the row takes typed input; null for a row without one. */
    var editText: EditText? = null

    /** The input the rows belong to: how many rows it takes. */
    class ChatInputData(val count: Int?)

    /** Told of a row tapped: the input's count and the row's id. */
    interface Listener {
        fun onRowClicked(count: Int, id: String?)
    }
}
