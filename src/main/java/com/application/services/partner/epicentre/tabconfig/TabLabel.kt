/*
 * Holds a tab's display label, icon and highlight flag, exposed to Java as plain fields through
 * @JvmField.
 */
package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.IconData

class TabLabel(
    @JvmField val label: CharSequence?,
    @JvmField val icon: IconData?,
    data: ClickActionData?,
    @JvmField val highlighted: Boolean,
)
