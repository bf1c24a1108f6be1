/*
 * Routes one View click to one of many handlers, chosen by the integer kind fixed at construction,
 * after casting the stored target to the type that kind expects. Most kinds pass a widget config,
 * or a value read from it, to that config's viewModel with a fixed action string. The remaining
 * kinds act directly on an activity, fragment, bottom sheet or view: emitting an event, going
 * back, finishing, dismissing or stopping a story animation. The pairing of kind and target type
 * is fixed only by whoever creates the listener. Any kind outside 0 to 28, negatives included,
 * falls into the last branch.
 */
package com.elsavo.app.v2.widgets.hpcagetory

import android.view.HapticFeedbackConstants
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HPCreditCustomPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcredittransaction.HPCreditTransactionWidgetConfig
import com.elsavo.app.v2.widgets.hpdismissbanner.HPDismissBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpemptycart.HPEmptyCartWidgetConfig
import com.elsavo.app.v2.widgets.hpgenericbannertype1.HPGenericBannerType1WidgetConfig
import com.elsavo.app.v2.widgets.hphomeprevorder.HPPrevOrderWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationitem.HPNotificationItemWidgetConfig
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidgetConfig
import com.elsavo.app.v2.widgets.hpoutletresultitem.HPOutletResultItemWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchctas.HPSearchCTAWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.HPSearchSuggestionListItemWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HPWalletFreqAmountWidgetConfig
import com.elsavo.app.v2.widgets.ordersuccessdeliveryitem.HPOrderSuccessDeliveryItemWidgetConfig
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import com.zeus.ui.ZeusActivity
import com.zeus.ui.ZeusUiAction
import com.zomato.android.zcommons.aerobar.AeroBarController
import com.zomato.android.zcommons.aerobar.V1AeroBarItemView
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click listener shared by several widgets and screens; [kind] selects which action runs on [target].
 */
class WidgetClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each branch casts with `as`, so a target of the wrong type throws ClassCastException only
     * when the view is clicked, not when the listener is built. In the config branches, a null
     * viewModel makes the safe call skip the handler, so the click does nothing.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Only kinds 0, 4, 8 and 13 call ViewUtils2.onViewClicked(view), and they call it
                // before the viewModel handles the action.
                val config = target as HPCategoryWidgetConfig
                ViewUtils2.onViewClicked(view)
                config.viewModel?.handleAction(
                    data = config,
                    action = "action_category_click"
                )
            }
            1 -> {
                val config = target as HpCommentBoxWidgetConfig
                config.viewModel?.handleAction(data = config, action = "comment_edit_click")
            }
            2 -> {
                val config = target as HPCreditCustomPaymentOptionWidgetConfig
                config.viewModel?.handleAction(
                    data = config,
                    action = "action_custom_item_selected"
                )
            }
            // Kind 3 sends the credit transaction's click payload rather than the config. If
            // creditTransaction is null, handleAction still runs, with null data.
            3 -> {
                val config = target as HPCreditTransactionWidgetConfig
                config.viewModel?.handleAction(
                    data = config.creditTransaction?.getClickPayload(),
                    action = "action_credit_transaction_click"
                )
            }
            4 -> {
                val config = target as HPDismissBannerWidgetConfig
                ViewUtils2.onViewClicked(view)
                config.viewModel?.handleAction(
                    data = config,
                    action = "action_dismiss_banner_dismiss_click"
                )
            }
            5 -> {
                val config = target as HPEmptyCartWidgetConfig
                config.viewModel?.handleAction(data = config, action = "action_empty_cart_click")
            }
            6 -> {
                val config = target as HPGenericBannerType1WidgetConfig
                config.viewModel?.handleAction(data = config, action = "action_bannerV2_click")
            }
            7 -> {
                val config = target as HPPrevOrderWidgetConfig
                config.viewModel?.handleAction(data = config, action = "action_reorder_click")
            }
            8 -> {
                val config = target as HPHorizontalProductWidgetConfig
                ViewUtils2.onViewClicked(view)
                config.viewModel?.handleAction(
                    data = config,
                    action = "ACTION_HORIZONTAL_CLICK"
                )
            }
            9 -> {
                val config = target as HPMediaBannerWidgetConfig
                // A redirection request is built only when both mediaBannerData and its actionLink
                // are non-null; otherwise the click does nothing. params and extraParams are
                // parsed into JSON elements, and an empty array is passed as the third argument.
                config.mediaBannerData?.let { data ->
                    data.actionLink?.let { actionLink ->
                        val redirectionRequest = RedirectionController.RedirectionRequest(
                            actionLink,
                            JsonUtils.parseJsonElement(data.params),
                            arrayOf(),
                            JsonUtils.parseJsonElement(data.extraParams)
                        )
                        config.viewModel?.handleAction(
                            data = redirectionRequest,
                            action = "action_media_image_click"
                        )
                    }
                }
            }
            10 -> {
                val config = target as HPNotificationItemWidgetConfig
                config.viewModel?.handleAction(
                    data = config,
                    action = "action_notification_click"
                )
            }
            11 -> {
                val config = target as HPOrderReasonWidgetConfig
                // Kind 11 is the only branch that gives haptic feedback, and it does so before the
                // toggled copy is handed on.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // The selection is toggled on a copy; the original config stays unchanged.
                config.viewModel?.handleAction(
                    data = (config.copy() as HPOrderReasonWidgetConfig).apply { this.isSelected = !this.isSelected },
                    action = "action_filter_order_click"
                )
            }
            12 -> {
                val config = target as HPOutletResultItemWidgetConfig
                config.viewModel?.handleAction(
                    data = config.outlet,
                    action = "action_outlet_result_click"
                )
            }
            13 -> {
                val config = target as HPSearchCTAWidgetConfig
                ViewUtils2.onViewClicked(view)
                config.viewModel?.handleAction(data = config, action = "action_cta_click")
            }
            14 -> {
                val config = target as HPSearchSuggestionListItemWidgetConfig
                config.viewModel?.handleAction(
                    data = config,
                    action = "action_product_click"
                )
            }
            15 -> {
                // As with kind 3, a null walletTopUpRail still reaches handleAction, with null as
                // the amount.
                val config = target as HPWalletFreqAmountWidgetConfig
                config.viewModel?.handleAction(
                    data = config.walletTopUpRail?.getAmount(),
                    action = "action_amount_click"
                )
            }
            16 -> {
                val config = target as HPOrderSuccessDeliveryItemWidgetConfig
                config.viewModel?.handleAction(
                    data = config,
                    action = "action_view_details_click"
                )
            }
            17 -> {
                (target as HPZPLDeviceActivity).apply {
                    val cta = viewModel.cta
                    // The deeplink check only gates the call; the whole action item is passed on,
                    // not the deeplink. Because cta is a local val, it is smart-cast to non-null
                    // inside the if. action() is called a second time, and if that call returns
                    // null nothing is handled.
                    if (cta?.action()?.deeplink() != null) {
                        cta.action()?.let { ctaActionItemData ->
                            viewModel.handleCtaAction(ctaActionItemData)
                        }
                    }
                }
            }
            18 -> {
                val activity = target as ZeusActivity
                // tryEmit is used because onClick cannot suspend. Its Boolean result is ignored,
                // so an emit that is not accepted is not reported.
                activity.actionFlow.tryEmit(ZeusUiAction.ViewClicked)
            }
            19 -> {
                val itemView = target as V1AeroBarItemView
                itemView.aeroBarInteraction?.onAeroBarClicked()
            }
            20 -> {
                val itemView = target as AeroBarController
                itemView.handleClick()
            }
            21 -> {
                val itemView = target as DateRangePickerFragment
                // When listenerRef.get() returns null, the close click is ignored.
                itemView.viewModel.listenerRef.get()?.onCloseClicked()
            }
            22 -> {
                val itemView = target as BaseGenericBottomSheet
                // The sheet is dismissed first. The page_dismiss event is tracked afterwards, and
                // only when both sheetData and AtomicInitHolder.provider are non-null.
                itemView.dismissSafely(null)
                itemView.viewModel?.sheetData?.let { data ->
                    AtomicInitHolder.provider?.let { provider ->
                        provider.getTracker()
                        AtomicTracker.trackEvent(data, "page_dismiss")
                    }
                }
            }
            23 -> {
                val itemView = target as GenericFormBottomSheet
                // If formData, bottomButton or clickAction is null, the chain yields null and the
                // elvis branch dismisses the sheet instead.
                itemView.viewModel?.formData?.bottomButton?.let { item ->
                    item.clickAction?.let { ctaActionItemData ->
                        AtomicInitHolder.provider?.let { provider ->
                            provider.getTracker()
                            itemView.viewModel?.formData?.bottomButton
                                ?.trackingDataList
                                ?.let { trackingEventList ->
                                    GlobalScope.launch(Dispatchers.Default) {
                                        AtomicTracker.trackEvents(trackingEventList, "tap", null)
                                    }
                                }
                        }
                        // Both flags are set before the action is dispatched, so the handlers
                        // below see the loading state already in place.
                        itemView.isBottomButton2Primary = false
                        itemView.isProgressLoading = true
                        // Special flows that are not cinema flows go through
                        // handleSnippetInteraction; every other case goes through handleAction
                        // with true.
                        if (itemView.isSpecialFlow() && !itemView.isCinemaFlow()) {
                            itemView.handleSnippetInteraction(ctaActionItemData)
                        } else {
                            itemView.handleAction(ctaActionItemData, true)
                        }
                        // The explicit Unit keeps the lambda's result non-null. Without it, a null
                        // result from the if/else would also trigger dismissSheet.
                        Unit
                    }
                } ?: itemView.dismissSheet()
            }
            24 -> {
                val itemView = target as GenericListingFragment
                // Going back happens only when the fragment is attached to an AppCompatActivity. A
                // null activity, or one of another type, makes the click do nothing.
                itemView.activity?.let {
                    if (it is AppCompatActivity) {
                        it
                    } else {
                        null
                    }
                }?.onBackPressed()
            }
            25 -> {
                val itemView = target as DetailedScratchCardActivity
                ListUtils2.finishActivity(itemView)
                // The fade pair is set right after ListUtils2.finishActivity, so it is the
                // transition pending when this activity leaves.
                itemView.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            26 -> {
                // Clicks on this footer have no action.
            }
            27 -> {
                val activity = target as WebViewActivity
                // The back press is delegated to the activity's own onBackPressed, so whatever
                // back handling it defines applies here too.
                activity.onBackPressed()
            }
            28 -> {
                val itemView = target as ZStoriesParentFragment
                // This finishes the whole host activity, not just the fragment. If the fragment is
                // detached, activity is null and nothing happens.
                itemView.activity?.finish()
            }
            else -> {
                // The else branch catches every unlisted kind, so a mismatched target here fails
                // the cast. The flags are set before cancel(), so anything that runs on the cancel
                // already sees the story as stopped and not animating. A null progressAnimator
                // skips the cancel only.
                val itemView = target as ZStoryFragmentType1
                itemView.isStoryStopped = true
                itemView.isAnimating = false
                itemView.progressAnimator?.cancel()
            }
        }
    }
}
