/*
 * Runs a guided tour screen built from a mock order card, a mock tab bar and a step-details panel.
 * onCreateView inflates the layout and stores the bindings. onViewCreated fills the card from the
 * view model's orderDetails, then applies each currentStep through updateTabState. updateTabState
 * switches on the step's tab id to set the tab counters, which card parts are shown, where the
 * panel is anchored and which slide-in, if any, is posted. The bindings are cleared in
 * onDestroyView, and every method returns early once they are null.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.order.databinding.BillRowBinding
import com.application.services.partner.order.databinding.OrderCardBinding
import com.application.services.partner.utils.RoleStrings
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.FragmentOrderTourBinding
import com.application.services.partner.zmfeaturetour.model.TourStep
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import com.application.services.partner.R as PartnerR

class OrderTourFragment : TourBaseFragment() {

    /**
     * Set only at the end of onCreateView and cleared in onDestroyView; methods return early while
     * it is null, so a call made after the view is gone changes nothing.
     */
    var binding: FragmentOrderTourBinding? = null
    /**
     * Kept apart from the root binding so updateTabTag can reach the status tag directly.
     */
    var orderInfoBinding: OrderCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootBinding = FragmentOrderTourBinding.inflate(inflater, container, false)
        // The status tag is made visible here because updateTabTag only changes its text and
        // color, never its visibility.
        orderInfoBinding = OrderCardBinding.bind(rootBinding.orderCard.root).apply {
            statusTag.visibility = View.VISIBLE
            deliveryTag.text = ResourceUtils.getString(PartnerR.string.self_delivery)
        }
        // Tab 1 starts red, which marks it as the selected tab in the mock bottom bar.
        rootBinding.bottomTabs.iconTab1.setTextColor(ResourceUtils.getColor(PartnerR.color.sushi_red_500))
        rootBinding.bottomTabs.tvTab1.setTextColor(ResourceUtils.getColor(PartnerR.color.sushi_red_500))

        rootBinding.imgNavDrawer.setClickListener {
            // Clicks on the drawer icon act only on the "more_tab" step; on any other step, or
            // when there is no step yet, they are ignored.
            val currentTabId = getViewModel().currentStep.value?.getTabId()
            if (currentTabId == "more_tab") {
                getViewModel().onNavDrawerClicked()
            }
        }
        binding = rootBinding
        return rootBinding.root
    }

    /**
     * Fills the card once from orderDetails; nothing changes if the view or the details are
     * missing. Step-specific text is later overwritten by updateTabState.
     */
    fun bindOrderDetails() {
        val binding = binding ?: return
        val orderDetails = getViewModel().orderDetails ?: return
        with(binding.orderCard) {
            tvOrderItem.setTextOrHide(orderDetails.getDishTitle())
            tvOrderItem2.setTextOrHide(orderDetails.getDishSubtitle())
            tvOrderPrice.setTextOrHide(orderDetails.getPrice())
            tvOrderPrice2.setTextOrHide(orderDetails.getAddedItemsPrice())
            // BillRowBinding and OrderCardBinding are both bound to the same card root, so their
            // views are looked up inside that one view tree.
            val billRowBinding = BillRowBinding.bind(binding.orderCard.root)
            billRowBinding.leftText.setTextOrHide(orderDetails.getBillingTotal())
            billRowBinding.leftTag.setTextOrHide(ResourceUtils.getString(PartnerR.string.paid))

            val cardBinding = OrderCardBinding.bind(binding.orderCard.root)
            cardBinding.orderIdText.setTextOrHide(orderDetails.getOrderNumber())
            cardBinding.textSwitcher.setText(orderDetails.getDeliveryTimeText())
            cardBinding.orderCountText.setTextOrHide(orderDetails.getOrderCountText())
            cardBinding.customerTag.visibility = View.GONE

            // Falls back to the generic rider string when the order has no delivery partner name.
            val deliveryPartner = orderDetails.getDeliveryPartnerName() ?: ResourceUtils.getString(PartnerR.string.rider)
            tvRiderArriving.setTextOrHide(ResourceUtils.getFormattedString(PartnerR.string.rider_on_his_way, deliveryPartner))
            tvRiderPickupMsg.text = RoleStrings.getStringForFoodRole(PartnerR.string.handover_food_now)
            // Fixed pickup time of 126 seconds; formatElapsedTime renders it as "02:06".
            tvRiderPickupTime.text = ResourceUtils.getFormattedString(PartnerR.string.time_in_mins_str, DateUtils.formatElapsedTime(126L))
            tvRiderOtpHeader.setTextOrHide(orderDetails.getFoodTakeoutTimerText())
            tvQuestion.setTextOrHide(orderDetails.getRBTFeedback())
            btnFeedback1.setClickListener(Feedback1ClickListener(this@OrderTourFragment))
            btnFeedback2.setClickListener(Feedback2ClickListener(this@OrderTourFragment))
            btnRBTFeedbackSubmit.setClickListener(FeedbackSubmitClickListener(this@OrderTourFragment))
            // Process time is in seconds. For example, 300 becomes 300000 ms, so the expiry is
            // 300000 ms after this call, and each new call restarts the countdown.
            btnPositive.expiryDuration = TimeUnit.SECONDS.toMillis(orderDetails.getProcessTime())
            btnPositive.expiryUnixTime = System.currentTimeMillis() + btnPositive.expiryDuration
            btnPositive.buttonColor = ResourceUtils.getColor(PartnerR.color.sushi_blue_500)
            btnPositive.progressButtonType = 2
            btnPositive.text = ResourceUtils.getString(PartnerR.string.order_ready)
            btnPositive.setClickListener(PositiveClickListener(this@OrderTourFragment))
            // Started only after the duration, expiry, color, text and listener are set.
            btnPositive.startExpiredCheck()
            // The feedback group and temp-submit block start hidden; updateTabState shows them on
            // the "rider_feedback" and "rider_temp" steps.
            grpRiderFeedback.visibility = View.GONE
            clTempSubmit.visibility = View.GONE
        }
    }

    /**
     * Maps a tab id to the status tag's label and color. "preparing_tab" and "order_ready" get the
     * packing label, "ready_tab" and "rider_temp" get ready, and "picked_up_tab" gets dispatched.
     * Any other id leaves the tag as the previous step set it.
     */
    fun updateTabTag(tabId: String) {
        val statusTag = orderInfoBinding?.statusTag
        when (tabId) {
            "preparing_tab", "order_ready" -> {
                statusTag?.text = RoleStrings.getPackingLabel()
                statusTag?.tagColor = (ResourceUtils.mContext.resources.getColor(PartnerR.color.color_prep_order, ResourceUtils.mContext.theme))
            }

            "ready_tab", "rider_temp" -> {
                statusTag?.text = ResourceUtils.mContext.resources.getString(PartnerR.string.tag_ready)
                statusTag?.tagColor = (ResourceUtils.mContext.resources.getColor(PartnerR.color.color_ready_order, ResourceUtils.mContext.theme))
            }

            "picked_up_tab" -> {
                statusTag?.text = ResourceUtils.mContext.resources.getString(PartnerR.string.tag_dispatched)
                statusTag?.tagColor = (ResourceUtils.mContext.resources.getColor(PartnerR.color.color_picked_up_order, ResourceUtils.mContext.theme))
            }
        }
    }

    /**
     * Both bindings are dropped after super so the fragment holds no views while it has no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        orderInfoBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The card is filled first, so step changes applied afterwards override its base text.
        bindOrderDetails()
        val binding = this.binding ?: return
        binding.resStatusToggle.setOnCheckedChangeListener(ToggleListener(this@OrderTourFragment))
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime rather than
        // the fragment's.
        getViewModel().currentStep.observe(viewLifecycleOwner, TabObserver(binding, this))
        // The step already held is applied at once, so the screen matches it without waiting for a
        // change.
        getViewModel().currentStep.value?.let {
            updateTabState(it)
        }
    }

    /**
     * Reconfigures the screen for one tour step. It first updates the status tag and rider text,
     * then runs the per-step layout switch, then posts the follow-up runnables.
     */
    fun updateTabState(tab: TourStep) {
        val binding = binding ?: return
        // A null tab id skips the tag and rider-text updates, but the switch below still runs and
        // falls to else, which hides the step panel.
        tab.getTabId()?.let { tabId ->
            updateTabTag(tabId)
            this.binding?.let { b ->
                val deliveryPartner = getViewModel().orderDetails?.getDeliveryPartnerName()
                    ?: ResourceUtils.mContext.resources.getString(PartnerR.string.rider)
                b.orderCard.apply {
                    ZImageLoader.o(ivRiderImage, getViewModel().orderDetails?.getDeliveryPartnerImage(), null)
                    // Example: "rider_temp" shows the rider-has-arrived text, "rider_feedback"
                    // shows the picked-up text, and "preparing_tab" falls to else and shows the
                    // on-his-way text.
                    when (tabId) {
                        "ready_tab", "rider_temp" -> {
                            tvRiderArriving.text =
                                ResourceUtils.mContext.resources.getString(PartnerR.string.rider_has_arrived, deliveryPartner)
                        }

                        "picked_up_tab", "rider_feedback" -> {
                            tvRiderArriving.text = ResourceUtils.mContext.resources.getString(
                                PartnerR.string.rider_picked_up_food, deliveryPartner, RoleStrings.getFoodRoleName(false)
                            )
                        }

                        else -> {
                            tvRiderArriving.text =
                                ResourceUtils.mContext.resources.getString(PartnerR.string.rider_on_his_way, deliveryPartner)
                        }
                    }
                }
            }
        }
        val stepDetails = binding.viewStepDetails
        // Made visible on every call, so a later known step undoes the hiding done by the else
        // branch.
        stepDetails.root.visibility = View.VISIBLE
        // The hand arrow is hidden on every step.
        binding.ivHandArrow.visibility = View.GONE
        val stepRoot = stepDetails.root
        // Holds the slide-in animation chosen by the step; it stays null on steps without one, so
        // only the fragment runnable gets posted.
        var slideIn: Lambda<*>? = null

        // Counters read "label (n)", where n is 1 on the tab for this step and 0 on the tab it
        // replaces; for example, "ready_tab" shows the ready label with (1) and the packing label
        // with (0). topToBottom anchors the panel below viewLine or order_toolbar; -1 is
        // ConstraintLayout's UNSET and clears that constraint.
        when (tab.getTabId()) {
            "picked_up_tab" -> {
                binding.btnTabReady.setButtonColor(ResourceUtils.getColor(PartnerR.color.colorTertiaryVariant))
                binding.btnTabReady.text = String.format(
                    "%s (%d)",
                    ResourceUtils.getString(PartnerR.string.tag_ready), 0
                )
                // btnTabPickedup is nullable in the binding, so here it is updated only when it is
                // present.
                binding.btnTabPickedup?.let {
                    it.setButtonColor(ResourceUtils.getColor(PartnerR.color.sushi_red_500))
                    it.text = String.format(
                        "%s (%d)",
                        ResourceUtils.getString(PartnerR.string.tag_dispatched), 1
                    )
                }
                bindStepDetails(stepDetails)
                binding.orderCard.grpRiderFeedback.visibility = View.GONE
                binding.orderCard.grpRiderProgressbar.visibility = View.GONE
                binding.orderCard.clTempSubmit.visibility = View.GONE
                (stepRoot.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToBottom = R.id.viewLine
                    // Assigning the params back is what makes the view pick up the changed
                    // constraint.
                    stepRoot.layoutParams = it
                }
            }

            "ready_tab" -> {
                binding.btnTabReady.setButtonColor(ResourceUtils.getColor(PartnerR.color.sushi_red_500))
                binding.btnTabReady.text = String.format(
                    "%s (%d)",
                    ResourceUtils.getString(PartnerR.string.tag_ready), 1
                )
                binding.btnTabPreparing.setButtonColor(ResourceUtils.getColor(PartnerR.color.colorTertiaryVariant))
                binding.btnTabPreparing.text =
                    String.format("%s (%d)", RoleStrings.getPackingLabel(), 0)
                bindStepDetails(stepDetails)
                binding.orderCard.grpRiderProgressbar.visibility = View.VISIBLE
                binding.orderCard.btnPositive.visibility = View.GONE
                binding.orderCard.clTempSubmit.visibility = View.GONE
                (stepRoot.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToBottom = R.id.viewLine
                    stepRoot.layoutParams = it
                }
            }

            "rider_temp" -> {
                binding.btnTabReady.setButtonColor(ResourceUtils.getColor(PartnerR.color.sushi_red_500))
                binding.btnTabReady.text = String.format(
                    "%s (%d)",
                    ResourceUtils.getString(PartnerR.string.tag_ready), 1
                )
                binding.btnTabPickedup!!.setButtonColor(ResourceUtils.getColor(PartnerR.color.colorTertiaryVariant))
                binding.btnTabPickedup!!.text = String.format(
                    "%s (%d)",
                    ResourceUtils.getString(PartnerR.string.tag_dispatched), 0
                )
                bindStepDetails(stepDetails)
                // The temp-submit block is shown only on this step; the "picked_up_tab",
                // "ready_tab" and bindOrderDetails paths hide it.
                binding.orderCard.clTempSubmit.visibility = View.VISIBLE
                (stepRoot.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToBottom = -1
                    stepRoot.layoutParams = it
                }
                slideIn = RiderTempSlideIn(binding)
            }

            "rider_details" -> {
                // The card and rider card are shown again, undoing the hiding done by "toggle_on"
                // and "preparing_tab".
                binding.orderCard.root.visibility = View.VISIBLE
                binding.orderCard.riderCard.visibility = View.VISIBLE
                binding.ivBanner.visibility = View.GONE
                binding.orderCard.btnPositive.visibility = View.GONE
                (stepRoot.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToBottom = -1
                    stepRoot.layoutParams = it
                }
                bindStepDetails(stepDetails)
            }

            "rider_feedback" -> {
                bindStepDetails(stepDetails)
                binding.orderCard.grpRiderFeedback.visibility = View.VISIBLE
                (stepRoot.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToBottom = -1
                    stepRoot.layoutParams = it
                }
                slideIn = RiderFeedbackSlideIn(binding)
            }

            "more_tab" -> {
                bindStepDetails(stepDetails)
                (stepRoot.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToBottom = R.id.order_toolbar
                    stepRoot.layoutParams = it
                }
                slideIn = MoreTabSlideIn(binding)
            }

            "toggle_on" -> {
                // The restaurant toggle is reset to unchecked and made clickable; its listener was
                // set in onViewCreated.
                binding.resStatusToggle.apply {
                    isChecked = false
                    isClickable = true
                }
                // On this step the banner replaces the order card, and the banner image comes from
                // the view model's banner URL.
                binding.orderCard.root.visibility = View.GONE
                binding.ivBanner.visibility = View.VISIBLE
                ZImageLoader.o(binding.ivBanner, getViewModel().banner?.imageUrl, null)
                (stepRoot.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToBottom = R.id.order_toolbar
                    stepRoot.layoutParams = it
                }
                slideIn = ToggleOnSlideIn(binding)
                bindStepDetails(stepDetails)
            }

            "preparing_tab" -> {
                binding.orderCard.root.visibility = View.VISIBLE
                // The rider card is hidden so only order contents show while the order is being
                // prepared.
                binding.orderCard.riderCard.visibility = View.GONE
                binding.orderCard.btnPositive.visibility = View.GONE
                binding.ivBanner.visibility = View.GONE
                (stepRoot.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToBottom = -1
                    stepRoot.layoutParams = it
                }
                bindStepDetails(stepDetails)
            }

            "new_order_receive" -> {
                // Only the panel contents are refreshed; the card visibility and panel anchor stay
                // as the previous step left them.
                bindStepDetails(stepDetails)
            }

            "order_ready" -> {
                binding.btnTabPreparing.setButtonColor(ResourceUtils.getColor(PartnerR.color.sushi_red_500))
                binding.btnTabPreparing.text =
                    String.format("%s (%d)", RoleStrings.getPackingLabel(), 1)
                binding.btnTabReady.setButtonColor(ResourceUtils.getColor(PartnerR.color.colorTertiaryVariant))
                binding.btnTabReady.text = String.format(
                    "%s (%d)",
                    ResourceUtils.getString(PartnerR.string.tag_ready), 0
                )
                bindStepDetails(stepDetails)
                binding.orderCard.grpRiderProgressbar.visibility = View.GONE
                binding.orderCard.btnPositive.visibility = View.VISIBLE
                (stepRoot.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToBottom = -1
                    stepRoot.layoutParams = it
                }
                slideIn = OrderReadySlideIn(binding)
            }

            else -> {
                // An unknown id, or a null one, hides only the panel; the card and tab counters
                // keep their last state.
                stepRoot.visibility = View.GONE
            }
        }

        // Both runnables go on the root view's queue, so they run after this call returns, in the
        // order they were posted: the fragment runnable first, then the slide-in.
        binding.root.post(FragmentPostRunnable(this@OrderTourFragment, 2))
        slideIn?.let {
            binding.root.post(FunctionRunnable(it, 1))
        }
    }

    companion object {
        /**
         * Takes no arguments; the tour state comes from the view model reached through
         * getViewModel.
         */
        fun newInstance() = OrderTourFragment()
    }
}
