/*
 * Holds the outlet's credit for the credit management row.
 */
package com.elsavo.app.v2.widgets.hpcreditmanagementitem

import com.elsavo.app.v2.beans.Credit
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The credit management page's row: the outlet's credit line. */
@Parcelize
class HPCreditManagementWidgetConfig(
    val credit: Credit? = null,
    override val type: String = "HP_WIDGET_CREDIT_MANAGEMENT",
    override val typeInt: Int = 310,
) : HPWidgetConfig() {

    /**
     * Builds a new config with the same credit object; type and typeInt fall back to their
     * defaults, since only credit is passed.
     */
    override fun copy(): HPWidgetConfig = HPCreditManagementWidgetConfig(credit).also { it.copyFrom(this) }
}
