// Stand-in for the sushi design library's radio button view (com.zomato.sushilib, not served): the
// stand-in radio button, enabled or not as it is made.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context

open class RadioButtonView(context: Context, enabled: Boolean = true) : SushiRadioButton(context) {
    init {
        isEnabled = enabled
    }
}
