package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Shows the page's bottom button, or hides it when the page has none; its tap runs the button's action. */
class BottomButtonCallback(private val fragment: HomeListGenericHeaderFragment) : (ButtonData?) -> Unit {
    override fun invoke(buttonData: ButtonData?) {
        val button = fragment.bottomButton ?: return
        if (buttonData == null) {
            button.visibility = View.GONE
        } else {
            button.setButtonData(buttonData)
            button.visibility = View.VISIBLE
        }
    }
}
