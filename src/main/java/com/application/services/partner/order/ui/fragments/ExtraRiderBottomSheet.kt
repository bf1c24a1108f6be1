/*
 * Asks the partner whether an additional delivery partner should be requested for an order. create
 * shows a sheet only while the order has a RIDER_REQUEST action in ACTION_PENDING status, and
 * picks ExtraRiderBottomSheetV2 when the order requires additional help input. The sheet looks the
 * order up through the activity-scoped OrdersVM to fill the title, subtitle and item list, and
 * loads a banner image from bulk-order metadata stored as JSON in preferences. requestExtraRider
 * logs the choice and checks again that the request is still pending. If it is, it runs
 * RiderRequestAction through a liveData that OrderStateObserver2 observes. Analytics events are
 * sent for the impression, the request action and the dismissal.
 */
package com.application.services.partner.order.ui.fragments

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.liveData
import com.application.services.partner.data.model.BulkOrderMetadata
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.BottomSheetExtraRiderBinding
import com.application.services.partner.order.ui.OrderStateObserver2
import com.application.services.partner.order.viewmodels.DishNameFormatter
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.viewmodels.RiderRequestAction
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeatureorder.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2

class ExtraRiderBottomSheet : BaseBottomSheetFragment() {
    /**
     * Filled from the "order_id" argument in onViewCreated, and it stays empty when that argument
     * is missing.
     */
    private var orderId: String = ""

    /**
     * Computed once, on first access. If the fragment has no activity at that moment, null is
     * cached for the rest of the fragment's lifetime.
     */
    private val ordersVmLazy by lazy { activity?.let { OrdersVM.from(it) } }

