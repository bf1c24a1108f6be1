package com.elsavo.app.v2.widgets.hpfiltercategory

import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A category of the listing's category menu, and whether it is the one shown. */
@Parcelize
data class HPFilterCategoryWidgetConfig(
    val category: CategoryV2? = null,
    val isSelected: Boolean = false,
    override val type: String = "HP_WIDGET_FILTER_CATEGORY",
    override val typeInt: Int = 206,
) : HPWidgetConfig() {

    /** A disabled category ignores taps. */
    @IgnoredOnParcel
    var disabled: Boolean = false

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this); it.disabled = disabled }
}
