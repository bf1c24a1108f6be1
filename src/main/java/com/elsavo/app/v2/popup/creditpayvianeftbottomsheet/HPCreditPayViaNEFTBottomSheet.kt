package com.elsavo.app.v2.popup.creditpayvianeftbottomsheet

import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/** The credit bill's "pay by bank transfer" sheet: the bank account's details, in [bankDetailsAdapter] once the sheet lists them. */
class HPCreditPayViaNEFTBottomSheet : BaseHPBottomSheetFragment() {

    var bankDetailsAdapter: HPWidgetAdapter? = null
}
