/*
 * Shows a bottom sheet telling the partner either that an item is out of stock or that the
 * customer could not be reached, chosen by a rejection id in the arguments. onCreate reads the
 * order id argument, resolves an order item through the session store and the orders view model,
 * and hands it to a fragment-scoped view model before the view exists. onViewCreated then binds
 * the layout, wires the click listeners and observes the view model's item event. Dismissal and
 * parent actions are passed on to the parent fragment only when it implements RejectOrderCallback.
 */
package com.application.services.partner.support.screens.order.itemoos

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.support.databinding.SupportItemOosBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.ui.viewmodels.SupportOrderStore
import com.application.services.partner.support.utils.RejectOrderCallback
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.setSafeClickListener
import com.application.services.uikit.utils.setTextOrGone
import com.zomato.zimageloader.ZImageLoader
import java.util.Locale

class SupportItemOOSBottomSheet : BaseBottomSheetFragment(), RejectOrderCallback {
    private var binding: SupportItemOosBinding? = null
    private var parentListener: RejectOrderCallback? = null
    /**
     * Built with ViewModelProvider(this), so it is scoped to this sheet rather than to the
     * activity.
     */
    val supportViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(context = requireContext().applicationContext)
        ).get(SupportItemViewModel::class.java)
    }

    /**
     * This and ordersViewModel are fetched from the hosting activity, so they can only be used
     * once the fragment is attached.
     */
    private val sessionViewModel by lazy {
        SupportOrderStore.get(requireActivity())
    }

    val ordersViewModel by lazy {
        OrdersVM.get(requireActivity())
    }

    companion object {
        /**
         * Callers must put the order id and rejection id into the arguments under these keys.
         */
        private const val SUPPORT_REJECTION_ORDER_ID = "support_order_id"
        private const val SUPPORT_REJECTION_ID = "support_rejection_id"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottomsheet_support_item_oos, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SupportItemOosBinding.bind(view)
        binding?.apply {
            supportOOSPenaltyMessage.setTextOrGone(supportViewModel.getPenaltyMessage())

            // Rejection id 108: the customer could not be reached
            val isReachable = arguments?.getInt(SUPPORT_REJECTION_ID) == 108
            // getInt returns 0 when the id is missing, so isReachable is false. The sheet then
            // shows the out-of-stock title and supportOOSInfo, and hides the call-customer info.
            supportOOSCallCustomerInfo.isVisible = isReachable
            supportOOSInfo.isVisible = !isReachable
            supportOOSTitle.text = ResourceUtils.mContext.resources.getString(
                if (isReachable) {
                    R.string.customer_is_not_reachable
                } else {
                    PartnerR.string.item_out_of_stock
                }
            )

            supportOOSRejectButton.visibility = View.GONE

            ZImageLoader.o(oosRejectionIv, AppPreferences.getPreferenceString("oos_rejection_image_url", ""), null)

            val actionColor = ResourceUtils.getColor(PartnerR.color.sushi_blue_500)
            supportOOSActionButton.setButtonColor(actionColor)
            // The label is lowercased in the default locale and then capitalized, so a string such
            // as "CALL CUSTOMER" becomes "Call customer". The phone icon is appended in white.
            supportOOSActionButton.text = ColorParser.getTextWithIcon(
                requireContext(),
                ResourceUtils.getString(PartnerR.string.call_customer).lowercase(Locale.getDefault()).capitalize(),
                ResourceUtils.getDimension(PartnerR.dimen.sushi_textsize_600).toInt(),
                ResourceUtils.getString(PartnerR.string.iconfont_phone_filled),
                ResourceUtils.getColor(PartnerR.color.sushi_white)
            )

            supportOOSActionButton.setSafeClickListener(ItemOosActionClickListener(this@SupportItemOOSBottomSheet))
            supportOOSRejectButton.setSafeClickListener(ItemOosRejectClickListener(this@SupportItemOOSBottomSheet))
            supportOOSDismissButton.setSafeClickListener(ItemOosDismissClickListener(this@SupportItemOOSBottomSheet))

            // Observing with viewLifecycleOwner stops updates when the view is destroyed, which
            // matches binding being cleared in onDestroyView.
            supportViewModel._itemOosEvent.observe(viewLifecycleOwner, ItemOosBindingObserver(0, this@SupportItemOOSBottomSheet, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so setupData is done before getPenaltyMessage is
        // read. If no order item resolves, setupData is never called.
        arguments?.getString(SUPPORT_REJECTION_ORDER_ID)?.let {
            findOrderItem(it)?.let { orderItem ->
                supportViewModel.setupData(orderItem)
            }
        }
    }

    override fun notifyParentAction() {
        parentListener?.notifyParentAction()
    }

    override fun measureContentHeight(view: View): Int {
        return view.measuredHeight
    }

    /**
     * The no-argument callback does nothing here. Dialog dismissal is handled by the overload
     * below.
     */
    override fun onDismiss() {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentListener?.onDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // parentListener stays null when the parent fragment does not implement
        // RejectOrderCallback, and then the forwarding calls do nothing.
        parentListener = parentFragment as? RejectOrderCallback
    }

    fun findOrderItem(orderId: String): OrderItem? {
        // Lookup order is the session store first, then the orders view model by id, then its
        // currentOrder. The result is null only if all three are null.
        return sessionViewModel.getOrderItem(orderId) ?: ordersViewModel.findOrderItem(orderId) ?: ordersViewModel.currentOrder
    }

    override fun onDetach() {
        super.onDetach()
        parentListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid holding onto
        // destroyed views.
        binding = null
    }
}
