package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.responses.escalation.EscalationPocsData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A row of the support escalation list: one escalation level. */
data class EscalationPocsItem(val pocsData: EscalationPocsData?) : ListItem {
    override fun getStableId(): String = pocsData?.details?.referenceId.orEmpty()
}
