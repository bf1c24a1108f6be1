package com.elsavo.app.v2.widgets.hpsoa

import com.elsavo.app.v2.beans.SoaOption

/** Hears a statement period picked from the list ([action] "action_soa_date_select"). */
interface SoaOptionAdapter {
    fun onSoaOptionSelected(position: Int, action: String, option: SoaOption)
}