    companion object {
        /**
         * Returns null when no rider request is pending, so the caller shows no sheet. The V2
         * sheet also receives the source, while this sheet receives only the order id.
         */
        fun create(orderItem: OrderItem, source : String?) : BaseBottomSheetFragment?{
            return if (isRiderRequestPending(orderItem)) {
                if(orderItem.isAdditionalHelpInputRequired == true){
                    if(orderItem.isAdditionalHelpInputRequired == true){
                        ExtraRiderBottomSheetV2().apply {
                            arguments = Bundle().apply {
                                putString("order_id", orderItem.id)
                                putString("arg_source", source)
                            }
                        }
                    }else{
                        null
                    }
                }else{
                    ExtraRiderBottomSheet().apply {
                        arguments = Bundle().apply {
                            putString("order_id", orderItem.id)
                        }
                    }
                }

            } else null;
        }
        fun isRiderRequestPending(orderItem: OrderItem): Boolean {
            // Type and status must match on the same action. For example, a lone RIDER_REQUEST
            // action in status ACTION_DONE gives false.
            return orderItem.orderActions?.firstOrNull { it.type == "RIDER_REQUEST" && it.status == "ACTION_PENDING" } != null
        }
        /**
         * v is the partner's yes or no choice. It is logged as "true" or "false" and passed to
         * RiderRequestAction.
         */
        fun requestExtraRider(bottomSheet: ExtraRiderBottomSheet, v: Boolean) {
            AnalyticsEvent2(
                "additional_rider_request_action",
                arrayOf(
                    "additional_rider_bottomsheet",
                    AppPreferences.getResId(),
                    "$v",
                    "${bottomSheet.orderId}",
                )
            ).send()

            // The result is null when the view model or the order is missing, and false when the
            // request is no longer pending. Both cases are handled as an expired request: a toast
            // is shown and the sheet is closed.
            val pendingAction = bottomSheet.ordersVmLazy?.findOrderItem(bottomSheet.orderId)?.let { isRiderRequestPending(it) }
            if (pendingAction != true) {
                bottomSheet.context?.let {
                    ViewUtils2.showToast(com.application.services.partner.R.string.extra_rider_dismiss_message, it)
                }
                bottomSheet.dismissAllowingStateLoss()
                return
            }

            val vmLazy = bottomSheet.ordersVmLazy ?: return

            // The liveData builder runs RiderRequestAction as its block while it is observed. The
            // observation is tied to the view lifecycle, so this must be called while the sheet's
            // view exists.
            liveData(block = RiderRequestAction(vmLazy, bottomSheet.orderId, v, null))
                .observe(bottomSheet.viewLifecycleOwner, OrderStateObserver2(bottomSheet, 1))
        }
    }
    /**
     * Assigned in onCreateView.
     */
    var binding: BottomSheetExtraRiderBinding? = null

    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding1 = BottomSheetExtraRiderBinding.inflate(inflater, container, false)
        binding = binding1
        return binding1.root
    }

    /**
     * Runs on every dismissal, including dismissals caused by the buttons or by an expired
     * request, so the dismiss event is logged each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AnalyticsEvent2(
            "additional_rider_dismiss",
            arrayOf(
                "additional_rider_bottomsheet",
                AppPreferences.getResId(),
                "$orderId",
            )
        ).send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        orderId = StringUtils.orEmpty(arguments?.getString("order_id"))

        val orderItem = ordersVmLazy?.findOrderItem(orderId)
        // Unlike isRiderRequestPending, this takes the first RIDER_REQUEST whatever its status.
        // When there is none, the layout's own title and subtitle are kept.
        val riderRequest = orderItem?.orderActions?.firstOrNull { action -> action.type == "RIDER_REQUEST" }
        if (riderRequest != null) {
            binding?.title?.text =  StringUtils.orEmpty(riderRequest.title?.text)
            binding?.subtitle?.text = StringUtils.orEmpty(riderRequest.subtitle?.text)
        }


        binding?.bannerImage?.apply {
            val metadataJson = AppPreferences.getPreferenceString(
                "bulk_order_metadata", ""
            )
            // When the preference is blank, metadata stays null and the banner URL falls back
            // through orEmpty.
            val metadata = if (metadataJson.isNotBlank()) {
                GsonProvider.getGson().fromJson(metadataJson, BulkOrderMetadata::class.java)
            } else {
                null
            }
            ViewUtils2.loadImage(this, StringUtils.orEmpty(metadata?.buddyRiderBanner))
        }
        // Each dish is rendered by DishNameFormatter, and the results are joined with the default
        // ", " separator.
        val result = ordersVmLazy?.findOrderItem(orderId)?.cart?.items?.dishes?.joinToString(transform = DishNameFormatter)
        binding?.foodItemsText?.let { view1 ->
            ViewUtils2.setTextOrHide(view1,
                StringUtils.orEmpty(result).takeIf { it.isNotBlank() }?.let {
                // Example: the dish list "2 x Pizza" becomes the items label, then ": ", then "2 x
                // Pizza". Only the label and the colon are bold, and SPAN_INCLUSIVE_EXCLUSIVE
                // keeps text appended at the span's end unbolded. A blank list passes null
                // instead.
                SpannableStringBuilder().apply {
                    val boldStart = length
                    append(ResourceUtils2.mContext.resources.getString(com.application.services.partner.R.string.items))
                    append(": ")
                    setSpan(StyleSpan(Typeface.BOLD), boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(it)
                }

            })
        }

        // Each handler receives this sheet, so it can act on this sheet's order.
        binding?.noButton?.let { ViewUtils2.setDebouncedClickListener(it, NoClickHandler(this)) }
        binding?.yesButton?.let { ViewUtils2.setDebouncedClickListener(it, YesClickHandler(this)) }
        binding?.tvTitle?.text = getString(R.string.additional_delivery_partner)
        binding?.ivClose?.let { ViewUtils2.setDebouncedClickListener(it, CloseClickHandler(this)) }



        super.onViewCreated(view, savedInstanceState)
        // The impression is logged only after all views and click handlers have been set up.
        AnalyticsEvent2(
            "screen_impression",
            arrayOf(
                "additional_rider_bottomsheet",
                AppPreferences.getResId(),
                "$orderId",
            )
        ).send()
    }
}
