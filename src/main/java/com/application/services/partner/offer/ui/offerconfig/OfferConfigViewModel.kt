package com.application.services.partner.offer.ui.offerconfig

import androidx.lifecycle.ViewModel
import com.application.services.uikit.utils.InputSelectionItem

/** The offer config page's model. */
class OfferConfigViewModel : ViewModel() {
    /** The row whose radio options the selection sheet is open for, and its position in the list. */
    var selectedRadioItem: Pair<Any, Int>? = null

    companion object {
        /** Selects the option at [index] of [radioOptions] and clears the others; an index out of range clears them all. */
        @JvmStatic
        fun updateRadioSelection(index: Int, radioOptions: List<InputSelectionItem.RadioSelectionItem>?) {
            radioOptions?.forEachIndexed { i, option -> option.setSelected(i == index) }
        }
    }
}
