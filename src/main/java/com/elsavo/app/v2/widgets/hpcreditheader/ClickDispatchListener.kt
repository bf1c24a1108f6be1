package com.elsavo.app.v2.widgets.hpcreditheader

import com.zomato.android.zcommons.utils.ClickActionHelper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.elsavo.app.databinding.AdapterItemHpGstDetailsBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.BillingInfo
import com.elsavo.app.v2.beans.ContactUsV2
import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.beans.HomeBannerBody
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.widgets.hpcredittpt.HPCreditTPTWidgetConfig
import com.elsavo.app.v2.widgets.hpfaqfooter.HPFaqFooterWidgetConfig
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetConfig
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetConfig
import com.elsavo.app.v2.widgets.hptab.HpTabWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.v2.widgets.hprestsetup.GstDetailsViewHolder
import com.zomato.android.zcommons.aerobar.AeroBarItemData
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.location.LocationPicker
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.zStories.ViewMirror
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.utils.ui.UiActionContext
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.chatsdk.chatuikit.data.ChatCardUiData
import com.zomato.chatsdk.chatuikit.data.ChatRowData
import com.zomato.chatsdk.chatuikit.data.ChatMessageData
import com.zomato.chatsdk.chatuikit.data.ChatSDKImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKSelectableSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKSnippetView
import com.zomato.chatsdk.utils.ChatAnimationUtils
import com.zomato.chatsdk.views.ChatInputRow
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.ActionHandler
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonType5Data
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonType
import com.zomato.ui.atomiclib.data.ScreenshotData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonType5Snippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.lib.data.action.ButtonActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalType1View
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetType3
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextType29View

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shared click listener for many widgets. `kind` picks the branch, and `target` and `payload` must
 * hold exactly the types that branch casts to, or onClick throws ClassCastException. Kinds 0 to 28
 * have their own branches, and any other value falls to the last one.
 */
