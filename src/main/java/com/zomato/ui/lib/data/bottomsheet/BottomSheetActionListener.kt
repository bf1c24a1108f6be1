package com.zomato.ui.lib.data.bottomsheet

/** The screen under an actions sheet, told when one of the sheet's buttons was tapped. */
interface BottomSheetActionListener {
    fun onSheetActionClicked()
}
