package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData

/** A refund option's text: base paddings in the reviews sheet (one option a row), smaller in the option grid. */
class ItemLayoutConfigProvider(private val sheet: OrderRefundBottomSheet) : Function1<LayoutConfigData, Unit> {
    override fun invoke(layoutConfigData: LayoutConfigData) {
        layoutConfigData.setPaddings(
            if (sheet.screenType == "screen_type_reviews") R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_mini,
        )
    }
}