class ClickDispatchListener( @JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each number is tied to the call sites that build this listener with it, so renumbering a
        // branch means updating every construction that uses that number.
        when (kind) {
            0 -> {
                val widgetConfig = target as HPCreditHeaderWidgetConfig
                // The payload may be null. handleAction then gets a null action but still receives
                // the event key.
                val action = payload as BillingInfo?
                widgetConfig.viewModel?.handleAction(action?.cta?.action, "action_credit_header_payment_dues_cta_click")
            }
            1 -> {
                val widgetConfig = target as HPCreditTPTWidgetConfig
                val action = payload as Nudge?
                widgetConfig.viewModel?.handleAction(action?.cta?.action, "action_credit_tpt_cta_click")
            }
            2 -> {
                val item = target as ContactUsV2
                val widgetConfig = payload as HPFaqFooterWidgetConfig
                // An item with no action never reaches handleAction, so no event is sent for it.
                if (item.action != null)
                    widgetConfig.viewModel?.handleAction( item.action, "action_faq_footer_item_click")
            }
            3 -> {
                val widgetConfig = target as HpImageUploadWidgetConfig
                val cta = payload as CTA?
                widgetConfig.viewModel?.handleAction(cta, "image_download_click")
            }
            4 -> {
                val widgetConfig = target as HpOfferWidgetConfig
                val item = payload as HomeBannerBody
                widgetConfig.viewModel?.handleAction(item.action, "action_on_offer_click")
            }
            5 -> {
                val this1 = target as GstDetailsViewHolder
                val binding = payload as AdapterItemHpGstDetailsBinding
                // The GST text is read from the input at click time, not at bind time.
                // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
                // bound to a position.
                this1.listener?.onItemAction( this1.absoluteAdapterPosition, "action_verify_gst_onboarding", binding.gstEditText.text.toString())
            }
            6 -> {
                val widgetConfig = target as HpTabWidgetConfig
                val item = payload as Dish?
                widgetConfig.viewModel?.handleAction(item, "action_tab_click")
            }
            7 -> {
                val widgetConfig = target as HpTextImageType2WidgetConfig
                val cta = payload as CTA?
                widgetConfig.viewModel?.handleAction(cta, "RIGHT_CTA_CLICK_1")
            }
            8 -> {
                val this1 = target as AeroBarItemData
                val isActive = this1.isActive
            }
            9 -> {
                val actionHandler = target as ActionHandler?
                val item = payload as HeaderSnippetType1Data

                // Without a handler the click action is skipped, but tracking below still runs.
                if (actionHandler != null) {
                    actionHandler.handleAction(item.bottomButton?.clickAction)
                }

                val analyticsProvider = AtomicInitHolder.provider
                if (analyticsProvider != null) {
                    analyticsProvider.getTracker()
                    item.bottomButton
                        ?.trackingDataList
                        ?.let {
                            // Tracking is launched with GlobalScope, so it is not tied to this
                            // view's or screen's lifecycle.
                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(it, "tap", null, null))
                        }
                }
            }
            10 -> {
                val fragment = target as GenericListingFragment
                val buttonItem = payload as HeaderData

                // Only the button at index 0 supplies the action. A null button list dispatches
                // nothing.
                val clickAction = when{
                    buttonItem.buttons != null ->{
                        TextHelper.getOrNull(0,buttonItem.buttons!!)?.clickAction
                    }
                    else ->{
                        null
                    }
                }

                clickAction?.let {
                    fragment.handleItemClick( it, ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null )
                }
            }
            11->{
                val locationPicker = target as LocationPicker
                val item = payload as CartLocationData
                locationPicker.onLocationSelectedListener?.onLocationSelected(item.item.clickAction)
            }
            12 ->{
                val this1 = target as DetailedScratchCardData.BottomContainerData
                val item = payload as DetailedScratchCardActivity
                val action = this1.buttonData?.clickAction
                // Without a click action, nothing is tracked or dispatched.
                action?.let { action ->
                    AtomicInitHolder.analyticsProvider?.getTracker()?.let { tracker ->
                        tracker.trackClick(this1.buttonData)
                    }
                    // A tap during teardown still records the button click, but the action handler
                    // is only called while the activity is neither finishing nor destroyed.
                    item.takeIf { !it.isFinishing and !it.isDestroyed }
                        ?.let { activity ->
                            ClickActionHelper.handleClickAction(item.currentTag, action, activity, null, null, ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
                        }
                }
            }
            13 ->{
                val this1 = target as ZStoryFragmentType2
                val item = payload as ZStoryType2Data?
                Unit.takeIf { this1.activity?.let { it.isFinishing or it.isDestroyed } == false }
                    ?.let {
                        AtomicInitHolder.provider
                            ?.let { analyticsProvider ->
                                analyticsProvider.getTracker()
                                item
                                    ?.bottomContainer
                                    ?.trackingDataList
                                    ?.let {
                                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(it, "tap", null, null))
                                    }
                            }
                        // For this kind the payload must be non-null, since `!!` throws
                        // NullPointerException otherwise. The earlier tracking step tolerates
                        // null; this step does not.
                        val action1 = item!!.bottomContainer.clickAction?.actionType
                        when (action1) {
                            "screenshot" -> {
                                val screenshotData = item.bottomContainer.clickAction?.actionData as? ScreenshotData
                                if (screenshotData != null) {
                                    val fragment = this1
                                    // Invisible copy of the story views, attached to the container for the screenshot
                                    val screenshotRoot = if (fragment.isAdded && fragment.activity?.isFinishing != true && fragment.activity?.isDestroyed != true) {
                                        fragment.activity?.let { activity ->
                                            val frameLayout = FrameLayout(activity)
                                            frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                            val linearLayout = LinearLayout(activity)
                                            linearLayout.orientation = LinearLayout.VERTICAL
                                            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                            params.gravity = Gravity.CENTER_VERTICAL
                                            linearLayout.layoutParams = params
                                            linearLayout.gravity = Gravity.CENTER_HORIZONTAL
                                            frameLayout.removeAllViews()
                                            linearLayout.removeAllViews()
                                            // The header copy goes straight into the frame at full
                                            // size. Title, subtitle, CTA and footer are stacked in
                                            // the vertical column in that order.
                                            fragment.headerView?.let { view1 ->
                                                val copy = ViewMirror(view1.context, view1)
                                                copy.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                                frameLayout.addView(copy)
                                            }
                                            fragment.titleView?.let { view1 ->
                                                val copy = ViewMirror(view1.context, view1)
                                                // The title copy has a fixed height from size_40 and
                                                // a wrapping width.
                                                val height = fragment.resources.getDimensionPixelSize(R.dimen.size_40)
                                                val copyParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                                                copyParams.topMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                                copyParams.leftMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                copyParams.rightMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                copy.layoutParams = copyParams
                                                linearLayout.addView(copy)
                                            }
                                            fragment.subtitleView?.let { view1 ->
                                                val copy = ViewMirror(view1.context, view1)
                                                val copyParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                copyParams.topMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                                copyParams.leftMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                copyParams.rightMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                copy.layoutParams = copyParams
                                                linearLayout.addView(copy)
                                            }
                                            fragment.ctaView?.let { view1 ->
                                                val copy = ViewMirror(view1.context, view1)
                                                val copyParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                // The CTA and footer use looser top spacing than the
                                                // title and subtitle.
                                                copyParams.topMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                                                copyParams.leftMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                copyParams.rightMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                copy.layoutParams = copyParams
                                                linearLayout.addView(copy)
                                            }
                                            fragment.footerView?.let { view1 ->
                                                val copy = ViewMirror(view1.context, view1)
                                                val copyParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                copyParams.topMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                                                copyParams.leftMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                copyParams.rightMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                // Only the footer gets a bottom margin, so the
                                                // column ends with base spacing.
                                                copyParams.bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                copy.layoutParams = copyParams
                                                linearLayout.addView(copy)
                                            }
                                            // The column is added after the header copy, so it
                                            // draws above it.
                                            frameLayout.addView(linearLayout)
                                            // Alpha 0 keeps the copy laid out in the container but
                                            // not visible. If containerView is null, the frame is
                                            // never attached.
                                            frameLayout.alpha = 0f
                                            fragment.containerView?.addView(frameLayout)
                                            frameLayout
                                        }
                                    } else {
                                        null
                                    }

                                    // A weak reference, so the screenshot data does not keep the
                                    // frame or its activity alive.
                                    screenshotData.viewRef = WeakReference(screenshotRoot)
                                    screenshotData.isCaptured = true
                                }
                                // This runs even when the action data is not ScreenshotData. In
                                // that case no copy is made.
                                this1.handleItemClick( item.bottomContainer.clickAction, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER, null )
                            }
                            else -> {
                                // Any action type other than "screenshot" goes through
                                // UiActionContext, tagged with the story interaction source key.
                                this1.commonsTag.let { tag ->
                                    UiActionContext(tag,this1.requireActivity(),"key_interaction_source_story_type_2").handleAction( item.bottomContainer?.clickAction
                                    )
                                }
                            }
                        }
                    }
            }
            14 ->{
                val this1 = target as ActionInputBottomSheetFragmentType1
                val item = payload as ChatCardActionData
                // The listener is notified before dismiss, so it handles the action while the
                // sheet is still attached.
                this1.listener?.onInputAction(item.clickAction)
                this1.dismiss()
            }
            15 ->{
                val this1 = target as ChatViewHolder
                val item = payload as ChatMessageData
            }
            16 -> {
                val this1 = target as ChatCardUiData
                val item = payload as ClosingBannerViewType1
                // Nothing happens when the card has no action data.
                this1.actionData?.let { item.listener?.onButtonClick(it) }
            }
            17 -> {
                val this1 = target as ChatSDKSelectableSnippet
                val item = payload as ChatSDKSelectionData
                this1.interaction?.onItemSelected(item)
            }
            18 -> {
                val this1 = target as ChatSDKSnippetView
                val item = payload as ChatSDKImageBubbleData
                // The selection is marked and rebound before the listener is told. Without
                // stateful data, the rebind is skipped but the listener still fires.
                this1.statefulData?.apply {
                    selected = true
                    this1.bindStatefulData(this)
                }

                this1.snippetInteraction?.onImageBubbleSelected(item)
            }
            19 ->{
                val chatInputRow = target as ChatInputRow
                val item = payload as ChatRowData
                // The shared animation helper is created on the first click and reused after that.
                if (ChatAnimationUtils.instance == null) {
                    ChatAnimationUtils.instance = ChatAnimationUtils()
                }
                val chatAnimationUtils = ChatAnimationUtils.instance
                chatAnimationUtils?.animate(v, 0.85f, 0.1f, 0.05f)
                // The clicked view must be non-null here, since `!!` throws otherwise.
                ChatFragmentHelper.hideKeyboard(v!!)
                // A row click is reported only when the input data carries a count.
                chatInputRow.chatInputData?.count?.let { count ->
                    chatInputRow.listener.onRowClicked(count.toInt(), item.id)
                }
            }

            20->{
                val this1 = target as RadioButtonType5Snippet
                val item = payload as RadioButtonType5Data?
                this1.interaction?.onRadioButtonSnippet5ButtonClicked(item)
            }

            21 -> {
                val buttonItemData = target as ZButtonItemData
                val buttonHolder = payload as ZButtonViewHolder

                // Track the click
                AtomicInitHolder.analyticsProvider?.run {
                    this.getTracker()
                    buttonItemData.trackingDataList?.let {
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(it, "tap", null, null))
                    }
                }

                // Handle action item click
                buttonItemData.clickAction?.let { action ->
                    val buttonTypeOpenO2Menu = ZButtonType.OPEN_O2_MENU
                    // The second argument is true only for the OPEN_O2_MENU button type.
                    buttonHolder.listener?.onActionItemClicked(action, buttonItemData.buttonType == buttonTypeOpenO2Menu)
                }

                // Post a delayed runnable
                buttonHolder.button.postDelayed(com.google.android.exoplayer2.source.hls.DispatchRunnable(buttonHolder, 16), 100)
            }
            22->{
                val this1 = target as AccordionSnippetType7
                val item = payload as IconData
                val data1 = this1.data
                if (data1 != null) {
                    // Expansion is toggled before the listener is called, so the listener sees the
                    // new state. With null data nothing toggles, and updateExpandedState below
                    // receives false.
                    data1.isExpanded = !data1.isExpanded
                }
                // No tracking is sent when the icon disables click tracking. The expand toggle and
                // listener still run.
                if (!item.disableClickTracking()) {
                    val analyticsProvider = AtomicInitHolder.provider
                    if (analyticsProvider != null) {
                        analyticsProvider.getTracker()
                        val trackingDataList = item.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
                this1.listener?.handleAccordionSnippetType7Tap(this1.data)
                // State is refreshed first, then the expanded state is applied, then the snippet
                // is re-enabled, in that order.
                this1.refreshState()
                val data2 = this1.data
                this1.updateExpandedState(data2?.isExpanded ?: false)
                this1.setEnabledState(true)
            }
            23 ->{
                val actionButtonHolder = target as ButtonActionData
                val item = payload as AddRatingSnippetType2
                // The listener is called before tracking. A button with no click action produces
                // neither.
                actionButtonHolder.buttonData?.clickAction?.let {
                    item.listener?.onAddRatingSnippetType2BottomButtonClicked(it)
                    AtomicInitHolder.analyticsProvider?.getTracker()?.let { tracker ->
                        tracker.trackClick(actionButtonHolder.buttonData)
                    }
                }
            }
            24->{
                val this1 = target as CrystalType1View
                val item = payload as CrystalSnippetDataType1?
                this1.crystalType1Listener?.onLeftImageClicked(item)
            }
            25->{
                val this1 = target as CrystalSnippetDataType3
                val item = payload as CrystalSnippetType3
                this1
                    .trackingDataHolder
                    .apply {
                        // This kind only sends tracking. No listener is notified and no action is
                        // dispatched.
                        if (!this.disableClickTracking()) {
                            AtomicInitHolder.provider
                                ?.let { analyticsProvider ->
                                    analyticsProvider.getTracker()
                                    this
                                        ?.trackingDataList
                                        ?.let {
                                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(it, "tap", null, null))
                                        }
                                }
                        }
                    }
            }
            26->{
                val this1 = target as MultiSelectDropdownSnippet
                val item = payload as View?
                this1.flowLayout?.removeView(item)
                // The state is refreshed after the chip is removed, so it reflects the remaining
                // chips.
                this1.refreshState()
            }

            27->{
                val this1 = target as TagLayoutItemDataType1
                val item =payload as TagLayoutType1
                // Tracking is sent before the listener is notified.
                AtomicInitHolder.provider?.let { analyticsProvider ->
                    analyticsProvider.getTracker()
                    this1.trackingDataList?.let {
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(it, "tap", null, null))

                    }
                }
                item.listener?.onTagLayoutType1Clicked(this1)
            }
            28->{
                val this1 = target as CarouselGalleryViewHolder
                val item = payload as ZCarouselGalleryRvDataItem

                this1.interaction?.onCarouselGalleryItemClicked(item)
            }
            else->{
                // This covers every kind not matched above. A null target makes the click a no-op,
                // but the payload must still be an ImageTextType29View.
                val listener = target as ImageTextType29View.Listener?
                val image = payload as ImageTextType29View
                listener?.onType29ItemClicked(image.itemData)
            }
        }
    }

}
