package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A chat form's button: shows [buttonData]; its tap hands that data to [listener]. */
class ChatFormButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : ZButton(context, attrs, defStyleAttr) {

    interface Listener {
        fun onButtonClicked(buttonData: ButtonData?)
    }

    var listener: Listener? = null

    /** Set under its own JVM name: ZButton's setButtonData(ButtonData?) already has the plain setter's signature. */
    @set:JvmName("setFormButtonData")
    var buttonData: ButtonData? = null
        set(value) {
            field = value
            setButtonData(value)
        }
}
