package com.elsavo.app.v2.popup.changedeliveryslot

import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment

/** The sheet that changes a checkout package's or a placed order's delivery slot; its update button saves the slot picked. */
class HPChangeDeliverySlotBottomSheet : BaseHPBottomSheetFragment() {

    val viewModel: HPChangeDeliverySlotVM by lazy { ViewModelProvider(this)[HPChangeDeliverySlotVM::class.java] }
}
