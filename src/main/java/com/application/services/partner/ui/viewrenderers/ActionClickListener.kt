/*
 * Runs one of seventeen click behaviours, chosen by the integer passed at construction, for views
 * across onboarding, product pages, video, popups, search and snippets. onClick casts the three
 * untyped arguments to the types its branch expects, so argument order and types at construction
 * must match that branch, or the cast fails with ClassCastException on the first click rather than
 * at construction. Many branches share one tracking step: if AtomicInitHolder.provider is set, an
 * AtomicTrackingEvent with "tap" is launched in GlobalScope on Dispatchers.Default. That launch is
 * fire-and-forget, not tied to any lifecycle and not awaited, so later UI actions can run before
 * it. Any action type outside 0 to 16 falls to the payments popup branch.
 */
package com.application.services.partner.ui.viewrenderers

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.get
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.application.services.partner.data.model.common.SearchBarRVData
import com.application.services.partner.databinding.ItemFilterCategoryBinding
import com.application.services.partner.databinding.LayoutFilterHeaderBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.elsavo.app.onboarding.OnboardingOptions
import com.google.gson.Gson
import com.elsavo.app.databinding.ActivityHpFullScreenVideoBinding
import com.elsavo.app.databinding.MediaBannerWidgetBinding
import com.elsavo.app.databinding.ServiceableHeaderBinding
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.onboarding.DropdownItemClickListener
import com.elsavo.app.onboarding.StepThreeActivityV2
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.beans.VideoTrackingParams
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetView
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.elsavo.network.GsonHolder
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.popups.CustomAlertHelper
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.popups.PopupHolder
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.android.zcommons.utils.AsPageCtaTracker
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.AlertActionsRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.UrlActionData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2View
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.zomato.ui.lib.utils.hideKeyboard
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupType1View

/**
 * Click listener shared by several views: [actionType] selects the behaviour and the three
 * arguments carry the values captured for it.
 */
