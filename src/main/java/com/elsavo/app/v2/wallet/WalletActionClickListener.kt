/*
 * Routes one View click to a handler chosen by the integer kind that was fixed when the listener
 * was built. The stored target is cast to the type that kind expects. Most kinds read a viewModel
 * from a widget config and pass it the config, or a value taken from it, together with a fixed
 * action string. Those kinds do nothing when the viewModel is null. The other kinds act on
 * dialogs, fragments, sheets and activities directly: they go back, report a date range, clear
 * filter pills, validate and submit a form, track and forward a sticky button tap, or resend an
 * OTP. Because the cast happens inside onClick, pairing a kind with a target of the wrong type
 * only fails when the view is clicked, with ClassCastException.
 */
package com.elsavo.app.v2.wallet

import android.app.Activity
import android.view.View
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.OnboardingStep
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HPCreditPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryprogressitem.HPDeliveryProgressItemView
import com.elsavo.app.v2.widgets.hpdynamicbanner.HPDynamicBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpfaq.HPFaqWidgetConfig
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpoutletitem.HPOutletItemWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentstatusrating.HPPayStatusRatingWidgetConfig
import com.elsavo.app.v2.widgets.hpproductrequest.HPProductRequestWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesimage.HPReportIssuesImageWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPReportIssuesTicketItemWidgetConfig
import com.elsavo.app.v2.widgets.hprestsetup.OnboardingStepViewHolder
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingView
import com.elsavo.app.v2.widgets.hpsearchrail.HPSearchRailWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchtab.HPSearchTabWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HPShopCatItemWidgetConfig
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericForm.GenericFormEvent
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpBottomSheetCallback
import com.zomato.android.zcommons.utils.ClickActionHelper
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.PillContainerData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetContainerData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click listener that runs the handler selected by [kind] on the [target] it was created with.
 */
class WalletActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Each branch casts target with as, so a mismatched target throws ClassCastException at click
     * time. Any kind outside 0 to 28, negatives included, falls through to the OTP resend branch
     * at the end.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as WalletActivityV2
                activity.onBackPressed()
            }
            1 -> {
                val config = target as HpAppModeBannerWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    val data = config.popupData
                    // When popupData or its cta is absent, the viewModel still receives the
                    // dismiss action string, with a null item.
                    val item = if (data != null) {
                        data.cta?.action
                    } else {
                        null
                    }
                    showCloseAction.handleAction(item, "action_app_mode_banner_dismiss_click")
                }
            }
            2 -> {
                val config = target as HPAppUpdateWidgetConfig
                // view!! throws NullPointerException if onClick receives a null view. Only kinds
                // 2, 8, 11, 12, 15, 21 and 22 call ViewUtils2.onViewClicked and so need the view;
                // every other branch ignores it.
                ViewUtils2.onViewClicked(view!!)
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "ACTION_APP_UPDATE_CLOSE_CLICK")
                }
            }
            3 -> {
                // Kinds 3, 4, 5, 6, 9, 16 and 20 share one shape with no view feedback: the whole
                // config goes to its viewModel with a fixed action string, and a null viewModel
                // makes the tap a no-op.
                val config = target as HPCartV2CategoryWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "action_category_click_v2")
                }
            }
            4 -> {
                val config = target as HPCartV2ItemCbWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "ACTION_CART_ITEM_CLICK")
                }
            }
            5 -> {
                val config = target as HPCheckoutDeliveryItemWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "action_delivery_slot_click")
                }
            }
            6 -> {
                val config = target as HPCreditPaymentOptionWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "action_item_selected")
                }
            }
            7 -> {
                val itemView = target as HPDeliveryProgressItemView
                // widgetConfig can be null, and then the click does nothing. The payload is the
                // result of getCtaData rather than the config itself.
                val data2 = itemView.widgetConfig
                if (data2 != null) {
                    val showCloseAction = data2.viewModel
                    if (showCloseAction != null) {
                        showCloseAction.handleAction(data2.getCtaData(), "action_cta_click")
                    }
                }
            }
            8 -> {
                val config = target as HPDynamicBannerWidgetConfig
                ViewUtils2.onViewClicked(view!!)
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "action_dynamic_banner_click")
                }
            }
            9 -> {
                val config = target as HPFaqWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "action_faq_click")
                }
            }
            10 -> {
                val config = target as HPGenericBannerType2WidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    // A banner without an action passes a null item.
                    val item = config.banner.data
                    showCloseAction.handleAction(item, "action_generic_banner_type_2")
                }
            }
            11 -> {
                val config = target as HPHorizontalProductsWidgetConfig
                ViewUtils2.onViewClicked(view!!)
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK")
                }
            }
            12 -> {
                val config = target as HPListingProductWidgetConfig
                ViewUtils2.onViewClicked(view!!)
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "ACTION_LISTING_ITEM_CLICK")
                }
            }
            13 -> {
                val config = target as HPOutletItemWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    // Passes outletData instead of the whole config, so the handler gets only the
                    // outlet part.
                    showCloseAction.handleAction(config.outletData, "action_outlet_click")
                }
            }
            14 -> {
                val config = target as HPPayStatusRatingWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    val nudge = config.appRatingNudge
                    // A missing appRatingNudge still sends rate_now_click, with a null item.
                    val item = if (nudge != null) {
                        nudge.getCtaAction()
                    } else {
                        null
                    }
                    showCloseAction.handleAction(item, "rate_now_click")
                }
            }
            15 -> {
                val config = target as HPProductRequestWidgetConfig
                ViewUtils2.onViewClicked(view!!)
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "ACTION_PRODUCT_REQUEST_CLICK")
                }
            }
            16 -> {
                val config = target as HPReportIssuesImageWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "ACTION_IMAGE_CLICK")
                }
            }
            17 -> {
                val config = target as HPReportIssuesTicketItemWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    // The handler receives the result of getTicketItem rather than the config.
                    showCloseAction.handleAction(config.getTicketItem(), "REPORT_ISSUES_TICKET_ITEM_SEE_DETAILS")
                }
            }
            18 -> {
                val holder = target as OnboardingStepViewHolder
                val listener = holder.listener
                if (listener != null) {
                    // absoluteAdapterPosition is read at click time, so it reflects the holder's
                    // current place. It can be RecyclerView.NO_POSITION (-1) if the holder is no
                    // longer bound.
                    val position = holder.absoluteAdapterPosition
                    var step = holder.step
                    // A holder without a step sends a freshly built default OnboardingStep, so
                    // onItemAction never receives a null step.
                    if (step == null) {
                        step = OnboardingStep()
                    }
                    listener.onItemAction(position, "action_add_restaurant_onboarding_step", step)
                }
            }
            19 -> {
                val railView = target as HpHomeRailSamplingView
                val header = railView.widgetConfig
                if (header != null) {
                    val showCloseAction = header.viewModel
                    if (showCloseAction != null) {
                        // A null cartDiscountPage still sends ACTION_SUBHEADING_CLICK, with a null
                        // action item.
                        val item = header.cartDiscountPage
                        val actionItemData = if (item != null) {
                            item.getSubheadingAction()
                        } else {
                            null
                        }
                        showCloseAction.handleAction(actionItemData, "ACTION_SUBHEADING_CLICK")
                    }
                }
            }
            20 -> {
                val config = target as HPSearchRailWidgetConfig
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "action_rail_click")
                }
            }
            21 -> {
                val config = target as HPSearchTabWidgetConfig
                ViewUtils2.onViewClicked(view!!)
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "action_tab_click")
                }
            }
            22 -> {
                val config = target as HPShopCatItemWidgetConfig
                ViewUtils2.onViewClicked(view!!)
                val showCloseAction = config.viewModel
                if (showCloseAction != null) {
                    showCloseAction.handleAction(config, "action_shop_sub_cat_click")
                }
            }
            23 -> {
                val fragment = target as DateRangePickerFragment
                val viewModel = fragment.viewModel
                // The date listener is held through a weak reference. If it has already been
                // collected, no dates are delivered, yet the fragment is still dismissed below.
                val weakReference = viewModel.listenerRef
                val dateSelectionListener = weakReference.get()
                if (dateSelectionListener != null) {
                    val startDate = viewModel.startDate
                    val endDate = viewModel.endDate
                    dateSelectionListener.onDateRangeSelected(startDate, endDate)
                }
                fragment.dismiss()
            }
            24 -> {
                val fragment = target as ZBlurDialogFragment
                // Closes the blur dialog with no callback or tracking.
                fragment.dismiss()
            }
            25 -> {
                val dialog = target as ZCustomAlertDialog
                val showCloseAction = dialog.viewModel
                if (showCloseAction != null) {
                    val listener = showCloseAction.listener
                    if (listener != null) {
                        // The dialog's listener is called with a null argument; this branch does
                        // not dismiss the dialog itself.
                        listener.onButtonClick(null)
                    }
                }
            }
            26 -> {
                val sheet = target as FiltersBottomSheet
                // There are two outcomes. When the filter container supplies button data with a
                // clickAction, that action is resolved against the host activity. Otherwise every
                // selected pill in the adapter is deselected. In both cases the sheet is dismissed
                // at the end.
                val filterContainer = sheet.viewModel.filterContainer
                val item = filterContainer?.getButtonData()
                val clickAction = item?.clickAction
                if (filterContainer != null && item != null && clickAction != null) {
                    var activity = sheet.activity
                    if (activity != null) {
                        // The activity is used only while it is neither finishing nor destroyed.
                        // Otherwise the click action is dropped, and the sheet is still dismissed.
                        if (!(!activity.isFinishing and !activity.isDestroyed)) {
                            activity = null
                        }
                        if (activity != null) {
                            // An unset communicator throws UninitializedPropertyAccessException instead of
                            // quietly skipping the click action.
                            val communicator = AppCommunicator.communicator
                                ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                            // No callback is passed, so the resolved action cannot report back to
                            // this sheet.
                            ClickActionHelper.handleClickAction(communicator.getAppTag(), clickAction, activity, null, null, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                } else {
                    val adapter2 = sheet.adapter
                    if (adapter2 != null) {
                        val model = sheet.viewModel
                        val model2 = sheet.viewModel
                        // The adapter's items are copied into a new ArrayList. The selected filter
                        // ids are collected from that copy before any pill is deselected below, so
                        // they reflect the selection at the moment of the click.
                        val items = ArrayList(adapter2.items)
                        val selectedFilterItems = model2.getSelectedFilterItems(items)
                        model.collectFilterIds(selectedFilterItems)
                        val model3 = sheet.viewModel
                        items?.forEachIndexed { i, element ->
                            val changedIndices = model3.changedIndices
                            // Two row shapes are handled. A container whose first child is a pill
                            // has each selected pill cleared and reported as (row, child index);
                            // the third pill in row 4 posts Pair(4, 2). A bare pill row is
                            // reported as (row, -1). Rows of any other shape are left alone.
                            if (element is SnippetContainerData && element is PillContainerData &&
                                ListUtils2.getItemOrNull(0, element.getItems()) is PillRenderer.PillViewData
                            ) {
                                element.getItems()?.forEachIndexed { i6, element2 ->
                                    if (element2 is PillRenderer.PillViewData) {
                                        val f = element2.getFilterData() as? FilterObject.FilterItem
                                        if (f != null && f.isSelected()) {
                                            val f2 = element2.getFilterData() as? FilterObject.FilterItem
                                            if (f2 != null && f2.isSelected()) {
                                                f2.setSelected(false)
                                                // Each deselected pill posts its own pair, so
                                                // observers can refresh one cell at a time rather
                                                // than the whole list.
                                                changedIndices.setValue(Pair(i, i6))
                                            }
                                        }
                                    }
                                }
                            } else if (element is PillRenderer.PillViewData) {
                                val f3 = element.getFilterData() as? FilterObject.FilterItem
                                if (f3 != null && f3.isSelected()) {
                                    val f4 = element.getFilterData() as? FilterObject.FilterItem
                                    if (f4 != null && f4.isSelected()) {
                                        f4.setSelected(false)
                                        changedIndices.setValue(Pair(i, -1))
                                    }
                                }
                            }
                        }
                    }
                }
                sheet.viewModel.filterContainer
                sheet.dismiss()
            }
            27 -> {
                val activity3 = target as BaseGenericFormActivity
                // As in the filter branch, the activity is used only while it is neither finishing
                // nor destroyed; otherwise the tap does nothing.
                val activity4 = if (!activity3.isFinishing and !activity3.isDestroyed) {
                    activity3
                } else {
                    null
                }
                if (activity4 != null) {
                    ActivityHelper.hideKeyboard(activity4)
                    // The submit tap is tracked before validation, so taps that fail validation
                    // are tracked too.
                    AtomicInitHolder.provider?.getTrackingProvider()
                        ?.trackClick(activity3.viewModel.getSubmitButtonData())
                    val a9 = activity3.adapter?.items
                    val size = a9?.size ?: 0
                    var i7 = 0
                    // Scans linearly for the first FormFieldDataType2 whose isValid equals false.
                    // i7 ends as that index, or -1 when none fails. For items [valid, invalid,
                    // invalid] the scan stops at 1, and only that field is refreshed.
                    while (true) {
                        if (i7 >= size) {
                            i7 = -1
                            break
                        }
                        val currentItems = activity3.adapter?.items
                        val element3 = if (currentItems != null) {
                            ListUtils.getItemAt(i7, currentItems)
                        } else {
                            null
                        }
                        if (element3 is FormFieldDataType2 && element3.isValid == false) {
                            break
                        }
                        i7++
                    }
                    if (i7 != -1) {
                        val adapter4 = activity3.adapter
                        if (adapter4 != null) {
                            // The failing field gets an EnabledChanged(true) payload, and the
                            // method returns without submitting the form.
                            adapter4.notifyItemChanged(i7, FormFieldType2Renderer.FormFieldEvent.EnabledChanged(true))
                        }
                        return
                    }
                    // Submission happens only when no field failed. The bottom button's
                    // clickAction from the current form event is handed to the activity. If the
                    // event or any link down to the clickAction is null, the tap ends here.
                    val formState = activity3.viewModel.formLiveData.value as GenericFormEvent?
                    val data6 = formState?.formData?.bottomButtonData?.buttonData?.clickAction
                    if (data6 != null) {
                        activity3.handleAction(data6)
                    }
                }
            }
            28 -> {
                val fragment = target as GenericSnippetDialogFragment
                val z3 = fragment.dialogData?.bottomStickySnippet?.button
                // Tap tracking runs only when the sticky button exists, has not disabled click
                // tracking, and a provider is installed. A null trackingDataList skips it as well.
                if (z3 != null && !z3.disableClickTracking()) {
                    val provider2 = AtomicInitHolder.provider
                    if (provider2 != null) {
                        provider2.getTrackingProvider()
                        val trackingHolder = fragment.dialogData?.bottomStickySnippet?.button
                        if (trackingHolder != null) {
                            val trackingDataList = trackingHolder.trackingDataList
                            if (trackingDataList != null) {
                                // The tracking event is launched on GlobalScope with
                                // Dispatchers.Default. It runs off the main thread and is not tied
                                // to the dialog's lifecycle.
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = AtomicTrackingEvent(trackingDataList, "tap", null, null)
                                )
                            }
                        }
                    }
                }
                val snippet3 = fragment.dialogData?.bottomStickySnippet?.button?.clickAction?.actionType
                // An action type equal to "dismiss" closes the dialog. Any other value, including
                // a missing button or action, goes to actionListener.onBottomButtonClick instead,
                // and nothing happens if no listener is set.
                if (snippet3 == "dismiss") {
                    fragment.dismiss()
                } else {
                    val dialogFragmentActionListener = fragment.actionListener
                    if (dialogFragmentActionListener != null) {
                        val data10 = fragment.dialogData
                        if (data10 != null) {
                            val snippet5 = data10.bottomStickySnippet
                            if (snippet5 != null) {
                                snippet5.button
                            }
                        }
                        dialogFragmentActionListener.onBottomButtonClick()
                    }
                }
            }
            else -> {
                val it2 = target as BaseOTPBottomSheet
                // The resend path is taken only when the timer value is exactly -1L; any other
                // value, or null, ignores the tap.
                val value = it2.viewModel.timerValue.value as Long?
                if (value != null && value == -1L) {
                    AtomicInitHolder.provider?.getTrackingProvider()
                        ?.trackClick(it2.sheetData?.otpSnippetData?.resendButton)
                    val clickAction4 = it2.sheetData?.otpSnippetData?.resendButton?.clickAction
                    if (clickAction4 != null) {
                        val context = it2.context
                        if (context != null) {
                            // An unset communicator throws UninitializedPropertyAccessException here as well,
                            // before the resend action is resolved.
                            val and2 = AppCommunicator.communicator
                                ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                            // The sheet is wrapped in OtpBottomSheetCallback and passed as the
                            // callback for the resolved action. A context that is not an Activity
                            // becomes null through the safe cast before it reaches
                            // handleClickAction.
                            val callback = OtpBottomSheetCallback(it2)
                            ClickActionHelper.handleClickAction(and2.getAppTag(), clickAction4, context as? Activity, callback, null, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                }
            }
        }
    }
}
