package com.elsavo.app.v2.widgets.hpreportissuesimage

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.OnboardingStep
import com.elsavo.app.v2.widgets.hpreportissuesticketproduct.ReportIssuesTicketProductHolder
import com.elsavo.app.v2.widgets.hprestsetup.OnboardingStepViewHolder
import com.elsavo.app.v2.widgets.hpsampling.cartrail.CartRailSamplingWidget
import com.elsavo.app.v2.widgets.hpsearchsuggestion.SearchSuggestionHolder
import com.elsavo.app.v2.widgets.hpsearchtabs.HPSearchTabsWidgetConfig
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HPShopCatRowWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.zeus.ui.viewHolders.CollapsibleViewHolder
import com.zeus.ui.viewHolders.ExpandableViewHolder
import com.zeus.ui.viewHolders.FacebookViewHolder
import com.zeus.ui.viewHolders.FirestoreViewHolder
import com.zeus.ui.viewHolders.MqttViewHolder
import com.zomato.android.zcommons.aerobar.AerobarHost
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpBottomSheetCallback
import com.zomato.android.zcommons.popups.PopupHolder
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.search.viewholders.AutoSuggestResViewHolder
import com.zomato.android.zcommons.utils.ClickActionUtils
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.UrlActionData
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Click listener shared by several views; [kind] selects how the click on [target] is handled.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Casts target to the type that kind expects. If the two do not match, the click throws
     * ClassCastException when it happens, not when the listener is built, so each caller must pass
     * a matching kind and target.
     */
    override fun onClick(view: View) {
        // Kinds 0 through 28 each have their own branch. Any other value, negative numbers
        // included, falls to the else branch, which treats target as a ZStoryFragmentType6.
        when (kind) {
            // The config itself is the action payload. If its viewModel is null the click does
            // nothing.
            0 -> {
                val holder = target as HPReportIssuesImageWidgetConfig
                (holder.viewModel)?.handleAction(
                    holder,
                    "ACTION_CHOOSE_IMAGE_CLICK"
                )
            }
            // The holder handles the click itself; no view model or action string is involved.
            1 -> (target as ReportIssuesTicketProductHolder).hpHandleUi()
            2 -> {
                val holder = target as OnboardingStepViewHolder
                // The adapter position is read at click time, so it reflects moves made after
                // binding. A null step is replaced by a new default OnboardingStep, so the
                // listener never receives null.
                holder.listener?.onItemAction(
                    holder.absoluteAdapterPosition,
                    "action_add_restaurant_onboarding_step",
                    (holder.step ?: OnboardingStep())
                )
            }
            3 -> {
                val holder = target as CartRailSamplingWidget
                // Needs both config and its viewModel to be non-null. The payload is the discount
                // page's identifier, which is null when discountPage is null.
                holder.config?.let {
                    it.viewModel?.handleAction(
                        it.discountPage?.identifier(),
                        "ACTION_HEADING_CLICK"
                    )
                }
            }
            4 -> {
                val holder = target as SearchSuggestionHolder
                // Uses the same null chaining as the heading click, but sends the suggestion
                // object as the payload.
                holder.config?.let {
                    it.viewModel?.handleAction(
                        it.suggestion,
                        "action_suggestion_click"
                    )
                }
            }
            5 -> {
                val holder = target as HPSearchTabsWidgetConfig
                // Kinds 5 through 7 pass the clicked view to ViewUtils2.onViewClicked before
                // calling the view model. The wallet filter kind skips that call.
                ViewUtils2.onViewClicked(view)
                // The delete action carries no payload, so null is passed.
                holder.viewModel?.handleAction(null, "action_delete_click")
            }
            6 -> {
                val holder = target as HPSectionWidgetConfig
                ViewUtils2.onViewClicked(view)
                holder.viewModel?.handleAction(holder, "action_section_click")
            }
            7 -> {
                val holder = target as HPShopCatRowWidgetConfig
                ViewUtils2.onViewClicked(view)
                holder.viewModel?.handleAction(holder, "action_shop_cat_see_all_click")
            }
            8 -> {
                val holder = target as HPWalletFilterWidgetConfig
                holder.viewModel?.handleAction(holder, "action_filter_click")
            }
            9 -> {
                val holder = target as HPZPLDeviceActivity
                val viewModel = holder.viewModel
                // currentCta takes precedence; primaryCta is used only when currentCta is null.
                val cta = viewModel.currentCta ?: viewModel.primaryCta
                // A CTA whose action has a deeplink is handled as an action. Without a deeplink,
                // submission happens only if the chosen CTA is the primary one. For example, a
                // non-null currentCta that differs from primaryCta and has no deeplink makes the
                // click do nothing.
                if (cta?.action?.deeplink != null) {
                    cta.action?.let { viewModel.handleCtaAction(it) }
                } else if (cta == viewModel.primaryCta) {
                    // Runs submitPrimaryCta in a coroutine on viewModelScope with launchContext.
                    // The click handler returns at once, and the work is cancelled when the view
                    // model is cleared.
                    viewModel.viewModelScope.launch(viewModel.launchContext) {
                        viewModel.submitPrimaryCta()
                    }
                }
            }
            10 -> {
                val holder = target as HPFullScreenVideoActivity
                // updateResult runs before finish, so whatever it records happens while the
                // activity is still open.
                holder.updateResult()
                holder.finish()
            }
            11 -> {
                val holder = target as ExpandableViewHolder
                val expandableView = holder.expandableView
                // Toggles visibility: GONE becomes VISIBLE, and any other state, INVISIBLE
                // included, becomes GONE.
                if (expandableView.visibility == View.GONE) {
                    expandableView.visibility = View.VISIBLE
                } else {
                    expandableView.visibility = View.GONE
                }
            }
            12 -> {
                val holder = target as CollapsibleViewHolder
                val collapsibleView = holder.collapsibleView
                // The test is the reverse of the expandable case: VISIBLE becomes GONE, while GONE
                // or INVISIBLE becomes VISIBLE.
                if (collapsibleView.visibility == View.VISIBLE) {
                    collapsibleView.visibility = View.GONE
                } else {
                    collapsibleView.visibility = View.VISIBLE
                }
            }
            13 -> {
                // Applies the same GONE-versus-rest toggle as kind 11 to fullEventGroup. Kinds 14
                // and 15 repeat it for two other holder types.
                val expandableView = (target as FacebookViewHolder).fullEventGroup
                if (expandableView.visibility == View.GONE) {
                    expandableView.visibility = View.VISIBLE
                } else {
                    expandableView.visibility = View.GONE
                }
            }
            14 -> {
                val expandableView = (target as FirestoreViewHolder).fullEventGroup
                if (expandableView.visibility == View.GONE) {
                    expandableView.visibility = View.VISIBLE
                } else {
                    expandableView.visibility = View.GONE
                }
            }
            15 -> {
                val holder = target as MqttViewHolder
                val expandableView = holder.fullEventGroup
                if (expandableView.visibility == View.GONE) {
                    expandableView.visibility = View.VISIBLE
                } else {
                    expandableView.visibility = View.GONE
                }
            }
            // Hides the aerobar only if the host currently has one.
            16 ->
                (target as AerobarHost).aerobarView?.hide()
            17 -> {
                val fragment = target as DateRangePickerFragment
                val viewModel = fragment.viewModel
                // callbackRef is read again for each call, and a call is skipped when it yields
                // null. onCleared comes first, then a selection with null start and end, and the
                // fragment is dismissed last.
                viewModel.callbackRef.get()?.onCleared()
                viewModel.callbackRef.get()?.onDateRangeSelected(null, null)
                fragment.dismiss()
            }
            // Reports a click with a null argument to the dialog's listener. The dialog is not
            // dismissed here.
            18 ->
                (target as ZCustomAlertDialog).viewModel?.listener?.onButtonClick(null)
            19 -> {
                val sheet = target as FiltersBottomSheet
                sheet.adapter?.let { adapter ->
                    val selectedIds = sheet.viewModel.selectedFilterIds
                    // Copies the adapter items into a new ArrayList, so the view model works on a
                    // snapshot rather than the adapter's own list. The selected items are then
                    // passed to collectFilterIds.
                    sheet.viewModel.collectFilterIds(sheet.viewModel.getSelectedFilterItems(ArrayList(adapter.items)))
                    val filterContainer = sheet.viewModel.filterContainer
                }
                // Dismisses the sheet whether or not an adapter exists. A sheet with no adapter
                // closes without collecting filter ids.
                sheet.dismiss()
            }
            // Delegates to the host activity's back handling. Nothing happens if the fragment has
            // no activity.
            20 ->
                (target as HomeListGenericHeaderFragment).activity?.onBackPressed()
            21 -> {
                val sheet = target as GenericFormBottomSheet
                // Reloads the form with its parent data. Nothing happens when the presenter, the
                // form data or the parent data is null.
                sheet.presenter?.formData?.parentData?.let { parentData ->
                    sheet.presenter?.loadForm(parentData)
                }
            }
            22 -> {
                val sheet = target as BaseOTPBottomSheet
                // The click is tracked before the action runs. Tracking is skipped when no
                // provider or tracker is set.
                val tracker = AtomicInitHolder.provider?.getTracker()
                if (tracker != null) {
                    tracker.trackClick(sheet.sheetData?.bottomButton?.button)
                }
                sheet.sheetData?.bottomButton?.button?.clickAction?.let { clickAction ->
                    val apiCallData = clickAction.actionData as? ApiCallActionData
                    // Only API call actions get a request body; other action types pass on
                    // unchanged.
                    if (apiCallData != null) {
                        val otp = sheet.otpEditText.text.toString()
                        val hash = sheet.sheetData?.hash
                        // A LinkedHashMap keeps insertion order. For example, an entered otp of
                        // 1234 produces a body that starts with the otp key and is followed by the
                        // hash key.
                        val params = LinkedHashMap<String, String?>()
                        params["otp"] = otp
                        params["hash"] = hash
                        // Writes the body into the action data object itself, not into a copy. The
                        // button's stored action therefore carries the latest otp on every click.
                        apiCallData.postBody = JSONObject(params as Map<*, *>).toString()
                    }
                    sheet.context?.let { context ->
                        val communicator = AppCommunicator.communicator
                            ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                        // Runs only while the sheet has a context. If AppCommunicator.communicator
                        // is null, an UninitializedPropertyAccessException is thrown.
                        // OtpBottomSheetCallback wraps the sheet so the action's outcome goes back
                        // to it.
                        ClickActionUtils.handleActionItemData(
                            communicator.getClickActionListener(),
                            clickAction,
                            null,
                            OtpBottomSheetCallback(sheet),
                            context,
                            ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            23 -> {
                val holder = target as PopupHolder
                // Only notifies the callback; nothing here hides the popup itself.
                holder.callback?.onDismiss()
            }
            // Goes through the activity's own back handling instead of finishing it directly.
            24 ->
                (target as ReferralScratchCardDetailActivity).onBackPressed()
            25 -> {
                val activity = target as DetailedScratchCardActivityV2
                ListUtils2.finishActivity(activity)
                // Replaces the default transition with a slow fade-in and a fast fade-out, set
                // right after the ListUtils2 call.
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            26 -> {
                val holder = target as AutoSuggestResViewHolder
                // A URL is read only when the click action's data is UrlActionData; any other data
                // type gives null.
                val url = (holder.suggestionData?.clickAction?.actionData as? UrlActionData)?.url
                // The sanitized text is used only for the emptiness check, and openDeeplink
                // receives url as read. Deeplinks open with the clicked view's context.
                if (!TextUtils.isEmpty(TextHelper.sanitize(url))) AtomicInitHolder.provider?.openDeeplink(view.context, url)
            }
            // Finishes the whole host activity, not just the stories fragment.
            27 ->
                (target as ZStoriesParentFragment).activity?.finish()
            28 -> {
                val story = target as ZStoryFragmentType1
                // Both flags are set before progressAnimator is cancelled, so code reacting to the
                // cancellation already sees the story as stopped and not animating.
                story.isStoryStopped = true
                story.isAnimating = false
                story.progressAnimator?.cancel()
            }
            else ->
                (target as ZStoryFragmentType6).tapLayouRight()
        }
    }

}
