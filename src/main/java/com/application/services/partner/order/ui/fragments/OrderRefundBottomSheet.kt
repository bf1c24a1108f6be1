/*
 * Shows a bottom sheet of refund options for an order or a review, loaded through
 * OrderRefundViewModel and picked by the screen type argument. newInstance packs the ids and the
 * screen type into arguments, and onViewCreated reads them back. onViewCreated also looks up the
 * order item through the parent fragment, wires the close button and the observers, then calls
 * loadScreenData, which starts exactly one fetch. executeHandleRefundResult takes a chosen option,
 * writes its label and amount to resultLiveData and, on the reviews screen, re-evaluates the
 * custom-amount group and the confirm button. Parent interfaces live from onAttach to onDetach,
 * and view bindings and the animator live until onDestroyView.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.BottomSheetOrderRefundBinding
import com.application.services.partner.order.databinding.ListItemTitleBarBinding
import com.application.services.partner.order.models.RefundInfo
import com.application.services.partner.order.models.RefundOption
import com.application.services.partner.order.ui.FeedbackStateObserver
import com.application.services.partner.order.ui.OrderStateObserver
import com.application.services.partner.order.ui.fragments.customerissues.OrderProvider
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory
import com.application.services.partner.order.viewmodels.OrderRefundViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.snippet.RefundOptionTextVR
import com.application.services.uikit.snippet.RefundOptionsSectionVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.SnippetListAdapter
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.showToast
import com.application.services.partner.zmfeatureorder.R as FeatureR
import kotlin.math.roundToInt

class OrderRefundBottomSheet : BaseBottomSheetFragment() {
/**
 * Cancelled by updateButtons and fully released in onDestroyView.
 */
