/*
 * Shows one order's summary: status lines, invoice and reorder buttons, savings, a cancel block, a
 * chat entry, a payment button and a payment breakdown. The fragment shares the activity-scoped
 * HPOrderDetailsVM, observes its summaryInfo and uiEvent, then starts fetchSummaryMeta in the view
 * model's scope. Each public bind method fills one section from data that may be null, and a null
 * section hides its root or its text views. As a CartSummaryAdapter it also gets item actions,
 * which expand or collapse pricing rows in widgetAdapter. binding must be set in onCreateView
 * before any bind call, and viewModel in onActivityCreated before any button tap.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.DispatchClickListener
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.FragmentHpOrderDetailsSummaryBinding
import com.elsavo.app.databinding.LayoutItemPaymentDetailsBinding
import com.elsavo.app.databinding.LayoutItemPaymentTotalDetailsBinding
import com.elsavo.app.hpuikit.ClickDispatcher
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ChatDetails
import com.elsavo.app.v2.beans.OrderCancelInfo
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.nps.SwitchObserver
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPPaymentDetailsPopup
import kotlinx.coroutines.launch

class HPOrderDetailsSummaryFragment : BaseHPFragment(), CartSummaryAdapter {

    companion object

    /**
     * Built lazily on first use, with this fragment as the adapter's callback target.
     */
    val widgetAdapter by lazy { WidgetAdapter(this) }

    override fun onItemAction(position: Int, action: String?, item: Any) {
        when(action) {

            "action_info_icon_cart_summary_click" -> {
                // Items that are not PricingDetails are ignored.
                val details = item as? PricingDetails ?: return
                // Toggle the tapped pricing row and rebind it in place
                details.isExpanded = !details.isExpanded
                val items = widgetAdapter.items
                // Only emptiness is checked, so position must be a valid index into items.
                if (items.isNotEmpty()) {
                    // A new wrapper item replaces the old one, so the adapter redraws the row with
                    // the flipped isExpanded flag.
                    items[position] = HPPaymentDetailsPopup.HpPaymentDetailsItemWidgetType(details)
                    widgetAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Assigned in onActivityCreated; the CTA click listeners read it when tapped.
     */
    lateinit var viewModel: HPOrderDetailsVM
    lateinit var binding: FragmentHpOrderDetailsSummaryBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The provider is scoped to the activity, so every fragment of that activity gets this
        // same view model instance.
        viewModel = ViewModelProvider(requireActivity())[HPOrderDetailsVM::class.java]
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.summaryInfo.observe(viewLifecycleOwner, SwitchObserver(this, 2))
        viewModel.uiEvent.observe(viewLifecycleOwner, SummaryHandler(this))
        // The fetch runs in viewModelScope with the view model's launchContext, so it keeps
        // running after this view is gone and stops only when the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.launchContext) {
            viewModel.fetchSummaryMeta()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentHpOrderDetailsSummaryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    /** The order's and its payment's status; hidden for none. */
    fun bindOrderInfo(orderInfo: HPOrderDetailsInteractor.OrderStatusInfo?) {
        // Each line is shown only when its text is not blank; a null orderInfo hides both lines.
        binding.orderInfoTitleHitv.applyFields(pTitle = orderInfo?.title?.text, pForeground = orderInfo?.title?.textColor, pIsVisible = !orderInfo?.title?.text.isNullOrBlank())
        binding.orderInfoSubtitleHitv.applyFields(pTitle = orderInfo?.subtitle?.text, pForeground = orderInfo?.subtitle?.textColor, pIsVisible = !orderInfo?.subtitle?.text.isNullOrBlank())
    }

    /** The invoice button; a tap runs its action. */
    fun bindInvoiceCta(invoiceCta: CTA?) = bindCta(binding.invoiceCtaHitv, invoiceCta)

    /** The reorder button; a tap runs its action. */
    fun bindReorder(reorder: CTA?) = bindCta(binding.reorderHitv, reorder)

    /** What the order saved; hidden for none. */
    fun bindTotalValueSaved(totalValueSaved: CTA?) {
        binding.totalValueSavedHitv.applyFields(pTitle = totalValueSaved?.text, pForeground = totalValueSaved?.textColor, pIsVisible = !totalValueSaved?.text.isNullOrBlank())
    }

    /**
     * The listener is attached even when the button is hidden, and a null cta is passed unchanged
     * to handleCta.
     */
    private fun bindCta(view: HPIconTextView, cta: CTA?) {
        view.applyFields(pTitle = cta?.text, pSuffixText = cta?.suffixText, pIsVisible = !cta?.text.isNullOrBlank())
        view.setOnClickListener { viewModel.handleCta(cta) }
    }

    fun bindCancelOrderInfo(cancelOrderInfo: OrderCancelInfo?) {
        // The root's visibility depends only on null; each child is hidden separately when its own
        // text is blank.
        binding.cancelOrderRootCl.visibility = ViewUtils2.toVisibility(cancelOrderInfo != null)
        binding.cancelOrderHeadingHitv.applyFields(pTitle = cancelOrderInfo?.heading, pIsVisible = !cancelOrderInfo?.heading.isNullOrBlank())
        binding.cancelOrderSubHeadingHitv.applyFields(pTitle = cancelOrderInfo?.subHeading, pIsVisible = !cancelOrderInfo?.subHeading.isNullOrBlank())
        // The image load is started before the visibility check, and a blank URL then hides the
        // image view.
        Glide.with(requireContext()).load(cancelOrderInfo?.imageUrl).into(binding.cancelOrderIv)
        binding.cancelOrderIv.visibility = ViewUtils2.toVisibility(!cancelOrderInfo?.imageUrl.isNullOrBlank())
        binding.cancelOrderCtaHitv.applyFields(pTitle = cancelOrderInfo?.cta?.text, pSuffixText = cancelOrderInfo?.cta?.suffixText, pIsVisible = !cancelOrderInfo?.cta?.text.isNullOrBlank())
        // The listener gets code 14, the cancel info (possibly null) and this fragment.
        binding.cancelOrderCtaHitv.setOnClickListener(DispatchClickListener(14, cancelOrderInfo, this))
    }

    fun bindChatDetails(chatDetails: ChatDetails?) {
        binding.chatCl.visibility = ViewUtils2.toVisibility(chatDetails != null)
        val cta = chatDetails?.cta
        val redirectionToChat = cta?.action?.type
        val redirectionParams = cta?.action?.data
        val redirectionExtras = cta?.action?.extras
        // A load starts only for a non-blank URL, so a blank URL leaves whatever image the view
        // already shows. The application context ties the request to the app rather than this
        // fragment.
        if (!chatDetails?.imageUrl.isNullOrBlank())
            Glide.with(requireContext().applicationContext)
                .load(chatDetails?.imageUrl)
                .placeholder(R.drawable.ic_image_placeholder)
                .into(binding.chatIv)
        // No visibility flag is passed, so the heading and subheading visibility is not changed
        // here.
        binding.chatHeadingHitv.applyFields(pTitle = chatDetails?.heading)
        binding.chatSubHeadingHitv.applyFields(pTitle = cta?.text, pSuffixText = cta?.suffixText)
        // A tap passes code 12 to ClickDispatcher with a request built from the CTA's action type,
        // its data and extras parsed as JSON elements, and an empty argument array.
        binding.chatCl.setOnClickListener(
            ClickDispatcher(
                12,
                this,
                RedirectionController.RedirectionRequest(
                    redirectionToChat,
                    JsonUtils.parseJsonElement(redirectionParams),
                    arrayOf<Any>(),
                    JsonUtils.parseJsonElement(redirectionExtras)
                )
            )
        )
    }


    fun bindPaymentCta(paymentCTAInfo: HPOrderDetailsInteractor.OrderDetailsSummaryPaymentCTAInfo?) {
        binding.paymentCtaRootCl.visibility = ViewUtils2.toVisibility(paymentCTAInfo != null)
        // Returns after the root is hidden, so a null value leaves the earlier fields as they
        // were.
        val ctaMeta = paymentCTAInfo?: return
        val cta = ctaMeta.cta
        binding.paymentCtaHitv.applyFields(pTitle = cta?.text, pSuffixText = cta?.suffixText, pIconStartBackgroundColor = cta?.iconStartBackgroundColor, pIconStart = cta?.iconStart, pIcon = cta?.icon, pMarginStart = 6f, pMarginEnd = 6f, pTxtMarginStart = 6f, pTxtMarginEnd = 6f, pIsVisible = !cta?.text.isNullOrBlank())
        // The payment button uses listener index 1, while the invoice download below uses 0.
        binding.paymentCtaCl.setOnClickListener(SummaryClickListener(this, 1))
    }


    fun bindPaymentDetails(paymentDetailsInfo: HPOrderDetailsInteractor.OrderDetailsSummaryPaymentDetailsInfo?) {
        binding.paymentDetailsRootCl.visibility = ViewUtils2.toVisibility(paymentDetailsInfo != null)
        val metaData = paymentDetailsInfo?: return
        binding.paymentDetailsHitv.applyFields(pTitle = metaData.headingCta?.text)
        val paymentMeta = metaData.invoiceCta
        binding.paymentDetailsCownloadInvoiceHitv.applyFields(pTitle = paymentMeta?.text, pIsVisible = !paymentMeta?.text.isNullOrBlank())
        binding.paymentDetailsCownloadInvoiceHitv.setOnClickListener(SummaryClickListener(this, 0))
        // Old rows are cleared first so a rebind replaces rows instead of adding more. For
        // example, 2 modes followed by a rebind with 3 gives 3 rows, not 5.
        binding.paymentDetailsLl.removeAllViews()
        // A null list inflates no rows.
        for (paymentMode in metaData.paymentModes ?: emptyList()) {
            // attachToRoot is true, so each row is added straight into paymentDetailsLl in list
            // order.
            val includeBinding = LayoutItemPaymentDetailsBinding.inflate(layoutInflater, binding.paymentDetailsLl, true)
            includeBinding.modeHitv.applyFields(pTitle = paymentMode.title, pForeground = paymentMode.foreground, pSingleLine = true)
            includeBinding.amountHitv.applyFields(pTitle = paymentMode.value, pSingleLine = true)
        }
        binding.paymentTotalDetailsLl.removeAllViews()
        // Total rows follow the same clear-then-inflate pattern in their own container.
        for (totalMode in metaData.totalModes ?: emptyList()) {
            val includeBinding = LayoutItemPaymentTotalDetailsBinding.inflate(layoutInflater, binding.paymentTotalDetailsLl, true)
            includeBinding.modeHitv.applyFields(pTitle = totalMode.title, pForeground = totalMode.foreground, pSingleLine = true)
            includeBinding.amountHitv.applyFields(pTitle = totalMode.value, pSingleLine = true)
        }
    }
}
