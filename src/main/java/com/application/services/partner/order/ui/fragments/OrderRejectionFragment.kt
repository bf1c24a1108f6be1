package com.application.services.partner.order.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.R as PartnerR
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RejectionFeedbackInfo
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.partner.order.models.OrderRejectionInfo
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.showToast

/**
 * The reject-order link's sheet (reject-order?order_id=...): fetches the reasons the outlet may give for
 * rejecting the order, then hosts the rejection steps (RejectBottomSheetFragment) and sends the rejection
 * they build; closes once the backend has it.
 */
class OrderRejectionFragment : BaseBottomSheetFragment(), FragmentNavigator {

    class Binding(root: View) {
        val loaderLayout: View = root.findViewById(R.id.loaderLayout)
        val tvError: TextView = root.findViewById(R.id.tvError)
    }

    var binding: Binding? = null
    var rejectionInfo: OrderRejectionInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_rejection, container, false).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderId = arguments?.getString(OrderItem.ARG_ORDER_ID) ?: return onRejectionInfoError(null)
        OrdersVM.get(requireActivity()).fetchRejectionInfo(orderId).observe(viewLifecycleOwner) { data ->
            binding?.loaderLayout?.visibility = if (data.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
            when (data.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    rejectionInfo = data.data
                    if (data.data?.rejectReasons.isNullOrEmpty()) onRejectionInfoError(data.message)
                    else OrderRejectionHelper.showRejectReasons(this)
                }
                Resource.ResourceStatus.ERROR -> onRejectionInfoError(data.message)
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Says why no reason can be offered. */
    fun onRejectionInfoError(message: String?) {
        binding?.tvError?.apply {
            visibility = View.VISIBLE
            text = message ?: getString(PartnerR.string.something_went_wrong)
        }
    }

    override fun getOrderRejectionInfo(): OrderRejectionInfo? = rejectionInfo

    /** The replacement flow and the option's payload signal have no receiver here. */
    override fun dispatchOrderActionWithList(
        errorCode: Int,
        popupPosition: Int,
        orderItem: OrderItem,
        selectedDishes: List<Any?>?,
        shouldTriggerReplacementFlow: Boolean,
        replaceTurnOnOption: Long?,
        serverPayloadSignal: Int,
    ) {
        val body = buildMap {
            put("id", orderItem.id)
            put("reason_id", errorCode.toString())
            selectedDishes?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { put("dish_ids", it.joinToString(",")) }
            replaceTurnOnOption?.let { put("turn_on_time", it.toString()) }
        }
        orderItem.loadingLD.observe(viewLifecycleOwner) { result ->
            binding?.loaderLayout?.visibility = if (result.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
            when (result.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    context?.showToast(result.message ?: getString(PartnerR.string.order_rejected))
                    dismissAllowingStateLoss()
                }
                Resource.ResourceStatus.ERROR -> context?.showToast(result.message ?: getString(PartnerR.string.something_went_wrong))
                else -> Unit
            }
        }
        OrdersVM.get(requireActivity()).performOrderAction(ACTION_REJECT, orderItem, popupPosition, body)
    }

    override fun handleBackNavigation(): Boolean = childFragmentManager.popBackStackImmediate()

    override fun dismiss(source: String?) = dismissAllowingStateLoss()

    override fun closeScreen(isDone: Boolean) = dismissAllowingStateLoss()

    /** No step but the reasons' and the feedback is hosted here, so any other step closes the flow. */
    override fun openScreen(screenName: String, addToBackStack: Boolean) = dismiss(screenName)

    /** The action runs on the order's card position given in the link's arguments. */
    override fun performOrderAction(action: Int, item: OrderItem, source: String) =
        OrdersVM.get(requireActivity()).performOrderAction(action, item, arguments?.getInt(ARG_ITEM_POSITION, -1) ?: -1)

    /** The reasons' step starts afresh: it takes no reason or dishes chosen before. */
    override fun openRejectionFlow(reasonId: Int?, dishIds: List<String>?) = OrderRejectionHelper.showRejectReasons(this)

    override fun showRejectionFeedback(info: RejectionFeedbackInfo) {
        val feedbackFragment = RejectionTrainingInfoFragment().apply {
            arguments = Bundle(this@OrderRejectionFragment.arguments ?: Bundle()).apply {
                putParcelable(RejectionTrainingInfoFragment.ARG_FEEDBACK_INFO, info)
            }
            interactionListener = this@OrderRejectionFragment
        }
        BaseActivity.loadFragment(childFragmentManager, R.id.container, feedbackFragment, true)
    }

    /** Nothing says what the post-call action does, so it does nothing here. */
    override fun onPostActionClicked(source: String, gtmEventList: ArrayList<Int>, state: Boolean) = Unit

    /** Links the steps open are routed by the activity; a reject-order link (the one that opened this sheet) is not. */
    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        if (StringUtils.getDeepLinkAction(uri) == "reject-order") return
        (activity as? DeepLinkRouter)?.routeDeepLink(uri, bundle)
    }

    companion object {
        /** The order action that rejects an order (a form of the order id, the reason and what it takes). */
        const val ACTION_REJECT = 2

        /** The argument holding the order card's position in the list. */
        const val ARG_ITEM_POSITION = "item_pos"
    }
}
