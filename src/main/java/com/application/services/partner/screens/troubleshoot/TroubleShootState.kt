/*
 * Holds the troubleshoot rows and an optional one-shot error message; the view model replaces the
 * whole state by copy on each change.
 */
package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TroubleShootState(val uiList: List<ListItem> = emptyList(),
                             val errorMessage: SingleUseValue<String?>? = null,)
