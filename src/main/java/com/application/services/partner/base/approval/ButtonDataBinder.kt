/*
 * Applies a ButtonData to a SushiButton: a null button is ignored, null data hides it with GONE,
 * and otherwise the button is shown with the data's text, optional color, size and type.
 */
package com.application.services.partner.base.approval

import android.view.View
import com.application.services.uikit.utils.ButtonData
import com.zomato.sushilib.atoms.buttons.SushiButton

object ButtonDataBinder {

    @JvmStatic
    fun bindButton(button: SushiButton?, data: ButtonData?) {
        if (button == null) return
        if (data == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.text = data.text
        data.buttonColor?.let { button.setButtonColor(it) }
        button.setButtonDimension(data.buttonSize)
        button.setButtonType(data.buttonType)
        // GrowthApprovalAdDetailFragment reads this tag back in onActionSelected to pick a dialog.
        button.tag = data.actionType
    }
}
