package com.application.services.partner.screens.editcontactdetails.action

import com.application.services.partner.data.model.login.Country
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.screens.editcontactdetails.model.withEdit
import com.application.services.partner.ui.redux.ReduxAction
import com.application.services.uikit.snippet.PhoneInputData

/**
 * A country picked for the phone row [rowId] at [index]: its dialling code is kept as the row's
 * "isd_code" edit and shown on the row's country chooser.
 */
class EditCountryAction(
    private val country: Country,
    private val rowId: String,
    private val index: Int,
) : ReduxAction {
    override fun reduce(state: Any?): Any? {
        val current = state as EditContactDetailsState? ?: return state
        val code = country.isdCode?.let { "+$it" } ?: return state
        val row = current.items.getOrNull(index) as? PhoneInputData
        val items = current.items.toMutableList()
        if (row != null && row.id == rowId) items[index] = row.copy(pendingText = code)
        return current.copy(items = items).withEdit(rowId.substringBefore(':'), "isd_code", country.isdCode.toString())
    }
}
