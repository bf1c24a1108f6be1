/*
 * Routes a click on any of many snippet views, holders or listeners to the right handler, picked
 * by an integer action code fixed when the listener is built. Each branch casts the target to the
 * one type its code expects, so the caller must pair them; a mismatch throws ClassCastException
 * when the click arrives. Most branches read the target's current data at click time and pass a
 * click action or data object to its listener or interaction, doing nothing when that is null.
 * Several branches also send a "tap" tracking event as a coroutine in GlobalScope when
 * AtomicInitHolder.provider is set. A few branches change view state directly: sound, text field
 * input, a checkbox and expandable text.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.lib.data.action.UrlActionData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2RestaurantCardType10View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselItem
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ResCardVideoType15View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1View
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3Host
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetType3Host
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3Holder
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3LayoutListener
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2View
import com.zomato.ui.lib.organisms.snippets.ticket.type7.ZTicketSnippetType7View
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3Host
import com.zomato.ui.lib.organisms.snippets.video.customViews.VideoCustomView
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetHost
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4View
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.PhoneNumberSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleRvViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * One instance serves one view: target is the object the branch acts on and action picks the
 * branch (0 to 28), with every other value going to the payments handler. Both are fixed at
 * construction, and target's data is read on each click, so a rebound view reports its latest
 * data.
 */
