/*
 * Routes one View click to one of many snippet views. The integer case picks the branch, which
 * casts the stored target to the matching view type. Each branch reads the target's current data
 * and may queue "tap" tracking events on a background coroutine when the kit's analytics provider
 * exists. It then passes a click action or data object to the target's interaction or listener
 * callback, or changes the target's own state, such as a checkbox. The listener keeps no state
 * beyond the target and case given at construction, so callers must pair them correctly: a
 * mismatched pair throws ClassCastException at click time.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.view.HapticFeedbackConstants
import android.view.View

import com.application.services.partner.atomic.AtomicTracker
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetType10View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultilineTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetView
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoViewType3Card
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonSnippetType8View
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.RescardsType11View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.V2ResCardType12View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.V2ResCardType13View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.VideoCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1View
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3Host
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3Holder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.RatingInfoSnippetView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2View
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3View
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1View
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3Host

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * One class serves many snippets, each attaching its own instance with a fixed case number; the
 * target is typed Any, so nothing checks the pairing until a click arrives.
 */
class SnippetClickListener(
    val target: Any,
    val clickCase: Int,
) : View.OnClickListener {

    /**
     * v may be null; only cases 11 and 14 read it, case 11 passing it along and case 14 using a
     * safe call for haptic feedback.
     */
    override fun onClick(v: View?) {
        // Any case outside 0 to 28 falls into the else branch, so a stray value such as 29 or -1
        // toggles a TipsSnippetType3Host checkbox, or throws if the target is another type.
        when (clickCase) {
            0 -> {
                // Each branch shadows the constructor's target with a cast local of the concrete
                // view type; the cast runs before anything else in the branch.
                val target = target as InstructionsV4View
                target.onContinueClicked()
            }
            1 -> {
                val target = target as InstructionsV4Item

                // The listener hears the tap before the disabled check, so it is told of clicks on
                // disabled items too.
                target.listener?.onItemClicked(target.data)

                // A disabled item returns early, leaving both the data and the checkbox unchanged.
                if (target.data?.checkBoxData?.isDisabled == true) {
                    target.onDisabledClicked()
                    return
                }

                // Flips the stored state in place; if checkBoxData or isChecked is null, the value
                // stays null.
                target.data?.checkBoxData?.isChecked = target.data?.checkBoxData?.isChecked?.not()
                // The view mirrors the data, falling back to checked when the data value is null.
                // Example: false becomes true and the box shows checked; null stays null and the
                // box also shows checked.
                target.checkBox?.isChecked = target.data?.checkBoxData?.isChecked ?: true
            }
            2 -> {
                val target = target as MultilineTextSnippetType10View

                val interaction = target.interaction
                interaction?.onMultiLineTextSnippetType10Clicked(target.data)
            }
            3 -> {
                val target = target as MultilineTextSnippetType12View

                val interaction = target.interaction
                // Because of the safe call, the argument is evaluated only when an interaction
                // exists, so a null data throws NullPointerException only in that case.
                interaction?.onMultiLineTextSnippetType12Clicked(target.data!!)
            }
            4 -> {
                val target = target as OrderHistorySnippetType1View

                val interaction = target.interaction
                // Same rule as case 3: data!! is evaluated, and can throw, only when interaction
                // is non-null.
                interaction?.onOrderHistoryType1SnippetClicked(target.data!!)
            }
            5 -> {
                val target = target as OrderHistorySnippetType2View
                // Tracking runs only when the kit's analytics provider is non-null. The event is launched without waiting,
                // so the interaction callback below may run before the event is sent.
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    // The returned tracker is not used; events go through AtomicTracker directly,
                    // but only inside this provider check.
                    provider.getTracker()
                    // A null top container or tracking list sends no event, but the callback below
                    // still runs.
                    val trackingDataList = target.data?.topContainer?.trackingDataList
                    if (trackingDataList != null) {
                        // Tap tracking is sent in the background
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                val interaction = target.interaction
                // The callback gets target.data even when it is null.
                interaction?.onOrderHistoryType2SnippetTopContainerClicked(target.data)
            }
            6 -> {
                val target = target as OtpFieldSnippetView

                var action: ActionItemData? = null
                // The action is null when any link in the chain is null; the resend callback is
                // still called with that null and with currentData.
                action = target.data?.otpSnippetData?.buttonData?.clickAction

                target.interaction?.onResendOtpButtonClicked(
                    action,
                    target.currentData,
                )
            }
            7 -> {
                val target = target as PromoViewType3Card

                // The click is handled before tracking; trackClick is called directly here rather
                // than in a launched coroutine, and is skipped if the provider or tracker is null.
                target.handleClick()

                val atomicTracker = AtomicInitHolder.provider?.getTracker()
                atomicTracker?.trackClick(target.data?.topContainer?.trackingData)
            }
            8 -> {
                val target = target as RadioButtonSnippetType8View

                // Only an explicit false blocks the click: null data or a null isChecked also
                // forwards it. performClick re-dispatches the tap to clickTarget, whose own
                // listener then handles it.
                if (target.data?.isChecked != false) {
                    target.clickTarget?.performClick()
                }
            }
            9 -> {
                val target = target as RatingSnippetType1

                val interaction = target.listener
                // Without a listener the whole branch does nothing, not even reading the rating.
                if (interaction != null) {
                    // rating is null when the rating bar view is null.
                    val rating = target.ratingBar?.rating

                    var snippetId: String? = null
                    var clickAction: ActionItemData? = null

                    val data = target.data

                    // With null data, both snippetId and clickAction stay null, and the callback
                    // still receives them.
                    data?.let {
                        snippetId = data.snippetId
                        clickAction = it.bottomButtonData?.clickAction
                    }

                    interaction.onBottomButtonClicked(
                        rating = rating,
                        snippetId = snippetId,
                        clickAction = clickAction,
                    )
                }
            }
            10 -> {
                val target = target as RescardsType11View
                target.onRetryClicked()
            }
            11 -> {
                val target = target as V2ResCardType12View
                // Nothing happens unless both card data and an interaction are present.
                if (target.cardData == null) {
                    return
                }

                val interaction = target.interaction
                if (interaction == null) {
                    return
                }

                var rightclickAction: ActionItemData? = null

                // rightclickAction stays null when the rating container or its right button is
                // missing; the callback is still called with null.
                val ratingData = target.cardData?.ratingContainerData

                ratingData?.let {
                    rightclickAction = ratingData.rightButton?.clickAction
                }

                // The tapped view goes along, as the card's own right button passes it.
                interaction.onZV2ResType12RightButtonClicked(
                    item = rightclickAction,
                    itemView = v,
                )
            }
            12 -> {
                val target = target as V2ResCardType13View
                // Same guards as case 11, but this callback receives only the action and not the
                // tapped view.
                if (target.cardData == null) {
                    return
                }

                val interaction = target.interaction
                if (interaction == null) {
                    return
                }

                var rightclickAction: ActionItemData? = null

                val ratingData = target.cardData?.ratingContainer

                ratingData?.let {
                    rightclickAction = ratingData.rightButton?.clickAction
                }

                interaction.onZV2ResType13RightButtonClicked(
                    clickAction = rightclickAction,
                )
            }
            13 -> {
                val target = target as VideoCarouselView
                // This click passes no click action of its own, only the secondary one.
                val interaction = target.getInteraction() ?: return
                // getCurrentData() is read twice, once for the data and once for its secondary
                // action.
                interaction.onRestaurantClick(
                    target.getCurrentData(),
                    clickAction = null,
                    target.getCurrentData()?.getSecondaryClickAction(),
                )
            }
            14 -> {
                val target = target as ResCardV2Type3View
                // Haptic feedback fires only when the click carries a view.
                v?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // The safe cast means an interaction that does not implement ResCardActionListener
                // gets no call, though the haptic feedback above has already run.
                val callback = (target.restaurantInteraction as? ResCardV2Type3View.ResCardActionListener)
                callback?.onTopRightCircularIconClicked(
                    target.currentData?.id,
                    target.circularIconView,
                    target.currentData?.circularIconData,
                )
            }
            15 -> {
                val target = target as V2RestaurantCardType8View
                target.interaction?.onV2ResCardType8Clicked(action = target.cardData?.clickAction)
            }
            16 -> {
                val target = target as ScratchCardSnippetType1View
                val inputData = target.snippetData
                val interaction = target.interaction

                // The scratch card callback runs only when both the snippet's clickAction and an
                // interaction exist. Otherwise the image text type 40 callback gets the view's own
                // clickAction and the nested imageTextSnippetData; with no interaction, nothing
                // runs.
                if (inputData?.clickAction != null && interaction != null) {
                    interaction.onScratchCardSnippetType1Clicked(target.snippetData)
                } else {
                    interaction?.onZV2ImageTextSnippetType40Clicked(
                        clickAction = target.clickAction,
                        snippetData = target.snippetData?.imageTextSnippetData,
                    )
                }
            }
            17 -> {
                // Clicks on this snippet have no action
                target as SnackbarSnippetType3Host
            }
            18 -> {
                val target = target as TabularSnippetType2View
                val interaction = target.listener
                // Picks the entry at index 0 of the element at index 1 of items: the first entry
                // of the second inner list.
                val tabularSnippetItemData = target.data?.items
                    ?.let { ListUtils.getItemAt(1, it) }
                    ?.let { ListUtils.getItemAt(0, it) }
                // Unlike case 5, the listener is called before any tracking is queued.
                interaction?.onSingleImageClicked(tabularSnippetItemData?.imageClickAction)

                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    // The same element is looked up a second time to read its tracking list.
                    val trackingDataList = target.data?.items
                        ?.let { ListUtils.getItemAt(1, it) }
                        ?.let { ListUtils.getItemAt(0, it) }
                        ?.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
            }
            19 -> {
                val target = target as TextBoxSnippet
                // Nothing happens when the right button or its click action is missing, or when
                // formFieldInteraction() returns null.
                val clickAction: ActionItemData? = target.currentData?.rightButton?.clickAction
                clickAction?.let {
                    target.formFieldInteraction()?.handleClickAction(it)
                }
            }
            20 -> {
                val target = target as TextFieldType3Holder

                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    val trackingDataList = target.data?.trackingData?.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }

                // Clears the typed text and hides the end icon before the animation restarts it.
                target.inputField.text?.clear()
                target.inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                target.handler.apply {
                    // Removing every pending callback and message on this handler drops any
                    // earlier queued animation step, so two runs do not overlap.
                    removeCallbacksAndMessages(null)
                    // Even with a zero delay the runnable is queued, so the animation starts only
                    // after this click handler returns.
                    postDelayed({ target.startEndIconsAnimation() }, 0)
                }
            }
            21 -> {
                val target = target as RatingInfoSnippetView
                // No callback runs unless data, its button and the button's click action are all
                // present.
                target.data?.let {
                    it.buttonData?.clickAction?.let { clickAction ->
                        target.interaction?.onRatingInfoClicked(clickAction)
                    }
                }
            }
            22 -> {
                val target = target as TextSnippetType15View
                // Tracking needs disableClickTracking() to return an explicit false; null button
                // data yields null and skips tracking, but the title button callback below still
                // runs.
                if (target.currentData?.buttonData?.disableClickTracking() == false) {
                    val provider = AtomicInitHolder.provider
                    if (provider != null) {
                        provider.getTracker()
                        val trackingDataList = target.currentData?.buttonData?.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default) {
                                AtomicTracker.trackEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
                target.interaction?.onTextSnippetType15TitleButtonClicked(
                    action = target.currentData?.buttonData?.clickAction,
                )
            }
            23 -> {
                val target = target as TextSnippetType4View

                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    // The raw list is wrapped by BaseTrackingData.trackingHolder and read back.
                    // This case has no interaction callback, so a click only produces tracking.
                    val trackingDataList = BaseTrackingData.trackingHolder(
                        target.snippetData?.trackingDataList,
                    ).trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
            }
            24 -> {
                val target = target as ZTextSnippetType6View
                val bottomContainer = target.data?.bottomContainer

                // Both tracking and the listener call depend on the right button having a click
                // action; without one, the tap does nothing.
                bottomContainer?.rightButtonData?.clickAction?.let { clickAction ->
                    val provider = AtomicInitHolder.provider
                    if (provider != null) {
                        provider.getTracker()
                        // The tracking list is read again from target.data rather than from the
                        // bottomContainer captured above.
                        val trackingDataList = target.data?.bottomContainer?.rightButtonData?.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default) {
                                AtomicTracker.trackEvents(trackingDataList, "tap", null)
                            }
                        }
                    }

                    target.listener?.onZTextSnippetType6ButtonClicked(
                        clickAction = clickAction,
                    )
                }
            }
            25 -> {
                val target = target as TickerSnippetType2View
                // The data is passed as is, even when null.
                target.interaction?.onZTickerSnippetType2Click(target.data)
            }
            26 -> {
                val target = target as TicketSnippetType3View
                target.interaction?.onTicketSnippetType3Click(target.data)
            }
            27 -> {
                val target = target as TimelineType3View
                // Passes the whole rightButton object, not just its click action.
                target.listener?.onTimelineType3RightButtonClicked(target.data?.rightButton)
            }
            28 -> {
                val target = target as TipsSnippetType1View
                // Passes the reset button object from tipsData, which is null when tipsData is
                // null.
                target.interaction?.onTipsSnippetType1ResetClick(action = target.tipsData?.resetButton)
            }

            else -> {
                val target = target as TipsSnippetType3Host
                // Toggles the view's checkbox directly; no data object is updated in this branch.
                target.checkBox.isChecked = !target.checkBox.isChecked
            }
        }
    }
}
