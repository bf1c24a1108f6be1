package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A chat form's button ([buttonData]): its tap goes to the form that shows it ([listener]), with the button's label
 * or its data.
 */
class ChatFormButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    /** What the form does with a tap on the button. */
    interface Listener {
        fun onButtonClick(label: String?)
        fun onButtonClicked(buttonData: ButtonData?)
    }

    var listener: Listener? = null

    /** The button the server sent; it gives the button its text. */
    var buttonData: ButtonData? = null
        set(value) {
            field = value
            text = value?.text
        }

    /** The button's label: the text it shows. */
    fun getLabel(): String? = text?.toString()

    companion object {
        /** The view's listener, as the kit's click handlers reach it. */
        fun ChatFormButton.getListener(): Listener? = listener
    }
}