class SnippetClickListener(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {
    /**
     * Runs on the main thread as the View callback. Every branch casts target before anything
     * else, so a target of the wrong type fails before any side effect.
     */
    override fun onClick(view: View) {
        // Shared by all tracking launches below; coroutines started here are not tied to the
        // view's lifecycle and run after onClick has returned.
        val rtlConstant = GlobalScope
        when (action) {
            0 -> {
                val tempToolTipSnippetDataType1 = target as RatingSnippetType1
                val interaction = tempToolTipSnippetDataType1.interaction
                // With no interaction attached the click is dropped; otherwise the id and
                // top-right icon action are passed as they are, and either may be null.
                if (interaction != null) {
                    interaction.onTopRightIconClicked(
                        tempToolTipSnippetDataType1.data?.id,
                        tempToolTipSnippetDataType1.data?.topRightIcon?.clickAction
                    )
                }
            }

            1 -> {
                val data1 = target as V2RestaurantCardType10View
                // The safe cast means an interaction that does not implement
                // BottomButtonClickListener silently ignores the bottom button.
                val v10 = data1.interaction as? V2RestaurantCardType10View.BottomButtonClickListener
                v10?.onZV2RestaurantCardType10BottomButtonClicked(
                    data1.data?.bottomButtonAction?.clickAction
                )
            }

            2 -> {
                val carouselItem = target as ResCardCarouselItem
                carouselItem.handleClick(false)
            }

            3 -> {
                val resCardVideoType15View = target as ResCardVideoType15View
                val tempUpdateData =
                    resCardVideoType15View.currentData as? ZV2ResCardVideoData15
                // Only a hasAudio value of exactly 1 toggles sound; null or any other value, e.g.
                // 0, leaves the click with no effect.
                tempUpdateData?.videoData?.snippetConfig?.hasAudio?.let {
                    if (it == 1) {
                        // Toggle the shared sound state
                        val soundState = !VideoPreferences.soundState
                        // The view and the listener receive the same new value, the inverse of
                        // VideoPreferences.soundState read just above, e.g. true becomes false for
                        // both.
                        resCardVideoType15View.setSoundState(soundState)
                        (resCardVideoType15View.interaction as? ResCardVideoType15View.ResCardVideoListener)?.onMuteButtonClicked(
                            resCardVideoType15View.currentData as ZV2ResCardVideoData15?,
                            soundState
                        )
                    }
                }
            }

            4 -> {
                // The listener gets the top-right button data even when it is null; a
                // restaurantInteraction of another type ignores the click.
                val resCardV2Type3View = target as ResCardV2Type3View

                (resCardV2Type3View.restaurantInteraction as? ResCardV2Type3View.ResCardActionListener)?.onTopRightButtonClicked(
                    resCardV2Type3View.currentData?.topRightButton
                )
            }

            5 -> {
                val zV2RestaurantCardType4 = target as ZV2RestaurantCardType4
                val interaction = zV2RestaurantCardType4.interaction
                // Because of the safe call, data!! is evaluated only when interaction is non-null;
                // with an interaction attached and data null this throws NullPointerException.
                interaction?.onRestaurantClick(zV2RestaurantCardType4.data!!)
            }

            6 -> {
                val zSavingSnippetType1 = target as ZSavingSnippetType1
                val interaction = zSavingSnippetType1.listener
                // Passes both the bottom button's click action and the whole savings data, so the
                // listener can act even when the action is null.
                interaction?.onSavingsSnippetBottomContainerClicked(
                    zSavingSnippetType1.data?.bottomContainer?.button?.clickAction,
                    zSavingSnippetType1.data
                )
            }

            7 -> {
                val scratchCardSnippetType1 = target as ScratchCardSnippetType1View
                val listener = scratchCardSnippetType1.interaction
                listener?.onScratchCardSnippetType1ButtonClicked(scratchCardSnippetType1.snippetData)
            }

            8 -> {
                target as SnackbarSnippetType3Host
            }

            9 -> {
                // Both the click action and the tracking list come from the same cell: entry 1 of
                // entry 0 of items, i.e. the second element of the first row.
                val tabularSnippetType2View = target as TabularSnippetType2View
                val tempActionItemData = tabularSnippetType2View.listener
                // If items is null or either lookup yields null, the listener is still called,
                // with a null click action.
                tempActionItemData?.onSingleImageClicked(
                    tabularSnippetType2View.data?.items?.let {
                        ListUtils2.safeGet(
                            0,
                            it
                        )
                    }?.let {
                        ListUtils2.safeGet(
                            1,
                            it
                        )
                    }?.clickAction
                )

                // Tracking happens only when a provider is installed and the cell has a tracking
                // list; the tracking lookup repeats the same two-step indexing as above.
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    val trackingDataList = tabularSnippetType2View.data?.items?.let {
                        ListUtils2.safeGet(
                            0,
                            it
                        )
                    }?.let {
                        ListUtils2.safeGet(
                            1,
                            it
                        )
                    }?.trackingDataList
                    if (trackingDataList != null) {
                        // The AtomicTrackingEvent is the coroutine body, run on
                        // Dispatchers.Default, so sending the tap event never blocks the click
                        // thread.
                        rtlConstant.launch(Dispatchers.Default, block = AtomicTrackingEvent(
                                trackingDataList,
                                "tap",
                                null,
                                null
                            ))
                    }
                }
            }

            10 -> {
                val textBoxSnippet = target as TextBoxSnippet
                // A right icon without a click action does nothing; with one, the action goes to
                // whatever formFieldInteraction() returns, and a null result also drops it.
                val clickAction = textBoxSnippet.currentData?.rightIconData?.clickAction
                (
                        clickAction?.let { actionItemData ->
                            textBoxSnippet.formFieldInteraction()?.handleClickAction(actionItemData)
                        })

            }

            11 -> {
                // Unlike the ticket branches, the listener is called even when clickAction is
                // null.
                val textButtonSnippetType3Host = target as TextButtonSnippetType3Host
                textButtonSnippetType3Host.listener?.onTextButtonType3Clicked(textButtonSnippetType3Host.data?.clickAction)
            }

            12 -> {
                val zTextButtonSnippetType6 = target as TextButtonSnippetType6
                // Tracking is launched before the title callback here, though the event itself may
                // run after the callback because it is dispatched to another thread.
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    val trackingDataList = zTextButtonSnippetType6.data?.titleData?.iconData?.trackingDataList
                    if (trackingDataList != null) {
                        rtlConstant.launch(Dispatchers.Default, block = AtomicTrackingEvent(
                                trackingDataList,
                                "tap",
                                null,
                                null
                            ))
                    }
                }
                // Uses the same icon data as the tracking list; a null click action is still
                // passed to the interaction.
                zTextButtonSnippetType6.interaction?.onZTextButtonSnippetType6TitleClicked(
                    zTextButtonSnippetType6.data?.titleData?.iconData?.clickAction
                )
            }

            13 -> {
                val textFieldType3Holder = target as TextFieldType3Holder
                // Tracking is queued first, then the field is switched from its helper view to the
                // editable input.
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    val trackingDataList = textFieldType3Holder.data?.trackingData?.trackingDataList
                    if (trackingDataList != null) {
                        rtlConstant.launch(Dispatchers.Default, block = AtomicTrackingEvent(
                                trackingDataList,
                                "tap",
                                null,
                                null
                            ))
                    }
                }
                // Hides the helper view and removes the end icon so that only the plain input
                // layout shows.
                textFieldType3Holder.helperView.visibility = View.GONE
                textFieldType3Holder.inputLayout.endIconMode =
                    TextInputLayout.END_ICON_NONE
                textFieldType3Holder.inputLayout.visibility =
                    View.VISIBLE
                with(textFieldType3Holder.inputField) {
                    // The field was made visible just above, so it usually still has a pending
                    // layout and takes the deferred path below.
                    visibility = View.VISIBLE
                    // Show the keyboard now if laid out, otherwise once layout completes
                    if (isLaidOut && !isLayoutRequested) {
                        // Focus must be on the field before showSoftInput, since the input method
                        // service works with the focused view.
                        requestFocus()
                        val inputMethodManager =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(
                            this,
                            InputMethodManager.SHOW_IMPLICIT
                        )
                    } else {
                        // Hands the focus and keyboard step to TextFieldType3LayoutListener so it
                        // runs after the field is measured and placed.
                        addOnLayoutChangeListener(
                            TextFieldType3LayoutListener(
                                textFieldType3Holder
                            )
                        )
                    }
                }
            }

            14 -> {
                val textSnippetType15View = target as TextSnippetType15View
                // The listener is notified before tracking, with the whole current data, even when
                // it is null.
                textSnippetType15View.interaction?.onTextSnippetType15RightButtonClicked(
                    textSnippetType15View.currentData
                )
                val rightButtonData = textSnippetType15View.currentData?.rightButtonData
                // Tracking is skipped when there is no right button or when its
                // disableClickTracking() returns true; the tracking list is then read again from
                // currentData.
                if (rightButtonData != null && !rightButtonData.disableClickTracking()) {
                    AtomicInitHolder.provider?.let { provider ->
                        provider.getTracker()
                        val trackingDataList = textSnippetType15View.currentData?.rightButtonData?.trackingDataList
                        if (trackingDataList != null) {
                            rtlConstant.launch(Dispatchers.Default, block = AtomicTrackingEvent(
                                    trackingDataList,
                                    "tap",
                                    null,
                                    null
                                ))
                        }
                    }
                }
            }

            15 -> {
                // Forwards only the click action, which may be null.
                val textSnippetType16View = target as TextSnippetType16View
                val listener = textSnippetType16View.listener
                listener?.onTextSnippetType16Clicked(
                    textSnippetType16View.data?.clickAction
                )
            }

            16 -> {
                // Only tracking runs here: no listener is called, so the tap event is the branch's
                // whole effect.
                val textSnippetType4View = target as TextSnippetType4View
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    val trackingDataList = textSnippetType4View.snippetData?.rightButtonData?.trackingDataList
                    if (trackingDataList != null) {
                        rtlConstant.launch(Dispatchers.Default, block = AtomicTrackingEvent(
                                trackingDataList,
                                "tap",
                                null,
                                null
                            ))
                    }
                }
            }

            17 -> {
                // Toggles the expanded state in the data itself, so the new state stays with the
                // data object.
                val zTextButtonSnippetType6 = target as ZTextSnippetType6View
                val snippetData = zTextButtonSnippetType6.data
                // The comparison makes any state other than false collapse: false becomes true,
                // true becomes false, and null becomes false.
                snippetData?.expanded = (snippetData?.expanded == false)
                snippetData?.let {
                    // Re-renders the text with the new state before the listener hears of it.
                    zTextButtonSnippetType6.updateText(it.text, it.expanded)
                }
                // The listener receives the data after the toggle, or null when the view has none.
                zTextButtonSnippetType6.listener?.onExpandableTextClicked(zTextButtonSnippetType6.data)
            }

            18 -> {
                val ticketSnippetType2View = target as TicketSnippetType2View
                val listener = ticketSnippetType2View.interaction
                // The callback takes a click action; a second button without one reports nothing.
                ticketSnippetType2View.data?.bottomContainer?.button2Data?.clickAction?.let {
                    listener?.onZTicketSnippetType2BottomButton2Clicked(it)
                }
            }

            19 -> {
                // Like the ticket type 2 branch, the listener is called only when a click action
                // exists.
                val ticketSnippetType7View = target as ZTicketSnippetType7View
                val actionData = ticketSnippetType7View.data?.clickAction
                actionData?.let { tempActionData ->
                    ticketSnippetType7View.listener?.onTicketSnippetType7Click(tempActionData)
                }

            }

            20 -> {
                val tipsSnippetType3Host = target as TipsSnippetType3Host
                with(tipsSnippetType3Host.checkBox) {
                    // Flips the checkbox in code; any checked-change listener on it fires as for a
                    // user tap.
                    isChecked = !isChecked
                }
            }

            21 -> {
                val videoCustomView = target as VideoCustomView
                val tempActionData: Any?
                val textData = videoCustomView.data
                tempActionData = textData?.restaurantData?.actionItem?.actionData
                // Only a UrlActionData action with a non-null url counts; any other action type
                // makes the click do nothing.
                val urlActionData = tempActionData as? UrlActionData
                urlActionData?.url?.let { deeplink ->
                    val listener = videoCustomView.listener
                    // The deeplink is fired first, and onTrackingDone follows only when a listener
                    // exists to receive both calls.
                    listener?.fireDeeplink(deeplink)
                    if (listener != null) {
                        videoCustomView.data?.trackingDataList
                        videoCustomView.data?.cleverTapTrackingDataList
                        listener.onTrackingDone()
                    }
                }

            }

            22 -> {
                // Closes the player through its view model; with no view model the click does
                // nothing.
                val videoCustomView = target as ZPlayerViewContainer
                videoCustomView.viewModel?.onClose()
            }

            23 -> {
                // Muting is handled entirely by the view model, which must already be attached.
                val videoCustomView = target as VideoSnippetHost
                videoCustomView.videoPlayerViewModel?.onMuteClicked()
            }

            24 -> {
                // Only shows the controls; hiding them is not done by this click.
                val videoCustomView = target as ZVideoSelectiveControlsType1
                videoCustomView.videoPlayerViewModel?.showControls()
            }

            25 -> {
                // Passes the click action and the id separately, and either may be null.
                val videoCustomView = target as VideoSnippetType4View
                videoCustomView.listener?.onVideoSnippetType4Clicked(
                    videoCustomView.data?.clickAction,
                    videoCustomView.data?.id
                )
            }

            26 -> {
                // The target is the checkout listener itself rather than a view, and it is called
                // with no data.
                val videoCustomView = target as GenericCartButton.CartCheckoutListener
                videoCustomView.onPaymentClicked()
            }

            27 -> {
                // The listener receives the phone number held on the snippet at click time.
                val videoCustomView = target as PhoneNumberSnippet
                videoCustomView.listener?.onPhoneNumberClicked(videoCustomView.phoneNumber)
            }

            28 -> {
                val titleRvViewHolder = target as TitleRvViewHolder
                val titleData = titleRvViewHolder.titleRvData
                // Re-binds the holder with its current title data; with no data bound the click is
                // ignored.
                if (titleData != null) {
                    titleRvViewHolder.bindTitle(titleData)
                }
            }

            else -> {
                // Every other action value, including negative ones, treats target as the payments
                // activity and hands it the clicked view.
                PaymentsBaseActivity.onViewClicked(target as PaymentsBaseActivity, view)
            }
        }
    }

}