var animator: ValueAnimator? = null
  var headerBinding: ListItemTitleBarBinding? = null
  var orderId: String? = null
  var orderItem: OrderItem? = null
  var sourceScreen: String? = null
  var refundCallback: OrderRefundCallback? = null
  var customerIssuesListener: OrderProvider? = null
  /**
   * Clears both bindings because the view is gone, then stops the animator and strips its
   * listeners so none of them stays attached past the view.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    headerBinding = null
    animator?.apply {
      cancel()
      removeAllUpdateListeners()
      removeAllListeners()
      animator = null
    }
  }

  /**
   * Drops the parent references captured in onAttach so the detached sheet no longer holds its
   * parent.
   */
  override fun onDetach() {
    super.onDetach()
    customerIssuesListener = null
    refundCallback = null
  }

  var binding: BottomSheetOrderRefundBinding? = null
  /**
   * Scoped to this fragment; requireContext means the first access must happen while attached.
   */
  val viewModel: OrderRefundViewModel by lazy {
    ViewModelProvider(
      this,
      ExtraRiderViewModelFactory(requireContext())
    )[OrderRefundViewModel::class.java]
  }

  /**
   * Read once on first access; the adapter's span count and every screen-type branch depend on it.
   */
  val screenType: String? by lazy { arguments?.getString(ARG_SCREEN_TYPE) }
  internal val reviewId: String? by lazy { arguments?.getString(ARG_REVIEW_ID) }

  private val callbacks by lazy { RefundOptionsListener(this) }

  /**
   * Created on first access in onViewCreated; the reviews screen lays options out in one column,
   * every other screen in GRID_COUNT (3) columns.
   */
  val adapter by lazy {
    SnippetListAdapter(
      arrayListOf(
        TitleVR(callbacks),
        RefundOptionsSectionVR(
          arrayListOf(
            TwoTextHorizontalVR(callbacks),
            RefundOptionTextVR(callbacks)
          ),
          spanCount = if (screenType == SCREEN_TYPE_REVIEWS) 1 else GRID_COUNT
        )
      )
    )
  }

  /**
   * One instance is shared by all three fetches in loadScreenData.
   */
  private val resultObserver: Observer<Resource<RefundInfo>> = OrderStateObserver(this, 2)

  private val feedbackObserver: Observer<Resource<FeedbackResponse>> = FeedbackStateObserver(this, 3)

  /**
   * Uses the display height from ResourceUtils.mContext rather than the view, e.g. a 2000 px
   * screen gives round(2000 × 0.7) = 1400 px.
   */
  override fun getPeekHeight(view: View): Int {
    val displayMetrics: DisplayMetrics = ResourceUtils.mContext.resources.displayMetrics
    val height = displayMetrics.heightPixels
    return (height * PEEK_HEIGHT_FRACTION).roundToInt()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Both casts yield null when the parent does not implement the interface, and later uses are
    // null-safe.
    customerIssuesListener = parentFragment as? OrderProvider
    refundCallback = parentFragment as? OrderRefundCallback
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BottomSheetOrderRefundBinding.inflate(inflater, container, false)
    // binding was assigned on the previous line, so the assertion holds here.
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Binds the title bar from the sheet's root, so the inflated layout must contain the title bar
    // views.
    headerBinding = ListItemTitleBarBinding.bind(view)
    binding?.refundOptionsRV?.apply {
      adapter = this@OrderRefundBottomSheet.adapter
      // The span provider hands the layout manager the adapter item at each position so spans can
      // be chosen from the item itself.
      layoutManager = SpanLayoutConfigGridLayoutManager(
        context = context,
        spanItemProvider = AdapterSpanSizeLookup(this)
      )
    }

    // The order item is looked up only when an order id argument exists, using the parent captured
    // in onAttach.
    orderId = arguments?.getString(ARG_ORDER_ID)?.also { orderId ->
      orderItem = customerIssuesListener?.findOrderItem(orderId)
    }

    sourceScreen = arguments?.getString(ARG_SOURCE_SCREEN)
    // A blank res id leaves the view model's existing value untouched.
    arguments?.getString(ARG_RES_ID)?.let { resId ->
      if (resId.isNotBlank()) {
        viewModel.reviewResId = resId
      }
    }
    headerBinding?.closeButton?.setClickListener {
      // Allowing state loss lets the close tap dismiss even after state has been saved; the event
      // is tracked afterwards with the ids held at that moment.
      dismissAllowingStateLoss()
      AnalyticsEvent(EVENT_REFUND_CLOSE_TAP, sourceScreen, viewModel.reviewResId, orderId).track()
    }
    viewModel.resultLiveData.observe(viewLifecycleOwner, ActionResultObserver(this, 2))
    viewModel.feedbackLiveData.observe(viewLifecycleOwner, feedbackObserver)
    // Runs after the observers are registered so results from the fetch reach them.
    loadScreenData()
    AnalyticsEvent(EVENT_REFUND_SCREEN_IMPRESSION, sourceScreen, viewModel.reviewResId, orderId).track()
  }

  private fun loadScreenData() {
    // A null screen type returns without fetching, and an unknown value matches no branch and does
    // nothing.
    when (screenType ?: return) {
      SCREEN_TYPE_CUSTOMER_COMPLAINTS -> {
        // Without an order id no fetch starts; a generic error toast is shown instead, but only
        // while a context is still attached.
        orderId?.let {
          viewModel.fetchComplaints(it).observe(viewLifecycleOwner, resultObserver)
        } ?: run {
          context?.let { ctx ->
            val message = ResourceUtils.mContext.resources.getString(R.string.something_went_wrong)
            showToast(R.color.sushi_merchant_grey_800, ctx, message)
          }
        }
      }

      SCREEN_TYPE_REVIEWS -> {
        // Reads the review id argument directly; if the argument is absent the fetch is skipped
        // with no toast.
        arguments?.getString(ARG_REVIEW_ID)?.let {
          viewModel.fetchReview(it).observe(viewLifecycleOwner, resultObserver)
        }
      }

      SCREEN_TYPE_ORDER_HISTORY -> {
        orderId?.let {
          viewModel.fetchOrderHistory(it).observe(viewLifecycleOwner, resultObserver)
        } ?: run {
          context?.let { ctx ->
            val message = ResourceUtils.mContext.resources.getString(R.string.something_went_wrong)
            showToast(R.color.sushi_merchant_grey_800, ctx, message)
          }
        }
      }
    }
  }

  /**
   * Shows the confirm button when the confirmButtonConfig text, or failing that the confirmButton
   * text, is non-blank, e.g. a null config text and a confirmButton text of "Confirm" keep it
   * visible; the no-refund button needs its own non-blank text.
   */
  fun updateButtons() {
    binding?.run {
      animator?.apply {
        cancel()
      }
      tvRefundQuestion.visibility = View.GONE
      val confirmText = viewModel.refundInfo?.confirmButtonConfig?.text
        ?: viewModel.refundInfo?.confirmButton?.text
      btnConfirm.visibility = if (!confirmText.isNullOrBlank()) View.VISIBLE else View.GONE
      val noRefundText = viewModel.refundInfo?.noRefundButton?.text
      btnNoRefund.visibility = if (!noRefundText.isNullOrBlank()) View.VISIBLE else View.GONE
      grpProgressbar.visibility = View.GONE
    }
  }

  /**
   * Off the reviews screen, enablement follows selectMandate alone, which defaults to false, so a
   * call with no arguments disables the button.
   */
  fun updateConfirmButton(sourceType: String? = null, selectMandate: Boolean = false) {
    binding?.btnConfirm?.apply {
      if (screenType == SCREEN_TYPE_REVIEWS) {
        // Reviews decide from the selected source and the entered texts
        isEnabled =
          if (viewModel.customAmountEnabled && sourceType == CUSTOM) {
            !binding?.etCustomAmount?.editText?.text.isNullOrBlank() &&
              !binding?.etReviewText?.text.isNullOrBlank() &&
              binding?.etCustomAmount?.error.isNullOrBlank()
          } else if (viewModel.customAmountEnabled) {
            !binding?.etReviewText?.text.isNullOrBlank()
          } else if (sourceType == CUSTOM) {
            !binding?.etReviewText?.text.isNullOrBlank()
          } else {
            true
          }
      } else {
        isEnabled = selectMandate
      }
    }
  }

  private class AdapterSpanSizeLookup(val view: RecyclerView) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getSpanItem(position: Int): Any? {
      // Returns null when the position is out of range or the adapter is not a SnippetListAdapter.
      return (view.adapter as? SnippetListAdapter)?.currentList?.getOrNull(position)
    }
  }

  companion object Factory {
    /**
     * Keys for the arguments written by newInstance and read during view setup.
     */
    private const val ARG_ORDER_ID = "order_id"
    private const val ARG_SOURCE_SCREEN = "source_screen"
    private const val ARG_SCREEN_TYPE = "screen_type"
    private const val ARG_SHOW_NO_REFUND = "show_no_refund"
    private const val ARG_RES_ID = "res_id"
    private const val ARG_REVIEW_ID = "arg_review_id"
    private const val SCREEN_TYPE_CUSTOMER_COMPLAINTS = "screen_type_customer_complaints"
    private const val SCREEN_TYPE_REVIEWS = "screen_type_reviews"
    private const val SCREEN_TYPE_ORDER_HISTORY = "screen_type_order_history"
    private const val CUSTOM = "custom"
    private const val EVENT_REFUND_CLOSE_TAP = "order_refund_close_tap"
    private const val EVENT_REFUND_SCREEN_IMPRESSION = "order_refund_screen_impression"
    private const val GRID_COUNT = 3
    private const val PEEK_HEIGHT_FRACTION = 0.7f

    /**
     * A null orderId is stored as is, so the complaints and order history screens then show the
     * error toast instead of fetching.
     */
    fun newInstance(
      orderId: String? = null,
      openedFrom: String?,
      screenType: String?,
      showNoRefund: Boolean = true,
      resId: String,
      reviewId: String = ""
    ): OrderRefundBottomSheet {
      return OrderRefundBottomSheet().apply {
        arguments = Bundle().apply {
          putString(ARG_ORDER_ID, orderId)
          putString(ARG_SOURCE_SCREEN, openedFrom)
          putString(ARG_SCREEN_TYPE, screenType)
          putBoolean(ARG_SHOW_NO_REFUND, showNoRefund)
          putString(ARG_RES_ID, resId)
          putString(ARG_REVIEW_ID, reviewId)
        }
      }
    }

    fun getBackgroundConfig(
      tag: String?,
      isSelected: Boolean
    ): BgConfigData {
      // Both values are dimension resource ids, passed to BgConfigData unresolved.
      val radius = R.dimen.sushi_spacing_macro
      val strokeWidth = R.dimen.sushi_spacing_pico
      // Selected PROMO and SOURCE/WINBACK tags share the green stroke but differ in fill; other
      // selected tags get a default config, and unselected items get only a tertiary stroke with
      // no fill.
      return if (isSelected) {
        when (tag) {
          "PROMO" -> {
            val bgColor = ResourceUtils.mContext.resources.getColor(
              R.color.complaint_resolved_bg_color,
              ResourceUtils.mContext.theme
            )
            val strokeColor = ResourceUtils.mContext.resources.getColor(
              R.color.sushi_green_500,
              ResourceUtils.mContext.theme
            )
            BgConfigData(
              strokeColor = strokeColor,
              bgColor = bgColor,
              strokeWidth = strokeWidth,
              cornerRadius = radius
            )
          }

          "SOURCE", "WINBACK" -> {
            val bgColor = ResourceUtils.mContext.resources.getColor(
              FeatureR.color.green_color_coupon_selected,
              ResourceUtils.mContext.theme
            )
            val strokeColor = ResourceUtils.mContext.resources.getColor(
              R.color.sushi_green_500,
              ResourceUtils.mContext.theme
            )
            BgConfigData(
              strokeColor = strokeColor,
              bgColor = bgColor,
              strokeWidth = strokeWidth,
              cornerRadius = radius
            )
          }

          else -> BgConfigData()
        }
      } else {
        val strokeColor = ResourceUtils.mContext.resources.getColor(
          R.color.colorTertiary,
          ResourceUtils.mContext.theme
        )
        BgConfigData(
          strokeColor = strokeColor,
          strokeWidth = strokeWidth,
          cornerRadius = radius
        )
      }
    }

    fun executeHandleRefundResult(result: RefundOption?, bottomSheet: OrderRefundBottomSheet) {
      // Disabled options change nothing, not even the selection state.
      if (result?.isDisabled == true) return
      with(bottomSheet) {
        viewModel.resultLiveData.value =
          if (result != null && !result.isDisabled) {
            Pair(result.label, result.amount)
          } else {
            Pair(result?.label, -1)
          }
        if (screenType == SCREEN_TYPE_REVIEWS) {
          binding?.refundSourceCustomGrp?.visibility =
            if (result?.sourceType == CUSTOM) View.VISIBLE else View.GONE
          // Posts a follow-up action on the scroll view 100 ms later.
          binding?.nestedScrollView?.postDelayed(FragmentActionRunnable(bottomSheet, 2), 100)
          // Stored before updateConfirmButton so the view model and the button state agree on the
          // chosen source.
          viewModel.selectedSource = result?.sourceType
          updateConfirmButton(viewModel.selectedSource)
        }
      }
    }
  }
}
