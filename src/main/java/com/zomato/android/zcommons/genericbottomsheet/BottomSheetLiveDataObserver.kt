/*
 * LiveData observer whose type picks what it binds. Type 0 sets the bottom text, type 1 the
 * header, and any other type the secondary bottom button.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.utils.bindButtonData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.alignmentToGravity
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class BottomSheetLiveDataObserver(private val sheet: BaseGenericBottomSheet, private val type: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // Type 0 casts to a non-null type, so a null emission throws here.
                val textData = it as TextDataFactory
                sheet.bottomText1.setTextData(
                    textData,
                    isMarkdown = textData.isMarkdown ?: false,
                    markdownConfig = textData.markdownConfig
                )
                // Gravity follows the text's alignment and is centred when no alignment is set.
                sheet.bottomText1.gravity = textData.alignment?.let { alignment -> alignmentToGravity(alignment) } ?: Gravity.CENTER
            }

            1 -> sheet.setHeaderData(it as GenericBottomSheetData.Header?)
            else -> {
                val buttonData = it as ButtonData?
                if (buttonData == null) {
                    sheet.bottomButton2.visibility = View.GONE
                } else {
                    // Missing style fields default to solid and large on the incoming object
                    // itself, so the LiveData's value is changed too.
                    buttonData.type = buttonData.type ?: "solid"
                    buttonData.size = buttonData.size ?: "large"
                    sheet.setupButtonClick(buttonData, sheet.bottomButton2)
                    (sheet.bottomButton2 as? ViewGroup).bindButtonData(buttonData)
                    // A refresh follows because the button's new height changes how much room the
                    // list may take.
                    sheet.postLayoutRefresh()
                }
            }
        }
    }
}
