package com.application.services.partner.order.ui.fragments

import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment

/**
 * The sheet of an order's instructions; once an instruction's action is answered (the merged
 * FragmentLiveDataObserver, case 0), the orders' view model takes the answer and the sheet closes.
 */
class InstructionsBottomSheetFragment : BaseBottomSheetFragment() {
    /** The activity's orders, which the instruction's answer goes to. */
    val ordersVM: OrdersVM by lazy { OrdersVM.getInstance(requireActivity()) }
}