class ActionClickListener(val actionType: Int, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : View.OnClickListener {

    /**
     * Maps to action type 1 and reorders the arguments so the renderer goes first and the binding
     * second, which is the order the type 1 branch casts them in.
     */
    constructor(binding: LayoutFilterHeaderBinding, renderer: FilterHeaderRenderer, holder: BindingViewHolder<*>) : this(1, renderer, binding, holder)

    /**
     * The clicked view reaches only some branches: type 1 hides it, type 5 hands it to ViewUtils2,
     * type 13 updates it if it is a ZButton, and the fallback branch passes it on; the other
     * branches ignore it.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val binding = firstArg as ItemFilterCategoryBinding
                val renderer = secondArg as FilterCategoryRenderer
                val holder = thirdArg as BindingViewHolder<*>
                // The _all box is unchecked before the listener runs, so the listener sees the
                // picked category with that box already cleared.
                binding._all.setChecked(false)
                val data = holder.item as ListItem?
                val adapterPosition = holder.bindingAdapterPosition
                // The final true is passed as the checked state of the picked row.
                renderer.listener.onRadioChecked(adapterPosition, data, true)
            }
            1 -> {
                val holder = thirdArg as BindingViewHolder<*>
                val renderer = firstArg as FilterHeaderRenderer
                val binding = secondArg as LayoutFilterHeaderBinding
                // A null item passes the nullable cast and skips the reset below, but an item of
                // any other type throws.
                val searchBarData = holder.item as SearchBarRVData?
                if (searchBarData != null) {
                    // Clearing the stored query stops a later rebind of this row from restoring
                    // the old text.
                    searchBarData.query = null
                }
                // The listener gets the empty query before the field is cleared; a null listener
                // is skipped.
                renderer.listener?.onSearchQueryChanged("")
                binding.cSearchBar.text?.clear()
                // The tapped view is hidden because the search field is now empty.
                view.visibility = View.GONE
            }
            2 -> {
                val listPopupWindow = firstArg as ListPopupWindow
                val binding = secondArg as StepThreeBinding
                val activity = thirdArg as StepThreeActivityV2
                // Any showing instance is dismissed so that the anchor, size and adapter set below
                // take effect on the show() at the end.
                listPopupWindow.dismiss()
                val anchor = binding.designationEt
                listPopupWindow.anchorView = anchor
                listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
                listPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The width is read at click time, so it is the field's measured width; a field
                // not yet laid out gives 0.
                listPopupWindow.width = anchor.width
                // A null result from OnboardingOptions.designations() becomes an empty list, so the
                // popup opens with no rows instead of failing.
                val arrayAdapter = ArrayAdapter(activity.applicationContext, R.layout.spinner_list_item, OnboardingOptions.designations() ?: ArrayList())
                listPopupWindow.setAdapter(arrayAdapter)
                // Row taps go to DropdownItemClickListener, which receives the same binding,
                // activity and popup.
                val dropdownItemClickListener = DropdownItemClickListener(binding, activity, listPopupWindow, 0)
                listPopupWindow.setOnItemClickListener(dropdownItemClickListener)
                listPopupWindow.show()
            }
            3 -> {
                // Only "NOTIFY_OOS" and "ENDPOINT" do anything; any other value, including null,
                // leaves this branch without effect.
                val itemType = firstArg as String?
                val fragment = secondArg as HPProductDetailsFragment
                val tag = thirdArg as Tag
                if (itemType == "NOTIFY_OOS")
                    fragment.viewModel.handleOutOfStockNotifyMe()
                else if (itemType == "ENDPOINT") {
                    // A tag without a cta or a cta without an action does nothing.
                    val action = tag.cta?.action
                    if (action != null) {
                        fragment.viewModel.performCtaAction(action)
                    }
                }
            }
            4 -> {
                val appModeInfo = firstArg as AppModeInfo?
                val fragment = secondArg as HPServiceableFragment
                val binding = thirdArg as ServiceableHeaderBinding
                // Only cta actions of type "ENDPOINT" are dispatched; with no banner, no action or
                // another type, the branch only hides the two views below.
                val action = appModeInfo?.bannerData?.ctaAction
                if (action != null && action.type == "ENDPOINT") {
                    // The shared Gson instance is created on first use and reused after that.
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val gson = GsonHolder.gson!!
                    // The action's data is parsed as JSON into EndPointData, and an empty string
                    // goes with it as the second argument to handleEndPoint.
                    val endPoint = gson.fromJson(action.data, EndPointData::class.java)
                    fragment.parentViewModel.handleEndPoint(endPoint, "")
                }
                // Both views are hidden whether or not an endpoint was handled.
                binding.serviceabilitySearch.setVisibility(View.GONE)
                binding.serviceQueryNotFound.setVisibility(View.GONE)
            }
            5 -> {
                val config = firstArg as HPMediaBannerWidgetConfig
                val binding = secondArg as MediaBannerWidgetBinding
                val widgetView = thirdArg as HPMediaBannerWidgetView
                ViewUtils2.onViewClicked(view)
                val mediaBannerData = config.mediaBannerData
                val source = mediaBannerData?.videoUrl
                val player = binding.videoPlayer
                // Duration and mute state come from the inline player, so the full-screen config
                // carries them; with no banner data, the source and tracking params are null.
                val duration = player.duration
                config.viewModel?.handleAction(HPFullScreenVideoActivity.FullScreenVideoConfig(source, duration, player.muted, mediaBannerData?.videoTrackingParams), "action_media_banner_click")
                val videoTrackingParams = mediaBannerData?.videoTrackingParams
                val clickParams = videoTrackingParams?.clickParams
                // trackingJson stays null when there are no click params, and
                // trackMediaBannerClick is still called with that null.
                var trackingJson: String? = null
                if (clickParams != null) {
                    trackingJson = JsonUtils.toJson(clickParams)
                }
                HPMediaBannerWidgetView.trackMediaBannerClick(trackingJson)
            }
            6 -> {
                val binding = firstArg as ActivityHpFullScreenVideoBinding
                val params = secondArg as VideoTrackingParams?
                val activity = thirdArg as HPFullScreenVideoActivity
                val player = binding.video
                // muted is read again after toggling, so the icon and tracking reflect the new
                // state. Example: a muted player becomes unmuted, shows ic_volume_on and sends
                // unmuteParams.
                player.setMute(!player.muted)
                if (player.muted) binding.volumeBtn.setImageResource(R.drawable.ic_volume_off)
                else binding.volumeBtn.setImageResource(R.drawable.ic_volume_on)
                val trackingParams = if (player.muted) params?.muteParams else params?.unmuteParams
                // Tracking is sent only when the serialised params are non-null and not blank, so
                // missing mute or unmute params skip it.
                val trackingJson = JsonUtils.toJson(trackingParams)
                if (trackingJson != null && !trackingJson.isBlank())
                    AnalyticsTracker.trackEvent(trackingJson)
            }
            7 -> {
                val buttonData = firstArg as ButtonData
                val sheet = secondArg as GenericFormBottomSheet
                val clickAction = thirdArg as ActionItemData
                val provider = AtomicInitHolder.provider
                // The tap event is launched before the actions run, but it is not awaited, so
                // handleAction may run first.
                if (provider != null) {
                    provider.getTracker()
                    val list = buttonData.trackingDataList
                    if (list != null) {
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                    }
                }
                // The primary action is handled first, then each secondary action in list order,
                // all with true as the second argument.
                sheet.handleAction(clickAction, true)
                val secondaryActions = buttonData.secondaryClickActions
                // A null or empty secondary list skips the loop.
                if (!TextHelper.isEmpty(secondaryActions) && secondaryActions != null) {
                    for (action in secondaryActions) {
                        sheet.handleAction(action, true)
                    }
                }
            }
            8 -> {
                val popupData = firstArg as CustomAlertPopupData
                val popupHolder = secondArg as PopupHolder
                val activityRef = thirdArg as WeakReference<*>
                // With no action button or no click action, nothing is dispatched, but the
                // tracking and listener steps below still run.
                val button = popupData.actionButton
                if (button != null) {
                    val clickAction = button.clickAction
                    if (clickAction != null) {
                        val handlerKey = popupHolder.handlerKey
                        // A "custom_alert" action opens another alert only when its data is an
                        // AlertData; other data does nothing.
                        if (clickAction.actionType == "custom_alert") {
                            val actionData = clickAction.actionData
                            val alertData = if (actionData is AlertData) actionData else null
                            if (alertData != null) {
                                val context = popupHolder.popupView.context
                                // The activity is held weakly, so it can be null here once it has
                                // been collected, and null is passed on as is.
                                val activity = activityRef.get() as Activity?
                                CustomAlertHelper.showAlert(handlerKey, context, activity, alertData)
                            }
                        } else {
                            // Every other action type goes to the handler registered under the
                            // popup's handler key; if none is registered, nothing happens.
                            val handler = ClickActionHandlerRegistry.getHandler(handlerKey)
                            val activity = activityRef.get() as Activity?
                            handler?.handleClickAction(clickAction, activity, flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                }
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    // The action button's own tracking list is used for the tap event.
                    val trackingData: TrackingDataHolder? = popupData.actionButton
                    if (trackingData != null) {
                        val list = trackingData.trackingDataList
                        if (list != null) {
                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                        }
                    }
                }
                // The listener is called last on every click, after dispatch and the tracking
                // launch.
                popupHolder.listener?.onButtonClicked()
            }
            9 -> {
                val actionItemData = firstArg as ActionItemData?
                val viewHolder = secondArg as AutoSuggestGenericViewHolder
                val item = thirdArg as AutoSuggestionGenericRenderer.AutoSuggestGenericItem
                val urlActionData = actionItemData?.actionData as? UrlActionData
                val genericCard = item.card
                // The tap time is saved under "as_page_cta" before the tracker is notified.
                BasePreferencesManager.saveLong(System.currentTimeMillis(), "as_page_cta")
                AsPageCtaTracker.onCtaTapped("as_page_cta")
                val animatorSet = viewHolder.animatorSet
                // Any running glow animation on the holder is stopped by the tap.
                if (animatorSet != null) animatorSet.cancel()
                val lastAnimatedTime = viewHolder.lastAnimatedTime
                // 0 means the holder was never animated, so no glow tap is reported.
                if (lastAnimatedTime != 0L) {
                    val millis = System.currentTimeMillis() - lastAnimatedTime
                    // toSeconds truncates: a tap 5500 ms after the animation gives 5, and 4999 ms
                    // gives 4; with a threshold of 5, only the first logs "GlowTap".
                    if (TimeUnit.MILLISECONDS.toSeconds(millis) >= AsPageCtaTracker.glowThresholdSeconds) {
                        val titleData = genericCard.title
                        // The title text is null when the card has no title.
                        val title = if (titleData != null) titleData.text else null
                        AsPageCtaTracker.trackEvent("GlowTap", "as_page_cta", title, AsPageCtaTracker.glowRepeatCount.toString(), AsPageCtaTracker.glowThresholdSeconds.toString())
                    }
                }
            }
            10 -> {
                val fragment = firstArg as BaseLocationFragment
                val iconData = secondArg as IconData
                val actionItemData = thirdArg as ActionItemData
                // Only the icon's tap is tracked here; no further action runs.
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    val list = iconData.trackingDataList
                    if (list != null) {
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                    }
                }
            }
            11 -> {
                // Wraps another listener; the provider function is called on each click, so the
                // tracking data is read fresh at click time.
                val trackingDataProvider = firstArg as Function0<*>
                val listener = secondArg as View.OnClickListener
                val clickedView = thirdArg as View
                val trackingData = trackingDataProvider.invoke() as TrackingDataHolder?
                if (trackingData != null && !trackingData.disableClickTracking()) {
                    val provider = AtomicInitHolder.provider
                    val tracker = provider?.getTracker()
                    if (tracker != null) {
                        tracker.trackClick(trackingData)
                    }
                }
                // The wrapped listener always runs, after any tracking.
                listener.onClick(clickedView)
            }
            12 -> {
                val renderer = firstArg as AlertActionsRenderer
                val alertData = secondArg as AlertData
                val buttonData = thirdArg as ButtonData
                // The neutral action is handled before tracking, and tracking is skipped when the
                // button disables it.
                renderer.actionHandler.handleAction(alertData.neutralAction)
                if (!buttonData.disableClickTracking()) {
                    val provider = AtomicInitHolder.provider
                    if (provider != null) {
                        provider.getTracker()
                        val list = buttonData.trackingDataList
                        if (list != null) {
                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                        }
                    }
                }
            }
            13 -> {
                val rightContainerData = firstArg as RightContainerData
                val snippet = secondArg as MultilineTextSnippetType4
                val superChildView = thirdArg as LinearLayout
                // The comparison below is case-sensitive; a current state equal to firstState
                // moves to secondState, and any other value, including null, moves back to
                // firstState.
                val currentState = rightContainerData.currentState
                val firstState = snippet.firstState
                // Toggles between the snippet's two states, tracking the tap on the state being left.
                if (currentState.equals(firstState, false)) {
                    val provider = AtomicInitHolder.provider
                    if (provider != null) {
                        provider.getTracker()
                        val trackingData: TrackingDataHolder? = rightContainerData.firstStateData?.buttonData
                        if (trackingData != null) {
                            val list = trackingData.trackingDataList
                            if (list != null) {
                                GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                            }
                        }
                    }
                    // The title is taken to be the first child of the container; if that child is
                    // not a ZTextView, the title is left unchanged.
                    val titleView = superChildView.getChildAt(0) as? ZTextView
                    if (titleView != null) {
                        titleView.setTextData(TextDataFactory.create(22, rightContainerData.secondStateData?.titleData))
                    }
                    (view as? ZButton)?.setButtonData(rightContainerData.secondStateData?.buttonData, R.dimen.dimen_0)
                    // The state is switched last, after the tracking, title and button updates for
                    // the tap.
                    rightContainerData.currentState = snippet.secondState
                } else {
                    val provider = AtomicInitHolder.provider
                    if (provider != null) {
                        provider.getTracker()
                        val trackingData: TrackingDataHolder? = rightContainerData.secondStateData?.buttonData
                        if (trackingData != null) {
                            val list = trackingData.trackingDataList
                            if (list != null) {
                                GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                            }
                        }
                    }
                    val titleView = superChildView.getChildAt(0) as? ZTextView
                    if (titleView != null) {
                        titleView.setTextData(TextDataFactory.create(22, rightContainerData.firstStateData?.titleData))
                    }
                    (view as? ZButton)?.setButtonData(rightContainerData.firstStateData?.buttonData, R.dimen.dimen_0)
                    rightContainerData.currentState = firstState
                }
            }
            14 -> {
                val pillData = firstArg as PillSnippetType2Tag
                val pillView = secondArg as PillSnippetType2View
                val textView = thirdArg as StaticTextView
                // Tapping a pill that is already selected does nothing; a null isSelected counts
                // as not selected.
                if (pillData.isSelected != true) {
                    val data = pillView.data
                    if (data != null) {
                        val pills = data.pills
                        if (pills != null) {
                            // Only pills whose id matches the tapped one end up selected; each
                            // pill's view is taken to be the flexbox child at the same index.
                            pills.forEachIndexed { index, pill ->
                                if (pill.id == pillData.id) {
                                    pill.isSelected = true
                                    pillView.updatePill(pillView.flexboxLayout[index], pill)
                                } else {
                                    pill.isSelected = false
                                    pillView.updatePill(pillView.flexboxLayout[index], pill)
                                }
                            }
                        }
                    }
                    // On each selection change the keyboard is hidden and the text input is
                    // cleared.
                    hideKeyboard(textView.context, textView)
                    val textInputField = pillView.textInputField
                    textInputField.editText.setText("")
                    // The input is shown only when showTextInput is true; false or null hides it.
                    if (pillData.showTextInput == true) {
                        textInputField.setVisibility(View.VISIBLE)
                    } else {
                        textInputField.setVisibility(View.GONE)
                    }
                    // The selected id and empty input text are stored on the view's data before
                    // the callback, so the callback sees the new selection.
                    pillView.data?.selectedId = pillData.id
                    val updatedData = pillView.data
                    updatedData?.inputText = ""
                    pillView.interaction?.onPillSnippetType2Clicked(updatedData, pillData)
                }
            }
            15 -> {
                val buttonData = firstArg as ButtonData
                val restaurantCard = secondArg as ZV2RestaurantCardType4
                val actionItemData = thirdArg as ActionItemData
                // The tap is tracked first, then the action goes to the card's interaction; if
                // there is no interaction, nothing else happens.
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    val list = buttonData.trackingDataList
                    if (list != null) {
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                    }
                }
                restaurantCard.interaction?.onBottomButtonClick(actionItemData)
            }
            16 -> {
                val timerView = firstArg as TimerSnippetType2View
                val actionItemData = secondArg as ActionItemData
                val buttonData = thirdArg as ButtonData
                // The interaction receives the action and the timer's current snippet data before
                // the tap is tracked.
                timerView.interaction?.onButtonClicked(actionItemData, timerView.snippetData)
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    val list = buttonData.trackingDataList
                    if (list != null) {
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", null, null))
                    }
                }
            }
            else -> PaymentsPopupType1View.handleButtonClick(firstArg as PaymentsPopupType1View, secondArg as PaymentsPopupType1Data, thirdArg as ButtonData, view)
        }
    }
}
