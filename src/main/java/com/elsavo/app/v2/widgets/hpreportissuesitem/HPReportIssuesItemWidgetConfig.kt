/*
 * Parcelable config for the report-issues item widget, with a fixed type string and typeInt 86.
 * Its copy method builds a new instance with the product copied through its own copy(), then pulls
 * the base-class fields across with copyFrom.
 */
package com.elsavo.app.v2.widgets.hpreportissuesitem

import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPReportIssuesItemWidgetConfig(
    val product: ProductDetailsForOrder? = null,
    var isChecked: Boolean? = null,
    val isCbVisible: Boolean? = null,
    val isBlur: Boolean? = null,
    override val type: String = "hp_report_issues_item_widget",
    override val typeInt: Int = 86,
) : HPWidgetConfig() {
    /**
     * type and typeInt are not passed, so the new instance takes their default values.
     */
    override fun copy(): HPWidgetConfig {
        val copy = HPReportIssuesItemWidgetConfig(
            product = product?.copy(),
            isChecked = isChecked,
            isCbVisible = isCbVisible,
            isBlur = isBlur,
        )
        // Carries over the fields held by the base config.
        copy.copyFrom(this)
        return copy
    }
}
