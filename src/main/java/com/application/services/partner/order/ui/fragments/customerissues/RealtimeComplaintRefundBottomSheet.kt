/*
 * Shows a bottom sheet for a customer complaint about an order, in one of three states (post
 * refund, dismiss complaint, refunding) chosen by a string passed in the arguments. newInstance
 * packs the order id, the state and a parcelable set of per-state screen data into the arguments,
 * and holds the callback as a field. onCreateView builds the view binding, onViewCreated reads the
 * state, and renderScreen fills the title, text, image and up to two buttons from the matching
 * block of screen data. Dismissing the sheet in the dismiss-complaint state runs handleDenyRefund.
 * That method asks the support feature module for live data and observes it, either running the
 * configured click action or closing the sheet.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBindings
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.order.databinding.RealtimeComplaintRefundBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.ui.fragments.CloseClickListener
import com.application.services.partner.order.ui.fragments.NewOrdersListFragment
import com.application.services.partner.order.ui.fragments.ShowProgressRunnable
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RealtimeRefundActionData
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.FragmentHost
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.dynamicfeatures.SplitFeatureManager
import com.application.services.partner.utils.dynamicfeatures.SupportDetailsNavigator
import com.application.services.partner.utils.dynamicfeatures.getFeatureNavigator
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.math.max
import kotlin.math.roundToInt
import com.application.services.partner.R as PartnerR

/**
 * Acts as the sheet fragment, as a FragmentHost whose lifecycle owner is the view's, and as the
 * receiver of click-action callbacks from its own ClickActionHandler.
 */
class RealtimeComplaintRefundBottomSheet : BaseBottomSheetFragment(), FragmentHost, ClickActionHandler.ClickActionCallbacks {

