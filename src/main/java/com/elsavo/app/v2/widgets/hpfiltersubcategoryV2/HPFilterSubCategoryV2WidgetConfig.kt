package com.elsavo.app.v2.widgets.hpfiltersubcategoryV2

import com.elsavo.app.v2.beans.SubCategoryV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A sub-category of the listing's filter bar, and whether it is the one shown. */
@Parcelize
data class HPFilterSubCategoryV2WidgetConfig(
    val subCategory: SubCategoryV2? = null,
    val isSelected: Boolean = false,
    override val type: String = "HP_WIDGET_FILTER_SUB_CATEGORY_V2",
    override val typeInt: Int = 207,
) : HPWidgetConfig() {

    /** The page it shows on ("LISTINGPAGE"), and the id its impression reports. */
    @IgnoredOnParcel
    var pageSource: String? = null

    @IgnoredOnParcel
    var impressionId: String? = null

    /** A disabled sub-category ignores taps. */
    @IgnoredOnParcel
    var isDisabled: Boolean = false

    override fun copy(): HPWidgetConfig = copy(type = type).also {
        it.copyFrom(this)
        it.pageSource = pageSource
        it.impressionId = impressionId
        it.isDisabled = isDisabled
    }
}
