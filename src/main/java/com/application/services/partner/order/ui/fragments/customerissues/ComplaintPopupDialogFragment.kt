/*
 * Shows a popup for a customer complaint on one order, then leads the partner to the complaint
 * detail screen. `onAttach` picks up the host activity's order lookup and `onCreate` reads the
 * order id from the arguments. `onViewCreated` then fetches that order, builds the dish list,
 * customer summary and title, binds the views and sends analytics. Missing data or a tap on close
 * or resolve ends in `dismissDialog`, which drops the order id from
 * `FeatureGate.dismissedOrderIds` before dismissing.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.application.services.partner.FeatureGate
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.AppUtils
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.ui.fragments.OrderFragmentCallbacks
import com.application.services.partner.ui.viewinteractions.OrderActivityInteraction
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeatureorder.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.setBackgroundWithRadius
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.roundToInt

/**
 * The layout is passed to the `DialogFragment` constructor, so the base class inflates it and
 * `onViewCreated` receives the root view.
 */
class ComplaintPopupDialogFragment :
    DialogFragment(R.layout.fragment_complaint_popup_dialog) {

    /**
     * Filled only in `onCreate` from the "order_id" argument; if it stays null, `onViewCreated`
     * dismisses before any view is bound.
     */
    private var orderId: String? = null
    /**
     * Null when the activity does not implement `OrderActivityInteraction`; the order lookup then
     * yields null and the dialog dismisses itself.
     */
    private var interactions: OrderActivityInteraction? = null

    /** The orders tab that opened the popup (it sets itself here). */
    var listener: OrderFragmentCallbacks? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        interactions = activity as? OrderActivityInteraction
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the dialog is created, so the frameless style and theme apply to it.
        setStyle(STYLE_NO_FRAME, PartnerR.style.MxAppTheme)

        arguments?.getString("order_id")
            ?.let {
                orderId = it
            }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Set from the issue's title in `onViewCreated` and sent as the third analytics value by all
     * three popup events.
     */
    private var issueId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap outside does not dismiss; the close and resolve buttons are the exits here.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            // Width is 0.9 of what `ResourceUtils.getWidthPercent` measures; height is 60% of
            // display height, e.g. 2000 px tall gives 1200 px.
            val width = ResourceUtils.getWidthPercent(0.9f)
            val height = (ResourceUtils.mContext.resources.displayMetrics.heightPixels * 0.60f).roundToInt()
            setLayout(width, height)
        }
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.attributes?.dimAmount = 0.6f
        dialog?.window?.decorView?.let {
            it.setBackgroundWithRadius(
                ResourceUtils.mContext.resources.getColor(PartnerR.color.colorPrimary, ResourceUtils.mContext.theme),
                PartnerR.dimen.sushi_spacing_mini
            )
        }
        // Leaves through `dismissDialog` before any view lookup, so nothing below runs without an
        // id.
        val id = orderId ?: run {
            dismissDialog()
            return
        }

        val orderData = interactions?.getOrderItem(id)
        val serviceRecovery = orderData?.serviceRecovery
        val customerIssue = serviceRecovery?.customerIssue

        // Both the order and its customer issue must exist; from here `orderData` and
        // `customerIssue` are smart-cast to non-null.
        if (orderData == null || customerIssue == null) {
            dismissDialog()
            return
        }
        issueId = customerIssue.title

        // Type 102 gives an empty string; otherwise dishes are joined with the default ", ", e.g.
        // A×2 and B×1 become "A x 2, B x 1". An empty or null list gives null.
        val dishes: String? = if (customerIssue.type == 102) {
            ""
        } else customerIssue
            .dishes
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString { "${it?.name} x ${it?.quantity}" }

        // Null when the order has no creator. A null order count counts as 1, and the plural count
        // phrase is highlighted inside the "customer details" text.
        val complaintOrdersUi: SpannableStringBuilder? = orderData.creator?.let {
            (it.orderCount ?: 1).let { times ->
                val complaintOrderNUmberText =
                    ResourceUtils.getQuantityString2(PartnerR.plurals.times, times, times)
                StringUtils.highlight(
                    ResourceUtils.getString(PartnerR.string.customer_details) + ":\n" +
                            ResourceUtils.getFormattedString(
                                PartnerR.string.customer_order_count_display,
                                it.name ?: "",
                                complaintOrderNUmberText
                            ),
                    complaintOrderNUmberText
                )
            }
        }
        // Takes the first text message whose tag matches "cx_complaint_title" ignoring case; null
        // when none matches.
        val textMessage = orderData.textMessages
            ?.firstOrNull { it?.msgTag.equals("cx_complaint_title", ignoreCase = true) }
            ?.value?.text

        // Every view of the layout is required; a missing one fails the same way a generated binding does
        view.findViewById<LineSeparator>(R.id.bottomSeparator) ?: missingView(view, R.id.bottomSeparator)
        // `missingView` returns `Nothing`, so each elvis throws instead of yielding null, and
        // these vals are non-null.
        val btnResolveNow = view.findViewById<ZButton>(R.id.btnResolveNow)
            ?: missingView(view, R.id.btnResolveNow)
        view.findViewById<ConstraintLayout>(R.id.cardParent) ?: missingView(view, R.id.cardParent)
        view.findViewById<MaterialCardView>(R.id.complaintCard) ?: missingView(view, R.id.complaintCard)
        val ivFoodImage = view.findViewById<ImageView>(R.id.ivFoodImage)
            ?: missingView(view, R.id.ivFoodImage)
        view.findViewById<LineSeparator>(R.id.topSeparator) ?: missingView(view, R.id.topSeparator)
        val tvComplaintTitle = view.findViewById<SushiTextView>(R.id.tvComplaintTitle)
            ?: missingView(view, R.id.tvComplaintTitle)
        val tvCustomerDetails = view.findViewById<SushiTextView>(R.id.tvCustomerDetails)
            ?: missingView(view, R.id.tvCustomerDetails)
        val tvReportedItems = view.findViewById<SushiTextView>(R.id.tvReportedItems)
            ?: missingView(view, R.id.tvReportedItems)

        tvComplaintTitle.setTextOrHide(textMessage)
        tvReportedItems.setTextOrHide(dishes)
        tvCustomerDetails.setTextOrHide(complaintOrdersUi)
        val imageUrl = customerIssue.imageUrls?.firstOrNull()
        if (!imageUrl.isNullOrBlank()) {
            ZImageLoader.loadImage(ivFoodImage, imageUrl, null)
        } else {
            // fallback image when the complaint has no photo
            ivFoodImage.setImageResource(2131230917)
        }

        // Sent on each view creation, so a recreated view logs another impression.
        AnalyticsEvent("ci_popup_impression", arrayOf(AppPreferences.getResId(), orderId, issueId)).send()

        btnResolveNow.setClickListener {
            // The dialog is dismissed first; navigation then happens only if the activity is a
            // `ViewHost`, using the non-null `id` captured above.
            dismissDialog()

            (activity as? ViewHost)?.let {
                AppUtils.navigateToFragment(
                    it,
                    ComplaintDetailFragment.newInstance(null, id, "complaints_popup", AppPreferences.getResId())
                )
            }
            AnalyticsEvent("ci_popup_view_details_tap", arrayOf(AppPreferences.getResId(), orderId, issueId)).send()
        }

        // Binds the title bar views found inside the dialog's root view.
        val titleBinding: TitleBarBinding = TitleBarBinding.bind(view)
        titleBinding.divider.setBackgroundColor(
            ResourceUtils.mContext.resources.getColor(PartnerR.color.colorSecondaryVariant, ResourceUtils.mContext.theme)
        )

        titleBinding.apply {
            closeButton.setClickListener {
                AnalyticsEvent(
                    "ci_popup_close_tap",
                    arrayOf(AppPreferences.getResId(), orderId, issueId)
                ).send()
                dismissDialog()
            }
            titleText.text = ResourceUtils.mContext.resources.getString(R.string.new_complaint_received)
        }
    }

    /**
     * Throws with the resource name so a layout mismatch shows which id is absent.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    private fun dismissDialog() {
        // Every exit path runs this removal first, including those taken before the layout is
        // bound; a null `orderId` is passed as is.
        FeatureGate.dismissedOrderIds.value.remove(orderId)
        dismissAllowingStateLoss()
    }

}