    companion object {
        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_UI_DATA = "arg_ui_data"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"
        private const val ARG_SCREEN_STATE = "arg_screen_state"
        /**
         * Every instance built by newInstance stores this value as its source screen.
         */
        private const val SOURCE_NEW_ORDERS_SCREEN = "new_orders_screen"
        private const val SCREEN_NAME = "realtime_complaint_refund_bottom_sheet"
        private const val SCREEN_POST_REFUND = "post_refund"
        private const val SCREEN_DISMISS_COMPLAINT = "dismiss_complaint"
        private const val SCREEN_STATE_REFUNDING = "state_refunding"
        /**
         * Name of the feature module that handleDenyRefund asks getFeatureNavigator for.
         */
        private const val FEATURE_SUPPORT = "zmfeaturesupport"
        /**
         * Passed as the last argument of getSupportLiveData when a refund is denied.
         */
        private const val REJECTED = "rejected"
        private const val DENY_REFUND_BTN_TAP = "deny_refund_btn_tap"

        /**
         * The callback goes into a field rather than the arguments bundle, because only the id,
         * the state and the parcelable data are written to the bundle.
         */
        fun newInstance(
            orderId: String?,
            screenState: String?,
            uiData: RealtimeRefundActionData,
            callback: NewOrdersListFragment.RealtimeRefundSheetCallback
        ): RealtimeComplaintRefundBottomSheet {
            val fragment = RealtimeComplaintRefundBottomSheet()
            val args = Bundle()
            args.putString(ARG_ORDER_ID, orderId)
            args.putString(ARG_SOURCE_SCREEN, SOURCE_NEW_ORDERS_SCREEN)
            args.putString(ARG_SCREEN_STATE, screenState)
            args.putParcelable(ARG_UI_DATA, uiData)
            fragment.callback = callback
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Empty until onViewCreated copies it from the arguments. An unknown or missing state matches
     * no branch in renderScreen, so the sheet shows an empty title and no text, image or button
     * data.
     */
    var screenState: String = ""

    var callback: SheetCallback? = null

    var binding: RealtimeComplaintRefundBinding? = null
    var layoutBinding: TitleBarBinding? = null
    var animator: ValueAnimator? = null

    val orderId by lazy { arguments?.getString(ARG_ORDER_ID) }
    val uiData by lazy { arguments?.getParcelable<RealtimeRefundActionData>(ARG_UI_DATA) }
    /**
     * Resolved once, on first use, through the callback. If the callback is null at that moment,
     * the value stays null for the life of the fragment.
     */
    val orderItem by lazy { callback?.findOrderItem(orderId) }
    /**
     * Routes click actions back to this fragment under SCREEN_NAME. The host is null when the
     * activity is not a ViewHost.
     */
    val clickActionHandler by lazy { ClickActionHandler(activity as? ViewHost, this, SCREEN_NAME) }
    val featureManager by lazy { SplitFeatureManager.getInstance(requireContext()) }

    override val sheetLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /**
     * Only the dismiss-complaint state treats a dismissal as a refund denial. Other states close
     * without side effects.
     */
    override fun onDismissed() {
        if (screenState == SCREEN_DISMISS_COMPLAINT) handleDenyRefund()
    }

    /**
     * The value itself is ignored, and only the current state decides what happens. In the
     * dismiss-complaint state the callback is told before the sheet closes. The post-refund state
     * just closes, and the refunding state does nothing.
     */
    override fun onValueSelected(value: String?) {
        when (screenState) {
            SCREEN_DISMISS_COMPLAINT -> {
                callback?.onSheetDismissed(orderId)
                dismissAllowingStateLoss()
            }

            SCREEN_POST_REFUND -> dismissAllowingStateLoss()
        }
    }

    /**
     * Never peeks below half the screen height. For example, on a 2000 px tall display, a view
     * measuring 800 px peeks at 1000 px, while one measuring 1400 px peeks at its full 1400 px.
     */
    override fun computePeekHeight(view: View): Int {
        val measuredHeight = view.measuredHeight
        val displayMetrics = ResourceUtils2.mContext.resources.displayMetrics
        return max(measuredHeight, (displayMetrics.heightPixels * 0.5f).roundToInt())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.bottom_sheet_realtime_complaint_refund, container, false)

        // Every listed child is required; a missing one fails with its resource name.
        fun <T : View> requireChildView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(rootView, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }

        // Looked up only so that a layout missing the barrier fails here. The separator at the
        // next check is treated the same way, and neither is kept in the binding.
        requireChildView<Barrier>(R.id.actionBtnBarrier)
        val btnNegative = requireChildView<SushiButton>(R.id.btnNegative)
        val btnPositive = requireChildView<SushiButton>(R.id.btnPositive)
        val grpProgressbar = requireChildView<Group>(R.id.grpProgressbar)
        val imageView = requireChildView<ImageView>(R.id.imageView)
        val imageWithSubtitleCl = requireChildView<ConstraintLayout>(R.id.imageWithSubtitleCl)
        val llButtonContainer = requireChildView<LinearLayout>(R.id.llButtonContainer)
        val pbLoader = requireChildView<FrameLayout>(R.id.pbLoader)
        val pbRefund = requireChildView<ProgressBar>(R.id.pbRefund)
        requireChildView<View>(R.id.separatorLine)
        val tvCancel = requireChildView<SushiTextView>(R.id.tvCancel)
        val tvSubTitle = requireChildView<SushiTextView>(R.id.tvSubTitle)
        val tvTopTitle = requireChildView<SushiTextView>(R.id.tvTopTitle)

        // The root must be a ConstraintLayout, or the cast throws.
        binding = RealtimeComplaintRefundBinding(
            rootView as ConstraintLayout,
            btnNegative,
            btnPositive,
            grpProgressbar,
            imageView,
            imageWithSubtitleCl,
            llButtonContainer,
            pbLoader,
            pbRefund,
            tvCancel,
            tvSubTitle,
            tvTopTitle
        )

        return binding?.root
    }

    /**
     * Stops the animator and drops its listeners before the bindings and callback are cleared, so
     * no later update touches a released view or host.
     */
    override fun onDestroyView() {
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator = null
        binding = null
        layoutBinding = null
        callback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the title bar from the same root view, so the sheet layout must contain the title
        // bar's views.
        layoutBinding = TitleBarBinding.bind(view)
        layoutBinding?.closeButton?.setOnClickListener(CloseClickListener(this, 1))

        screenState = arguments?.getString(ARG_SCREEN_STATE).orEmpty()
        arguments?.getString(ARG_SOURCE_SCREEN)

        renderScreen()
    }

    /**
     * Each state collects its own fields into local defaults, and one shared block then applies
     * them, so fields a state does not set fall back to empty or null.
     */
    fun renderScreen() {
        var title = ""
        var topTitle: TextData? = null
        var subtitle: TextData? = null
        var image: ImageData? = null
        var positiveButton: ButtonData? = null
        var negativeButton: ButtonData? = null
        var verticalBias = 0f

        when (screenState) {
            SCREEN_POST_REFUND -> {
                val postRefundScreenData = uiData?.postRefundScreenData
                if (postRefundScreenData != null) {
                    title = StringUtils.nullToEmpty(postRefundScreenData.title?.getValue())
                    topTitle = postRefundScreenData.topTitle?.getTextData()
                    subtitle = postRefundScreenData.subtitle?.getTextData()
                    image = postRefundScreenData.image?.toImageData()
                    positiveButton = postRefundScreenData.button?.buildButtonData()
                }
                // A bias of 0.5 centres the image-and-subtitle block vertically after a refund.
                // The other states pin it to the top with 0.
                verticalBias = 0.5f
            }

            SCREEN_DISMISS_COMPLAINT -> {
                val dismissActionScreenData = uiData?.dismissActionScreenData
                if (dismissActionScreenData != null) {
                    title = StringUtils.nullToEmpty(dismissActionScreenData.title?.getValue())
                    topTitle = dismissActionScreenData.topTitle?.getTextData()
                    image = dismissActionScreenData.image?.toImageData()
                    positiveButton = dismissActionScreenData.positiveButton?.buildButtonData()
                    negativeButton = dismissActionScreenData.negativeButton?.buildButtonData()
                }
                verticalBias = 0f
            }

            SCREEN_STATE_REFUNDING -> {
                val refundScreenData = uiData?.refundScreenData
                if (refundScreenData != null) {
                    title = StringUtils.nullToEmpty(refundScreenData.title?.getValue())
                    topTitle = refundScreenData.topTitle?.getTextData()
                    image = refundScreenData.image?.toImageData()
                    positiveButton = refundScreenData.button?.buildButtonData()
                }
                // Posting defers the progress runnable until the bar has been attached and laid
                // out. Only the refunding state wires the cancel text and shows the progress
                // group.
                binding?.pbRefund?.post(ShowProgressRunnable(this, 2))
                binding?.tvCancel?.let { ViewUtils2.setSafeClickListener(it, CancelClickListener(this)) }
                binding?.grpProgressbar?.visibility = View.VISIBLE
                verticalBias = 0f
            }
        }

        layoutBinding?.titleText?.let { ViewUtils2.bindText(it, title) }

        binding?.apply {
            val isScreenRefunding = screenState == SCREEN_STATE_REFUNDING
            // Recomputed here for every state, so the progress group is hidden whenever the state
            // is not refunding.
            grpProgressbar.visibility = if (isScreenRefunding) View.VISIBLE else View.GONE
            imageWithSubtitleCl.layoutParams = (imageWithSubtitleCl.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.verticalBias = verticalBias
            }
            ViewUtils2.setTextData(tvTopTitle, topTitle?.copy(layoutConfigData = LayoutConfigData.ofBasePaddings().copy(paddingTop = PartnerR.dimen.sushi_spacing_extra)))
            ViewUtils2.setTextData(tvSubTitle, subtitle?.copy(layoutConfigData = LayoutConfigData.ofBasePaddings().copy(paddingTop = PartnerR.dimen.sushi_spacing_extra)))
            ViewUtils2.setImageData(imageView, image?.copy(layoutConfigData = LayoutConfigData.ofBaseMargins()))
            // The two buttons get a small gap toward each other only when both exist. For example,
            // with both present each gets sushi_spacing_mini, but a lone negative button gets only
            // sushi_spacing_femto.
            ViewUtils2.bindButtonData(btnNegative, negativeButton?.copy(layoutConfigData = LayoutConfigData(marginEnd = if (positiveButton != null) PartnerR.dimen.sushi_spacing_mini else PartnerR.dimen.sushi_spacing_femto, gravity = Gravity.CENTER)))
            ViewUtils2.bindButtonData(btnPositive, positiveButton?.copy(layoutConfigData = LayoutConfigData(marginStart = if (negativeButton != null) PartnerR.dimen.sushi_spacing_mini else PartnerR.dimen.sushi_spacing_femto, gravity = Gravity.CENTER)))
            // Hides the row when bindButtonData has left neither button visible.
            llButtonContainer.visibility = if (btnPositive.visibility == View.VISIBLE || btnNegative.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }

        // Both listeners are attached in every state, whether or not the button received data.
        binding?.apply {
            ViewUtils2.setSafeClickListener(btnPositive, AddDisputeAction(this@RealtimeComplaintRefundBottomSheet))
            ViewUtils2.setSafeClickListener(btnNegative, DenyRefundAction(this@RealtimeComplaintRefundBottomSheet))
        }

        // One impression is sent on every render, with the state and the order's issue type, which
        // is null when no order item was found.
        AnalyticsEvent2(
            "screen_impression",
            arrayOf(
                SCREEN_NAME,
                MerchantPrefs.getResId(),
                screenState,
                orderId,
                orderItem?.serviceRecovery?.customerIssue?.issueType
            )
        ).send()
    }

    /**
     * If the support module has no navigator, or it is not a SupportDetailsNavigator, no request
     * is made. The click analytics event is still sent either way.
     */
    fun handleDenyRefund() {
        getFeatureNavigator(featureManager, FEATURE_SUPPORT)?.let { manager ->
            val navigator = manager as? SupportDetailsNavigator
            val data = navigator?.getSupportLiveData(
                orderItem?.id,
                ResourceUtils2.mContext.resources.getString(PartnerR.string.order_related_issues),
                ResourceUtils2.mContext.resources.getString(PartnerR.string.customer_complaint),
                true,
                "",
                MerchantPrefs.getSupportData()?.customerComplaintsOptionId,
                viewLifecycleOwner.lifecycle.coroutineScope.coroutineContext,
                REJECTED
            )
            // Observing with the view's lifecycle owner stops updates once the view is destroyed.
            // The loader tracks the loading state of every emission.
            data?.observe(viewLifecycleOwner) { responseData ->
                binding?.pbLoader?.visibility = if (UriUtils.isLoading(responseData)) View.VISIBLE else View.GONE
                // The first status is success, the second is failure.
                when (responseData.status.ordinal) {
                    0 -> {
                        // On success, the dismiss screen's positive button action takes over if it
                        // has one. Otherwise the host is told and the sheet closes.
                        val clickActionData = uiData?.dismissActionScreenData?.positiveButton?.clickAction
                        if (uiData?.dismissActionScreenData?.positiveButton != null && clickActionData != null) {
                            clickActionHandler.handleClickAction(clickActionData)
                        } else {
                            callback?.onSheetDismissed(orderId)
                            dismissAllowingStateLoss()
                        }
                    }

                    // On failure, the server message is shown, falling back to a generic error
                    // string. The sheet stays open so the user can try again.
                    1 -> {
                        context?.let {
                            ViewUtils2.showToast(it, responseData.message ?: ResourceUtils2.mContext.resources.getString(PartnerR.string.something_went_wrong))
                        }
                    }
                }
            }
        }

        AnalyticsEvent2(
            "click_action",
            arrayOf(
                DENY_REFUND_BTN_TAP,
                MerchantPrefs.getResId(),
                SCREEN_NAME,
                orderId,
                orderItem?.serviceRecovery?.customerIssue?.issueType
            )
        ).send()
    }

    /**
     * Implemented by the host so that the sheet can report refund and dismissal events and look up
     * the order item for its id.
     */
    interface SheetCallback {
        fun onRefundRequested(orderId: String?)
        fun onSheetDismissed(orderId: String?)
        fun findOrderItem(orderId: String?): OrderItem?
    }
}
