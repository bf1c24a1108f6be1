/*
 * Holds what RadioButton4View.setData binds to a row: image, title and subtitle text, and whether
 * the radio button starts checked. setData applies isDefaultSelected while its check-change
 * listener is detached.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

class RadioButton4Model(
    key: String?,
    val titleData: TextDataFactory?,
    val subtitleData: TextDataFactory?,
    val imageData: ImageData?,
    val isDefaultSelected: Boolean,
    clickAction: ActionItemData?,
) : BaseTrackingData(), RecyclerItemData, SpanLayoutHolder {
    /**
     * Always returns true, so click tracking is turned off for this item.
     */
    override fun disableClickTracking() = true

    companion object RadioButton4ModelCompanion
}
