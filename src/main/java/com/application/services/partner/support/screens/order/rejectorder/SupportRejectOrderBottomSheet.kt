/*
 * Shows a bottom sheet for one order: it reads an order id from the "support_order_id" argument,
 * resolves it to an order and passes it to a fragment-scoped view model. That view model then
 * provides the penalty text shown in the sheet. Three buttons get click-action objects that
 * receive this sheet. The parent fragment, if it implements RejectOrderCallback, is told when the
 * dialog is dismissed. The view binding exists only between onViewCreated and onDestroyView.
 */
package com.application.services.partner.support.screens.order.rejectorder

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.support.databinding.RaiseConcernBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.ui.viewmodels.SupportOrderStore
import com.application.services.partner.support.utils.RejectOrderCallback
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.setSafeClickListener
import com.application.services.uikit.utils.setTextOrGone

class SupportRejectOrderBottomSheet : BaseBottomSheetFragment() {

  /**
   * Set only when the parent fragment implements RejectOrderCallback, and cleared on detach, so
   * every use goes through a null-safe call.
   */
  var listener: RejectOrderCallback? = null
  /**
   * Lazy because requireActivity() throws until the fragment is attached.
   */
  private val activityViewModel: SupportOrderStore by lazy {
    SupportOrderStore.getStore(requireActivity())
  }

  val ordersViewModel: OrdersVM by lazy { OrdersVM.getInstance(requireActivity()) }

  /**
   * Keyed to this fragment, so the sheet gets its own view model, kept across configuration
   * changes; the factory receives only the application context.
   */
  val rejectOrderViewModel: SupportRejectOrderViewModel by lazy {
    ViewModelProvider(
      this,
      ViewModelFactory(requireContext().applicationContext)
    )[SupportRejectOrderViewModel::class.java]
  }

  /**
   * Non-null only while the view exists.
   */
  var binding: RaiseConcernBinding? = null

  override fun measureContentHeight(view: View) = view.measuredHeight

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Only a parent fragment is checked; a host activity implementing the callback is not picked
    // up.
    listener = parentFragment as? RejectOrderCallback
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // With no argument or no matching order, setOrderItem is not called and the view model keeps
    // any order it already had.
    arguments?.getString("support_order_id")?.let { findOrderItem(it)?.apply{rejectOrderViewModel.setOrderItem(this)} }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.bottomsheet_reject_order, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = RaiseConcernBinding.bind(view)
    // The lookup runs again here, so the penalty text read below is based on the order found at
    // this point.
    arguments?.getString("support_order_id")?.let { findOrderItem(it)?.apply{rejectOrderViewModel.setOrderItem(this)} }
    binding?.apply {
      // Read once when the view is built; it does not change if the order is replaced later.
      rejectOrderPenaltyText?.setTextOrGone(rejectOrderViewModel.penaltyText)
      rejectOrderRejectButton.setSafeClickListener(RejectOrderConfirmAction(this@SupportRejectOrderBottomSheet))
      rejectOrderContinueButton.setSafeClickListener(AcceptOrderTapAction(this@SupportRejectOrderBottomSheet))
      rejectOrderDismissButton.setSafeClickListener(DismissSheetClickAction(this@SupportRejectOrderBottomSheet))
    }
  }
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs on every dismissal, whatever closed the sheet.
    listener?.onDismiss()
  }

  // Looks the order up in the support store first, then in the orders list, falling back to the default order
  private fun findOrderItem(orderId: String): OrderItem? {
    // The support store is asked first, so its copy wins over the orders list.
    return activityViewModel.getOrderItemById(orderId)
      ?: ordersViewModel.findOrderItem(orderId)
      ?: ordersViewModel.currentOrder
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the binding so the destroyed view is not kept alive.
    binding = null
  }

  companion object {
  }
}
