/*
 * Binds button data onto the sheet's left bottom button and attaches a click listener when the
 * data carries a click action.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.ViewGroup
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.zomato.android.zcommons.utils.bindButtonData
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlin.jvm.internal.Lambda

class LeftBottomButtonBinder(
    private val sheet: GenericFormBottomSheet
) : Lambda<Unit>(1), (ButtonData?) -> Unit {
    override fun invoke(buttonData: ButtonData?) {
        // Null data leaves the button untouched. Data without a click action keeps any listener
        // set earlier.
        buttonData?.let {
            (sheet.leftBottomButton as? ViewGroup).bindButtonData(it)
            it.clickAction?.let { clickAction ->
                sheet.leftBottomButton.setOnClickListener(
                    ActionClickListener(7, it, sheet, clickAction)
                )
            }
        }
    }
}
