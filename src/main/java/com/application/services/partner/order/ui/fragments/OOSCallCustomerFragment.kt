/*
 * Shows a two-stage screen that asks the user to call the customer about an order and then offers
 * follow-up actions. The arguments hold an IOOSCallScreenData whose image, texts, item ids and
 * button data fill the views. The order is looked up in the OrdersVM obtained from the hosting
 * activity. Each tap goes to the FragmentNavigator in presenter, which performs order actions,
 * rejection flows and navigation, and AnalyticsEvent2 records most taps. The first main-button tap
 * sends action 8, then showCustomerCalledState swaps texts and buttons; customerCalled keeps that
 * stage across recreation, and later taps accept the order or move on.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.setAppMessage
import com.application.services.partner.order.databinding.ExtraRiderBottomSheetBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

class OOSCallCustomerFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through binding?., so
     * callbacks that arrive after the view is destroyed change nothing on screen.
     */
    var binding: ExtraRiderBottomSheetBinding? = null
    /**
     * Decides which branch the main button takes. It is restored in onCreate and saved in
     * onSaveInstanceState, so a recreated screen returns to the called stage.
     */
    var customerCalled: Boolean = false
    /**
     * Resolved once in onCreate. If it stays null, every order action and loader observer below is
     * skipped and taps only record analytics.
     */
    var orderItem: OrderItem? = null
    var screenData: IOOSCallScreenData? = null
    /**
     * A public property that nothing in this class assigns; while it is null, taps that need it do
     * nothing beyond analytics and view changes.
     */
    var presenter: FragmentNavigator? = null
    /**
     * Counts main-button taps; onResume only checks whether it is above zero. It is not saved, so
     * after recreation only customerCalled carries the stage.
     */
    var tapCount: Int = 0
    var orderId: String = ""
    /**
     * True when the screen data marks the call as mandatory, which hides the reject button in the
     * first stage; its string form is sent with each analytics event.
     */
    var isRejectHidden: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has saved state, so a fresh one starts with customerCalled
        // false.
        savedInstanceState?.let {
            customerCalled = it.getBoolean(PARAM_CUSTOMER_CALLED)
        }
        arguments?.let {
            screenData = it.getParcelable(PARAM_SCREEN_DATA)
            orderId = screenData?.orderId ?: ""
            isRejectHidden = screenData?.callCustomerMandatory ?: false
        }
        // Falls back to the view model's currentOrder when no order matches orderId; this runs
        // before the view exists, so onViewCreated can already read the status.
        orderItem = activity?.let {
            val ordersVM = OrdersVM.getInstance(it)
            ordersVM.getOrderById(orderId) ?: ordersVM.currentOrder
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            OrderR.layout.fragment_oos_call_customer,
            container,
            false
        )
        // The same root is also bound as TitleBarBinding in onViewCreated, so both bindings read
        // views from one layout.
        binding = ExtraRiderBottomSheetBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        // Cleared before super so that later listeners and delayed posts find null instead of
        // views from a destroyed hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning from the back stack records the impression
        // again.
        val analyticsTracker =
            AnalyticsEvent2(
                "screen_impression",
                "oos_call_customer",
                AppPreferences.getResId(),
                orderId,
                orderItem?.status,
                isRejectHidden.toString()
            )
        analyticsTracker.track()

        // The back tap reaches presenter only when it also implements ViewInteractionListener;
        // otherwise the safe cast gives null and the tap is ignored.
        TitleBarBinding.bind(view).apply {
            backButton.apply {
                visibility = View.VISIBLE
                ViewUtils2.setSafeOnClickListener(this) {
                    (presenter as? ViewInteractionListener)
                        ?.onBackClicked()
                }
            }
            ViewUtils2.setSafeOnClickListener(closeButton) {
                presenter?.closeScreen(source = "oos_call_customer")
            }
            titleText.text = getCallCustomerLabel()
        }

        binding?.apply {
            ZImageLoader.o(
                ivMain,
                screenData?.imageUrl,
                null
            )
            setAppMessage(
                tvSaveTitle,
                screenData?.title
            )
            setAppMessage(
                tvSaveSubtitle,
                screenData?.subtitle
            )
            // First-stage rule only; showCustomerCalledState makes the reject button visible
            // whatever this flag says.
            btnRejectOrder.visibility =
                if (isRejectHidden) View.GONE else View.VISIBLE
            val phoneIcon =
                ResourceUtils2.mContext.resources.getString(R.string.iconfont_phone_filled)
            val iconColor =
                ResourceUtils2.mContext.resources.getColor(
                    R.color.sushi_white,
                    ResourceUtils2.mContext.theme
                )
            // Label followed by the phone icon glyph
            btnCallCustomer.text =
                ColorParser.getTextWithIcon(
                    requireContext(),
                    getCallCustomerLabel(),
                    ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_600).toInt(),
                    phoneIcon,
                    iconColor
                )
            // showCustomerCalledState makes this button visible; it sends the same action 8 as the
            // first main-button tap but leaves customerCalled unchanged.
            val titleBtn = getCallCustomerLabel()
            btnCallCustomerSecondary.text = titleBtn
            ViewUtils2.setSafeOnClickListener(btnCallCustomerSecondary) {
                // The app id argument is filled only while the fragment has a context: the TAG
                // receiver is ignored, and the chain yields null once the fragment is detached.
                AnalyticsEvent2(
                    "call_customer_secondary_tap",
                    "oos_call_customer",
                    AppPreferences.getResId(),
                    orderId,
                    AppUtils.TAG.let { context }?.let { AppPreferences.getAppId() },
                    orderItem?.status,
                    isRejectHidden.toString()
                ).track()
                // Needs both the order and a presenter; without either the tap only records the
                // event.
                orderItem?.let {
                    presenter?.let { it1 ->
                        it1.performOrderAction(
                            8,
                            item = it,
                            source = "oos_call_customer"
                        )
                    }
                }
            }
            ViewUtils2.setSafeOnClickListener(btnRejectOrder) {
                orderItem?.let { orderItem ->
                    val rejectionInfo = presenter?.getOrderRejectionInfo()
                    // With no reject reasons from the presenter, or no presenter at all, the order
                    // is rejected directly with the screen's item ids; when reasons exist, the
                    // presenter's rejection flow opens instead.
                    if (rejectionInfo?.rejectReasons == null) {
                        // The extra "true" marks the direct rejection; the post-action right text
                        // sends "false" with the same event name.
                        AnalyticsEvent2(
                            "reject_oos_call_customer",
                            "oos_call_customer",
                            AppPreferences.getResId(),
                            orderId,
                            AppUtils.TAG.let { context }?.let { AppPreferences.getAppId() },
                            orderItem.status,
                            isRejectHidden.toString(),
                            true.toString()
                        ).track()
                        // Bound to viewLifecycleOwner and added again on each tap; every loading
                        // event from the order hides the progress loader.
                        orderItem.loadingLD.observeEvent(viewLifecycleOwner) {
                            binding?.pbLoader?.visibility = View.GONE
                        }
                        // Nothing is dispatched when itemIds is empty. The position is -1 only
                        // when there are no arguments; if arguments exist without "item_pos",
                        // Bundle.getInt returns 0.
                        screenData?.let { data ->
                            data.itemIds.takeIf { it.isNotEmpty() }?.let { reasons ->
                                presenter?.dispatchOrderActionWithList(
                                    data.rejectionMessageId,
                                    arguments?.getInt("item_pos") ?: -1,
                                    orderItem,
                                    reasons.toList(),
                                    true
                                )
                            }
                        }
                    } else {
                        // Opens the flow before tracking, and this event carries no
                        // direct-rejection flag.
                        presenter?.openRejectionFlow(
                            screenData?.rejectionMessageId,
                            screenData?.itemIds
                        )

                        AnalyticsEvent2(
                            "reject_oos_call_customer",
                            "oos_call_customer",
                            AppPreferences.getResId(),
                            orderId,
                            AppUtils.TAG.let { context }?.let { AppPreferences.getAppId() },
                            orderItem.status,
                            isRejectHidden.toString()
                        ).track()
                    }
                }
            }
            ViewUtils2.setSafeOnClickListener(btnCallCustomer) {
                // Counted before branching, so onResume sees the tap even if the one-second switch
                // has not run yet.
                tapCount++
                if (customerCalled) {
                    AnalyticsEvent2(
                        "call_customer_accept_tap",
                        "oos_call_customer",
                        AppPreferences.getResId(),
                        orderId,
                        AppUtils.TAG.let { context }?.let { AppPreferences.getAppId() },
                        orderItem?.status,
                        isRejectHidden.toString()
                    ).track()
                    // A "NEW" order is accepted with action 1; any other status ends this screen
                    // through feedback or close.
                    if (orderItem?.status == "NEW") {
                        orderItem?.let {
                            it.loadingLD.observeEvent(viewLifecycleOwner) {
                                binding?.pbLoader?.visibility = View.GONE
                            }
                            presenter?.let { presenter ->
                                presenter.performOrderAction(
                                    1,
                                    item = it,
                                    source = "oos_call_customer"
                                )
                            }
                        }
                    } else {
                        // closeScreen runs when there is no rejectionFeedbackInfo; unlike the
                        // close button, it is called without a source.
                        screenData
                            ?.rejectionFeedbackInfo
                            ?.let {
                                presenter?.showRejectionFeedback(it)
                            }
                            ?: presenter?.closeScreen()
                    }
                } else {
                    // Posted on the barrier view, so it runs on the main thread after 1000 ms; if
                    // the view is gone by then, only the flag changes.
                    barrier.postDelayed({ showCustomerCalledState() }, 1000)
                    AnalyticsEvent2(
                        "call_customer_tap",
                        "oos_call_customer",
                        AppPreferences.getResId(),
                        orderId,
                        AppUtils.TAG.let { context }?.let { AppPreferences.getAppId() },
                        orderItem?.status,
                        isRejectHidden.toString()
                    ).track()
                    // Sent right after the post, so the stage switch happens whatever the
                    // presenter does with action 8.
                    orderItem?.let {
                        presenter?.let { it1 ->
                            it1.performOrderAction(
                                8,
                                item = it,
                                source = "oos_call_customer"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        // The main button posts the switch to the called state one second after a tap. If the
        // fragment resumes first, this switches now. A recreated screen with the saved flag set
        // switches here too. Running the switch twice sets the same state again.
        if (customerCalled || tapCount > 0) {
            showCustomerCalledState()
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the flag is saved; tapCount and the views are rebuilt, and onResume restores the
        // called stage from this value.
        outState.putBoolean(PARAM_CUSTOMER_CALLED, customerCalled)
        super.onSaveInstanceState(outState)
    }

    // Switches the screen to the actions offered once the customer has been called
    fun showCustomerCalledState() {
        // Set before touching binding, so the stage is remembered even when no view exists.
        customerCalled = true
        binding?.apply {
            btnCallCustomerSecondary.visibility = View.VISIBLE
            // Shown even when isRejectHidden hid it in the first stage.
            btnRejectOrder.visibility = View.VISIBLE
            setAppMessage(
                tvSaveTitle,
                screenData?.callCustomerPostActionTitle
            )
            setAppMessage(
                tvSaveSubtitle,
                screenData?.callCustomerPostActionSubTitle
            )
            // The reject button now takes its look from negativeActionButtonData.
            ViewUtils2.bindButtonData(
                btnRejectOrder,
                screenData?.negativeActionButtonData
            )
            // Example: status "NEW" gives accept_orders on a green button; any other status gives
            // continue_packing for store or alcobev accounts and continue_preparing otherwise,
            // with the colour left unchanged.
            val newOrder = orderItem?.status == "NEW"
            val newTitle =
                ResourceUtils2.mContext.resources.getString(R.string.accept_orders).takeIf { newOrder }
                    ?: ResourceUtils2.mContext.resources.getString(
                        if (AppPreferences.isStore() || AppPreferences.isAlcobev()) {
                            R.string.continue_packing
                        } else {
                            R.string.continue_preparing
                        }
                    )
            btnCallCustomer.apply {
                text = newTitle
                // The new plain text already drops the phone glyph built into the earlier label;
                // this also clears any compound drawables.
                setCompoundDrawables(null, null, null, null)
                if (newOrder) {
                    setButtonColor(
                        ResourceUtils2.mContext.resources.getColor(
                            R.color.sushi_green_500,
                            ResourceUtils2.mContext.theme
                        )
                    )
                }
            }
            bottomActionBtn.apply {
                // Despite the top and bottom names, these hold the left and right texts of
                // callCustomerPostActionBtnData and fill the left and right views.
                val topRefundData =
                    screenData
                        ?.callCustomerPostActionBtnData
                        ?.leftText
                val bottomRefundData =
                    screenData
                        ?.callCustomerPostActionBtnData
                        ?.rightText
                twoTextHorizontalLeftText.apply {
                    ViewUtils2
                        .setTextData(
                            twoTextHorizontalLeftText,
                            topRefundData
                                ?.getTextData()
                                ?.apply {
                                    layoutConfigData =
                                        LayoutConfigData.ofBasePaddings()
                                }
                        )
                }
                twoTextHorizontalRightText.apply {
                    ViewUtils2.setTextData(
                        this,
                        bottomRefundData
                            ?.getTextData()
                            ?.apply {
                                layoutConfigData =
                                    LayoutConfigData.ofBasePaddings()
                            }
                    )
                    // Only the right text is clickable, and a tap acts only when its click action
                    // type is "api"; any other type does nothing.
                    ViewUtils2.setSafeOnClickListener(twoTextHorizontalRightText) {
                        if (bottomRefundData?.getClickAction()?.type == "api") {
                            // A one-element list holding 1 is passed as gtmEventList, together
                            // with state false.
                            val rvGtmTrackEventList = ArrayList<Int>()
                            rvGtmTrackEventList.add(1)
                            presenter?.onPostActionClicked(
                                source = "oos_call_customer",
                                gtmEventList = rvGtmTrackEventList,
                                state = false
                            )
                            AnalyticsEvent2(
                                "reject_oos_call_customer",
                                "oos_call_customer",
                                AppPreferences.getResId(),
                                orderId,
                                AppUtils.TAG.let { this@OOSCallCustomerFragment.context }
                                    ?.let { AppPreferences.getAppId() },
                                orderItem?.status,
                                isRejectHidden.toString(),
                                false.toString()
                            ).track()
                        }
                    }
                }
                root.apply {
                    val transparentColor =
                        ResourceUtils2.mContext.resources.getColor(
                            R.color.color_transparent,
                            ResourceUtils2.mContext.theme
                        )
                    val borderColor =
                        ResourceUtils2.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            ResourceUtils2.mContext.theme
                        )
                    // Gives the bar a transparent fill with a border in colorSecondaryVariant.
                    ViewUtils2
                        .applyBgConfig(
                            root,
                            BgConfigData(
                                bgColor = transparentColor,
                                strokeColor = borderColor
                            )
                        )
                    // Hidden only when both values are null or blank; for example, a blank left
                    // value and a right value "Refund" keep the bar visible.
                    visibility =
                        if (topRefundData?.getValue().isNullOrBlank()
                            && bottomRefundData?.getValue().isNullOrBlank()
                        ) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }
        }
    }

    companion object {
        /**
         * Saved-state key for customerCalled, read back in onCreate.
         */
        const val PARAM_CUSTOMER_CALLED = "is_customer_called"
        /**
         * Argument key under which the caller puts the parcelable screen data.
         */
        const val PARAM_SCREEN_DATA = "call_screen_data"
        /**
         * Supplies the title bar text, the main button label and the secondary button label. Store
         * or alcobev accounts get the support-call string, all others the call-customer string.
         */
        fun getCallCustomerLabel(): String {
            // Uses the shared ResourceUtils2 context, so the companion can build the label without
            // a fragment instance.
            val context = ResourceUtils2.mContext
            val resId =
                if (AppPreferences.isStore() || AppPreferences.isAlcobev()) {
                    R.string.call_zomato_support
                } else {
                    R.string.call_customer
                }
            return context.getString(resId)
        }
    }
}
