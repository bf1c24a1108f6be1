/*
 * Routes each value emitted to one shared Observer into one of several screen-specific handlers,
 * chosen by the integer id fixed at construction. Each branch casts the untyped host and the
 * emitted value to the types that branch expects. Branch 0 opens tax-invoice HTML in a web view, 1
 * launches a coroutine over delayed order ids, 2 binds the whole refund bottom sheet from refund
 * info, and 3 toggles an app-update bar and pushes a tab id. Branches 4 and 5 hand off to
 * complaint and customer-issue screens, and every other id drives an order card's loader, toast,
 * refresh and pop-up dialog. The caller must pair each id with the matching host and value types,
 * because a mismatch fails at the cast at run time.
 */
package com.application.services.partner.order.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.AppUtils
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.bindMessage
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.databinding.AppUpdateBarBinding
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.order.databinding.OrderCardBinding2
import com.application.services.partner.order.models.RefundInfo2
import com.application.services.partner.order.models.TaxInvoiceHtmlResponse
import com.application.services.partner.order.ui.fragments.ButtonConfigProvider
import com.application.services.partner.order.ui.fragments.CancelRefundClickListener
import com.application.services.partner.order.ui.fragments.ComplaintClickListener
import com.application.services.partner.order.ui.fragments.DelayedOrderListBottomSheet
import com.application.services.partner.order.ui.fragments.HeaderBgProvider
import com.application.services.partner.order.ui.fragments.ItemLayoutConfigProvider
import com.application.services.partner.order.ui.fragments.LifecycleCallback
import com.application.services.partner.order.ui.fragments.NoRefundClickListener
import com.application.services.partner.order.ui.fragments.NoteChangeListener
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.partner.order.ui.fragments.PosPlaceHolderOrderFragment
import com.application.services.partner.order.ui.fragments.RefundConfirmClickListener
import com.application.services.partner.order.ui.fragments.ReviewTextCoroutine
import com.application.services.partner.order.ui.fragments.TextChangeListener
import com.application.services.partner.order.ui.fragments.customerissues.ComplaintsTipsFragment
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.order.ui.viewholders.OrderCardViewHolder
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.utils.KeyboardAttacher
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.snippet.SectionItem
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.viewinteractions.ViewHost
import androidx.core.widget.TextViewCompat
import android.content.res.ColorStateList
import kotlinx.coroutines.launch
import java.util.TreeSet

class OrderStateObserver<T>(
    private val host: Any,
    private val handlerId: Int,
) : Observer<T> {
    /**
     * Called once per emission; no state is kept between calls, so each value is handled on its
     * own.
     */
    override fun onChanged(value: T) {
        when (handlerId) {
            0 -> {
                val host = host as OrderActionListener
                // Only the raw Resource type is checked at run time; its data is cast separately
                // below.
                val resource = value as Resource<*>

                when (resource.status) {
                    Resource.ResourceStatus.SUCCESS -> {
                        // A null payload or null HTML on success does nothing, so nothing opens
                        // and no message is shown.
                        val htmlData = (resource.data as TaxInvoiceHtmlResponse?)?.htmlData
                        if (htmlData != null) {
                            val f = WebViewSupportFragment()
                            // The HTML is passed to the web view fragment through its arguments
                            // under the "html_data" key rather than set on the fragment directly.
                            f.arguments =
                                Bundle().apply {
                                    putString("html_data", htmlData)
                                }
                            // host.context must be a ViewHost, otherwise this cast throws before
                            // navigation.
                            AppUtils.navigateToFragment(host.context as ViewHost, f)
                        }
                    }
                    Resource.ResourceStatus.ERROR -> {
                        // Only ERROR shows a toast; LOADING and any other status are ignored by
                        // the else branch.
                        ViewUtils2.showToast(host.context, resource.message)
                    }
                    else -> Unit
                }
            }
            1 -> {
                val host = host as DelayedOrderListBottomSheet
                // Generic types are erased, so this cast checks only that the value is a TreeSet;
                // the String element type is not verified here.
                val ids = value as TreeSet<String>
                // The block runs in the bottom sheet's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed.
                host.lifecycleScope.launch(
                    block = DelayedOrderListBottomSheet.ShowOrdersCoroutine(host, ids),
                )
            }
            2 -> {
                val host = host as OrderRefundBottomSheet
                val resource = value as Resource<*>

                // The progress bar is visible only while LOADING, so SUCCESS and ERROR both hide
                // it before their own handling.
                val isLoading = resource.status == Resource.ResourceStatus.LOADING
                // A null binding, meaning the sheet has no view yet or it has been destroyed,
                // skips the progress update silently.
                host.binding?.let { binding ->
                    binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                }

                when (resource.status) {
                    Resource.ResourceStatus.SUCCESS -> {
                        // A SUCCESS with null data falls to the else branch below and shows
                        // resource.message as a toast.
                        val info = resource.data as RefundInfo2?
                        if (info != null) {
                            // Inside with(info), bare names such as headerTitle, amountPrefix and
                            // refundInput resolve to the refund info when the nearer receivers do
                            // not define them.
                            with(info) {
                                host.headerBinding?.apply {
                                    titleText.text = headerTitle
                                }

                                // attach keyboard listener
                                val activity = host.requireActivity()
                                // requireActivity and viewLifecycleOwner both throw if the
                                // fragment is detached or has no view, so this path assumes the
                                // sheet's view exists.
                                val lifecycleOwner = host.viewLifecycleOwner
                                // The keyboard listener is bound to the view lifecycle owner, so
                                // it is scoped to the current view rather than to the fragment as
                                // a whole.
                                KeyboardAttacher.attachKeyboardListener(
                                    activity,
                                    lifecycleOwner,
                                    LifecycleCallback(host),
                                )

                                host.binding?.let { binding ->
                                    with(binding) {
                                        // Swaps the loading group for the scrollable content once
                                        // data is bound.
                                        grpProgressbar.visibility = View.GONE
                                        nestedScrollView.visibility = View.VISIBLE

                                        tvTitle.text = title
                                        tvSubtitle.text = subtitle

                                        // Amount Input
                                        val prefix = amountPrefix ?: ""
                                        // A null prefix becomes an empty string, so the input is
                                        // always given a prefix value.
                                        amountInput.setPrefixText(prefix)

                                        // custom amount
                                        refundInput?.let { refundInput ->
                                            refundSourceCustomGrp.visibility = View.VISIBLE
                                            // The custom-amount group is shown and its input
                                            // hinted only when refundInput is present; otherwise
                                            // the run block hides the group.
                                            ViewUtils2.bindText(tvCustomAmount, customAmount)
                                            amountInput.setHint(refundInput.hint)
                                        } ?: run {
                                            refundSourceCustomGrp.visibility = View.GONE
                                        }

                                        // override button up date through config if found
                                        confirmButtonConfig?.let { config ->
                                            ViewUtils2.bindButtonData(
                                                btnConfirm,
                                                config.buildButtonData().apply {
                                                    // When a button config exists, its built data is
                                                    // bound with layout from ButtonConfigProvider;
                                                    // without one, only the plain confirmButton text is
                                                    // bound.
                                                    layoutConfigData = LayoutConfigData().apply(ButtonConfigProvider)
                                                },
                                            )
                                        } ?: ViewUtils2.bindText(
                                            btnConfirm,
                                            confirmButton?.text,
                                        )

                                        // A null noRefundButton gives null text here; whether the
                                        // button shows is decided separately further down.
                                        ViewUtils2.bindText(
                                            btnNoRefund,
                                            noRefundButton?.text,
                                        )
                                        // Both listeners receive the host, and the confirm one
                                        // also receives the binding, so they act on this same view
                                        // state.
                                        ViewUtils2.setClickListener(
                                            btnConfirm,
                                            RefundConfirmClickListener(binding, host),
                                        )
                                        ViewUtils2.setClickListener(
                                            btnNoRefund,
                                            NoRefundClickListener(host),
                                        )

                                        // show or hie notes/compensation messages or  hide them
                                        tvNote.bindMessage(noteMessage)
                                        // Both note views are bound from the info every time data
                                        // arrives.
                                        tvCompensationNote.bindMessage(compensationNote)

                                        // bind review input if any
                                        reviewInputConfig?.let { reviewInputConfig ->
                                            reviewInput.setHint(reviewInputConfig.hint)
                                            // The review group is revealed only when
                                            // reviewInputConfig is present, and only then is its
                                            // coroutine started.
                                            reviewTextGroup.visibility = View.VISIBLE
                                            // with(viewLifecycleOwner) makes lifecycleScope refer
                                            // to the view's scope, so the review coroutine is
                                            // cancelled when the view is destroyed, not when the
                                            // fragment is.
                                            with(host.viewLifecycleOwner) {
                                                lifecycleScope.launch(
                                                    block =
                                                        ReviewTextCoroutine(
                                                            binding,
                                                            host,
                                                            reviewInputConfig,
                                                        ),
                                                )
                                            }
                                        }

                                        // The cancel listener is attached whether or not any other
                                        // option is shown.
                                        ViewUtils2.setClickListener(
                                            tvCancelRefund,
                                            CancelRefundClickListener(binding, host),
                                        )

                                        // show or hide separator if any extra button present
                                        separatorOneGrp.visibility =
                                            if (host.viewModel.hasFirstOption &&
                                                (
                                                    host.viewModel.hasSecondOption ||
                                                        host.viewModel.hasThirdOption
                                                )
                                            ) {
                                                View.VISIBLE
                                            } else {
                                                View.GONE
                                            }
                                        // The second separator needs the third option plus one of
                                        // the others; with only second and third true, separator
                                        // one is gone and separator two is visible.
                                        separatorTwoGrp.visibility =
                                            if (host.viewModel.hasThirdOption &&
                                                (
                                                    host.viewModel.hasFirstOption ||
                                                        host.viewModel.hasSecondOption
                                                )
                                            ) {
                                                View.VISIBLE
                                            } else {
                                                View.GONE
                                            }
                                        // The no-refund button needs non-null text, and the
                                        // "show_no_refund" argument defaults to true both when the
                                        // key is missing and when arguments are null.
                                        btnNoRefund.visibility =
                                            if (noRefundButton?.text != null &&
                                                (
                                                    host.arguments?.getBoolean("show_no_refund", true) ?: true
                                                )
                                            ) {
                                                View.VISIBLE
                                            } else {
                                                View.GONE
                                            }
                                    }
                                }

                                // Submits exactly one section; primaryItems are used when
                                // non-empty, otherwise fallbackItems, and if both are empty the
                                // section holds no rows.
                                host.adapter.submitList(
                                    listOf(
                                        SectionItem(
                                            host.screenType,
                                            host.viewModel.primaryItems
                                                .ifEmpty { host.viewModel.fallbackItems }
                                                .map {
                                                    // Each row pairs the item title at weight 500 with
                                                    // the subtitle at weight 400 in the secondary
                                                    // colour; null strings become empty through orEmpty,
                                                    // and the item itself is kept on the row.
                                                    TwoTextHorizontalData(
                                                        TextData(
                                                            text = StringUtils.orEmpty(it.title),
                                                            textSize =
                                                                ResourceUtils2.getDimension2(
                                                                    R.dimen.sushi_textsize_500,
                                                                ),
                                                            fontWeight = 500,
                                                            layoutConfigData =
                                                                LayoutConfigData().apply(ItemLayoutConfigProvider(host)),
                                                        ),
                                                        TextData(
                                                            text = StringUtils.orEmpty(it.subtitle),
                                                            textSize =
                                                                ResourceUtils2.getDimension2(
                                                                    R.dimen.sushi_textsize_300,
                                                                ),
                                                            textColor =
                                                                ResourceUtils2.getColor(
                                                                    R.color.textColorSecondary,
                                                                ),
                                                            fontWeight = 400,
                                                        ),
                                                        it,
                                                        id = "${it.id}",
                                                    ).apply {
                                                        // Every row gets the same header layout and tertiary
                                                        // rounded background, independent of its content.
                                                        layoutConfigData = LayoutConfigData().apply(HeaderBgProvider)
                                                        bgConfigData =
                                                            BgConfigData(
                                                                ResourceUtils2.getColor(
                                                                    R.color.colorTertiary,
                                                                ),
                                                                cornerRadius = R.dimen.sushi_spacing_pico,
                                                            )
                                                    }
                                                },
                                        )
                                            .apply {
                                                // The outer section gets only a corner radius, with
                                                // no background colour passed.
                                                bgConfigData =
                                                    BgConfigData(
                                                        cornerRadius = R.dimen.sushi_spacing_femto,
                                                    )
                                            },
                                    ),
                                )

                                // The refund-source group follows hasFirstOption alone, separately
                                // from the separator logic above.
                                host.binding?.let { binding ->
                                    binding.refundSourceGrp.visibility =
                                        if (host.viewModel.hasFirstOption) View.VISIBLE else View.GONE
                                }

                                // set banner
                                val items = host.viewModel.fallbackItems
                                host.binding?.tvBanner?.apply {
                                    // An empty list or an item without bannerMessage leaves the
                                    // banner view untouched, so it keeps whatever it showed
                                    // before.
                                    val item = items.getOrNull(0)
                                    item?.bannerMessage?.let {
                                        // A null banner title is bound as an empty string instead
                                        // of skipping the binding.
                                        ViewUtils2.setTextData(
                                            this,
                                            TextData(
                                                it.title?.let { html -> IconConfig.glyph(html) } ?: "",
                                                ResourceUtils2.getDimensionSize(
                                                    R.dimen.sushi_textsize_600,
                                                ).toFloat(),
                                                ResourceUtils2.getColor(
                                                    R.color.textColorPrimary,
                                                ),
                                            ),
                                        )
                                        // The compound drawable gets base spacing and a green
                                        // tint, applied only when a banner message exists.
                                        setCompoundDrawablePadding(
                                            ResourceUtils2.getDimensionOffset(
                                                R.dimen.sushi_spacing_base,
                                            ),
                                        )
                                        TextViewCompat.setCompoundDrawableTintList(
                                            this,
                                            ColorStateList.valueOf(ResourceUtils2.getColor(R.color.sushi_green_500)),
                                        )
                                        // This assignment runs after setTextData, so the
                                        // highlighted description replaces the text set there; a
                                        // null description sets the text to null.
                                        text = it.description?.let { html -> StringUtils.highlight(html, it.font) }

                                        // Base paddings are kept, with top and bottom raised to
                                        // the extra spacing.
                                        ViewUtils2.applyLayoutConfig(
                                            this,
                                            LayoutConfigData.ofBasePaddings().apply {
                                                paddingTop = R.dimen.sushi_spacing_extra
                                                paddingBottom =
                                                    R.dimen.sushi_spacing_extra
                                            },
                                        )
                                    }
                                }

                                // show or hide extra action layout
                                host.binding?.grpExtraAction?.visibility =
                                    if (!host.viewModel.hasThirdOption) View.GONE else View.VISIBLE

                                // Runs after all the visibility rules above so that, on the
                                // reviews screen, these three groups end up hidden whatever those
                                // rules decided.
                                if (host.screenType == "screen_type_reviews") {
                                    host.binding?.separatorOneGrp?.visibility = View.GONE
                                    host.binding?.separatorTwoGrp?.visibility = View.GONE
                                    host.binding?.refundSourceCustomGrp?.visibility = View.GONE
                                }

                                // set click listeners
                                host.binding?.apply {
                                    // The complaint listener is set whenever the banner view
                                    // exists, even if no banner message was bound.
                                    tvBanner?.let {
                                        ViewUtils2.setClickListener(
                                            it,
                                            ComplaintClickListener(host),
                                        )
                                    }
                                    amountInput?.apply {
                                        editText?.let {
                                            // Edits to the amount are reported to the host through
                                            // TextChangeListener, registered only when the input
                                            // has an EditText.
                                            ViewUtils2.afterTextChanged(
                                                it,
                                                TextChangeListener(
                                                    host,
                                                ),
                                            )
                                        }
                                    }
                                    // Edits to the review text are reported to the host through
                                    // NoteChangeListener.
                                    etReviewText.let {
                                        ViewUtils2.afterTextChanged(
                                            it,
                                            NoteChangeListener(
                                                host,
                                            ),
                                        )
                                    }
                                }
                            }
                        } else {
                            // A SUCCESS without refund info shows the same grey toast as ERROR,
                            // skipped when the sheet has no context.
                            host.context?.let {
                                ViewUtils2.showColoredToast(
                                    R.color.sushi_merchant_grey_800,
                                    it,
                                    resource.message,
                                )
                            }
                        }
                    }
                    Resource.ResourceStatus.ERROR -> {
                        host.context?.let {
                            // Errors only show a toast; the content stays as it was, while the
                            // progress bar was already hidden above.
                            ViewUtils2.showColoredToast(
                                R.color.sushi_merchant_grey_800,
                                it,
                                resource.message,
                            )
                        }
                    }
                    else -> Unit
                }
            }
            3 -> {
                val host = host as PosPlaceHolderOrderFragment
                // The emitted Boolean is combined with the stored update flag below.
                val isAvailable = value as Boolean

                // A null showBackButton counts as false, so the bar is updated unless the back
                // button is explicitly shown.
                if (!(host.showBackButton ?: false)) {
                    (host.binding?.appUpdateBar as AppUpdateBarBinding?)?.root?.visibility =
                        if (AppPreferences.isAppUpdateAvailable() && isAvailable) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                // Bundle.getInt returns 0 for a missing "tab_id" key, so null is passed only when
                // arguments are null; a null viewModel skips the call.
                host.viewModel?.updateTabId(host.arguments?.getInt("tab_id"))
            }
            4 -> {
                val host = host as ComplaintsTipsFragment
                val resource = value as Resource<*>

                // The resource is forwarded unchanged, so status handling is the fragment's own.
                host.handleResource(resource)
            }
            5 -> {
                val host = host as CustomerIssuesFragment
                val orderItem = value as OrderItem

                // Emissions that arrive before the fragment reaches RESUMED are dropped, not
                // queued, so no reload happens for them.
                if (host.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    // The mode is reset to NORMAL before loadIssues runs, so the reload uses the
                    // normal mode.
                    host.viewModel?.customerIssueMode = CustomerIssueMode.NORMAL
                    host.viewModel?.loadIssues()
                }
            }
            else -> {
                // Covers every id outside 0 to 5, with the host treated as an order card view
                // holder.
                val host = host as OrderCardViewHolder

                // The resource may be null; null hides the loader and stops there.
                val resource = value as Resource<*>?

                (host.binding as? OrderCardBinding2)?.loadingView?.visibility =
                    if (resource?.status == Resource.ResourceStatus.LOADING) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // handle normal data and dialog if any
                resource?.let { resource ->
                    if (resource.status == Resource.ResourceStatus.ERROR &&
                        !resource.message.isNullOrBlank()
                    ) {
                        // The toast shows only for ERROR with a non-blank message; blank errors
                        // are silent.
                        ViewUtils2.showToast(host.itemView.context, resource.message)
                    }

                    (resource.data as OrderCardActionResult?)?.let { data ->
                        // check if its a dialog or not
                        val dialogData = data.dialogData

                        // refresh card details if success
                        if (resource.status == Resource.ResourceStatus.SUCCESS) {
                            // A refresh is needed for a scheduled order with action code 34 or an
                            // unscheduled order with action code 1; a null orderItem fails both
                            // tests, since null equals neither true nor false.
                            val updateNeeded =
                                (
                                    host.orderItem?.isScheduled == true &&
                                        data.actionCode == 34
                                ) ||
                                    (
                                        data.actionCode == 1 &&
                                            host.orderItem?.isScheduled == false
                                    )
                            // For example, isScheduled true with action code 1 gives false, so the
                            // listener is not told.
                            if (updateNeeded) {
                                // The listener receives the holder's current orderItem, not
                                // anything taken from the action result.
                                host.orderItem
                                    ?.let { newItem ->
                                        host.listener?.onOrderItemUpdated(
                                            newItem,
                                        )
                                    }
                            }
                        }

                        // A null dialogData or one already shown skips the block, so each dialog
                        // object is shown at most once.
                        if (dialogData?.isShown == false) {
                            // It is marked shown before the dialog opens, so a repeat delivery of
                            // the same value does not open it again.
                            dialogData.markShown()
                            val context = host.itemView.context
                            val listener = host.listener

                            dialogData.showDialog(context, listener)
                            // The pop-up event is tracked after the dialog is requested, carrying
                            // the dialog label, the order's resId and id (null when there is no
                            // order item) and the current user id.
                            AnalyticsEvent2(
                                "new_order_screen_pop_up",
                                dialogData.analyticsLabel,
                                host.orderItem?.resId,
                                host.orderItem?.id,
                                AppPreferences.getUserId(),
                            ).track()
                        }
                    }
                }
            }
        }
    }
}
