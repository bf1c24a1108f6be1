/*
 * Serves as one shared click listener for many different snippet views. Each instance is built
 * with a host view and an integer action type, and onClick switches on that type. Each branch
 * casts the host to the one view class that type stands for, reads that view's bound data or
 * action, and passes it to the view's interaction or listener callback. A few branches do more
 * before or instead of the callback: tap tracking on a background coroutine, haptic feedback with
 * a shake and early return, a dropdown, or a confirmation dialog.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.animation.ObjectAnimator
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup

import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.dialog.AtomicDialog
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.V3ImageTextType33View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetType57Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextType30SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetType32View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextType41View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ImageTextSnippetType42View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type46.V3ImageTextType46View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextType49View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextType51View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextBinder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextType59View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextType60View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextType73View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextType74View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetType77View
import com.zomato.ui.lib.organisms.snippets.inforail.type16.InfoRailType16View
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsDialogListener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextType1View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextType11View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextType9View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetType3View
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoViewType3Card

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The action type is fixed at construction, and the host must be an instance of the class its
 * branch casts to. A mismatch is not caught here. It throws ClassCastException on the first click,
 * not when the listener is created.
 */
class SnippetClickDispatcher(val host: ViewGroup, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val typedHost = host as V3ImageTextSnippetViewType26
                // Tracking happens only when a provider has been initialised. With no provider, or
                // no tracking list on the data, the tap is not tracked, but the item click below
                // still fires.
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTrackingProvider()
                    typedHost.data
                        ?.trackingDataList
                        ?.let {
                            // trackEvents runs on the Default dispatcher in GlobalScope, so
                            // onClick does not wait for it. The onItemClick callback below may run
                            // before the event is recorded.
                            GlobalScope.launch(Dispatchers.Default) {
                                AtomicTracker.trackEvents(it, "tap", null)
                            }
                        }
                }

                // Called whether or not tracking happened, and it may pass null data when nothing
                // is bound.
                typedHost.interaction?.onItemClick(
                    typedHost.data
                )
            }
            1 -> {
                val typedHost = host as V3ImageTextSnippetType29Holder
                val data = typedHost.currentData
                // The result is null if the data, bottom container or button is missing. Both
                // calls below still run and receive null in that case.
                val buttonData = data
                    ?.bottomContainer
                    ?.button
                // The host handles the click action itself first, and only then is the interaction
                // told which button was tapped.
                typedHost.handleClickAction(buttonData?.clickAction)
                typedHost.interaction?.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
            }
            2 -> {
                val typedHost = host as V3ImageTextType33View
                typedHost.interaction?.onZV3ImageTextSnippetType33ButtonClick(
                    typedHost.button?.currentData?.clickAction
                )
            }
            3 -> {
                val typedHost = host as V3ImageTextSnippetType57Holder
                // Hands the tap to the host's own performClick, so whatever click handling the
                // holder has runs instead of a callback here.
                typedHost.performClick()
            }
            4 -> {
                val typedHost = host as V3ImageTextType15View
                typedHost.interaction?.onV3ImageTextSnippetType15Click(
                    typedHost.data
                )
            }
            5 -> {
                val typedHost = host as ImageTextType30SnippetView
                // No callback is made when snippetData is null.
                typedHost.snippetData?.let { data ->
                    typedHost.interaction?.onV3ImageTextSnippetType30RightButtonClicked(data)
                }
            }
            6 -> {
                val typedHost = host as ZV3ImageTextSnippetType32View
                // Two outcomes: with data and a clickAction, the click callback gets both. With
                // data but no clickAction, the stepper increase callback gets the data. With no
                // data, neither is called.
                val data = typedHost.currentData
                val interaction = typedHost.interaction
                // Without a click action the tap increases the stepper
                data?.clickAction?.let { clickAction ->
                    interaction?.onV3ImageTextSnippetType32Click(
                        clickAction,
                        data
                    )
                } ?: run {
                    // The stepper callback takes the card's data; with none bound nothing is told.
                    typedHost.currentData?.let {
                        interaction?.onV3ImageTextSnippetType32StepperIncrease(it)
                    }
                }
            }
            7 -> {
                val typedHost = host as V3ImageTextType41View
                // The listener is told only when data is bound and it carries a non-null
                // clickAction. Otherwise the tap is silently ignored.
                typedHost.data?.let {
                    if (it.clickAction != null) {
                        typedHost.listener?.onV3ImageTextSnippetType41Click(it)
                    }
                }
            }
            8 -> {
                val typedHost = host as ImageTextSnippetType42View
                typedHost.interaction?.onV3ImageTextSnippetType42TagClicked(
                    typedHost.data
                )
            }
            9 -> {
                val typedHost = host as V3ImageTextType46View
                typedHost.listener?.onZV3ImageTextSnippetType46Clicked(
                    typedHost.data?.clickAction
                )
            }
            10 -> {
                val typedHost = host as V3ImageTextType49View
                // This path always passes false as the second argument.
                typedHost.listener?.onV3ImageTextSnippetType49Clicked(
                    typedHost.data,
                    false
                )
            }
            11 -> {
                val typedHost = host as V3ImageTextType51View
                // The bottom button's clickAction takes priority. For example, button action null
                // and card action A gives A. If both are null, the callback receives null.
                val clickAction =
                    typedHost.currentData?.bottomButton?.clickAction ?: typedHost.currentData?.clickAction
                typedHost.interaction?.onV3Type51ButtonClicked(clickAction)
            }
            12 -> {
                val typedHost = host as V3ImageTextBinder
                typedHost.listener?.onV3ImageTextSnippetType54ButtonClicked(
                    typedHost.data?.clickAction
                )
            }
            13 -> {
                val typedHost = host as V3ImageTextType59View
                typedHost.listener?.onZV3ImageTextSnippetType59Clicked(
                    typedHost.data
                )
            }
            14 -> {
                val typedHost = host as V3ImageTextType60View
                typedHost.listener?.onV3Type60Clicked(
                    typedHost.data?.clickAction
                )
            }
            15 -> {
                val typedHost = host as V3ImageTextSnippetView
                typedHost.interaction?.onV3ImageTextSnippetType66Click(
                    typedHost.data?.rightIcon?.clickAction
                )
            }
            16 -> {
                val typedHost = host as V3ImageTextType73View
                typedHost.listener?.onV3ImageTextType73Clicked(
                    typedHost.data?.clickAction
                )
            }
            17 -> {
                val typedHost = host as V3ImageTextType74View
                typedHost.interaction?.onV3ImageTextSnippetType74Clicked(
                    typedHost.currentData
                )
            }
            18 -> {
                val typedHost = host as V3ImageTextSnippetType77View

                // The haptic tap is performed before the disabled check and ignores the global
                // haptic setting, so even a disabled button vibrates.
                typedHost.buttonContainer?.let {
                    // Perform haptic feedback
                    it.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }

                // Check if action is disabled
                typedHost.snippetData?.bottomContainer?.rightContainer?.button?.let { buttonData ->
                    if (buttonData.actionDisabled == 1) {
                        // Shake the background image when it is shown
                        val bgImage = typedHost.bgImage
                        // The shake is skipped when the background image is missing or not
                        // visible, but the disabled tap still returns early below.
                        if (bgImage != null && bgImage.visibility == View.VISIBLE) {
                            // translationX moves through 0, 25, 0, 25, 0, 15, 0, 6, 0 over 400 ms.
                            // Each swing is smaller than the last, and the view ends back at 0, so
                            // no offset is left behind.
                            ObjectAnimator.ofFloat(
                                bgImage,
                                "translationX",
                                0.0f, 25.0f, 0.0f, 25.0f, 0.0f, 15.0f, 0.0f, 6.0f, 0.0f
                            ).setDuration(400L).start()
                        }
                        // Returns from onClick itself, so the interaction is never told about a
                        // tap on a button whose actionDisabled is 1.
                        return
                    }
                }

                // Reached when any link in the button chain is null or actionDisabled is not 1.
                // The button's clickAction is preferred, and the snippet's own clickAction is used
                // when the button action is null.
                typedHost.interaction?.onV3ImageTextSnippetType77ButtonClicked(
                    typedHost.snippetData?.bottomContainer?.rightContainer?.button?.clickAction
                        ?: typedHost.snippetData?.clickAction
                )
            }
            19 -> {
                val typedHost = host as InfoRailType16View
                // A left filter of type "dropdown" only opens the radio dropdown anchored to the
                // left filter layout. No selection changes and no callback fires.
                if (typedHost.leftFilterData?.filterType == "dropdown") {
                    typedHost.showRadioDropdown(
                        typedHost.leftFilterData?.radioDropdownObject,
                        typedHost.leftFilterLayout,
                        "left"
                    )
                } else {
                    // The view is updated first, then the data flags are set so that left is
                    // selected and right is not. This keeps the bound data in step with what is
                    // shown.
                    typedHost.selectLeftFilter()
                    typedHost.leftFilterData?.isSelected = true
                    typedHost.rightFilterData?.isSelected = false

                    // Passes the left filter's action together with all additional snippets from
                    // the rail data. Either may be null.
                    typedHost.interaction?.onInfoRailType16FilterItemClicked(
                        typedHost.leftFilterData?.clickAction,
                        typedHost.data?.allAdditionalSnippets
                    )
                }
            }
            20 -> {
                val typedHost = host as InfoRailType4View
                // The interaction is called without a null check here, unlike most other branches.
                typedHost.interaction.onInfoRailType4RightIconClicked(
                    typedHost.currentData?.rightIcon?.clickAction
                )
            }
            21 -> {
                val typedHost = host as InfoRailType8View
                // Goes through a function on InfoRailType8View's companion, passing the host
                // explicitly, rather than a member callback.
                InfoRailType8View.onMapClicked(typedHost)
            }
            22 -> {
                val typedHost = host as InstructionsV4View
                // Playback is paused before the confirmation dialog appears, so audio does not
                // keep playing behind it. Nothing here resumes it.
                typedHost.view?.pausePlayback()
                val dialogBuilder = AtomicDialog.Builder(typedHost.context)
                dialogBuilder.title = typedHost.resources.getString(R.string.audio_delete_confirmation)
                dialogBuilder.positiveButtonText = typedHost.resources.getString(R.string.yes)
                dialogBuilder.negativeButtonText = typedHost.resources.getString(R.string.no)
                // The yes and no choices are handled by a listener built around the host. The
                // dialog only collects the answer.
                dialogBuilder.listener = InstructionsDialogListener(typedHost)
                dialogBuilder.show()
            }
            23 -> {
                val typedHost = host as MultilineTextType1View
                // Sends both the button's clickAction and the whole data. The action is null when
                // either data or buttonData is missing.
                typedHost.listener?.onMultilineButtonClicked(
                    typedHost.data?.buttonData?.clickAction,
                    typedHost.data
                )
            }
            24 -> {
                val typedHost = host as MultilineTextType11View
                typedHost.listener?.onMultiLineTextSnippetType11Clicked(
                    typedHost.data
                )
            }
            25 -> {
                val typedHost = host as MultilineTextType3View
                typedHost.listener?.onMultilineTextSnippetType3ButtonClicked(
                    typedHost.data
                )
            }
            26 -> {
                val typedHost = host as MultilineTextType9View
                // Only the bottom container's button is passed, not the whole snippet data.
                typedHost.listener?.onMultilineTextSnippetType9ButtonClicked(
                    typedHost.data?.bottomContainer?.button
                )
            }
            27 -> {
                // Uses the same tracking pattern as action type 0: events are tracked in the
                // background only when a provider and a tracking list exist. The snippet callback
                // runs regardless.
                val typedHost = host as OrderHistorySnippetType2View
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    typedHost.data
                        ?.trackingDataList
                        ?.let {
                            GlobalScope.launch(Dispatchers.Default) {
                                AtomicTracker.trackEvents(it, "tap", null)
                            }
                        }
                }
                typedHost.interaction?.onOrderHistoryType2SnippetClicked(typedHost.data)
            }
            28 -> {
                val typedHost = host as PlanWidgetType3View
                // The tapped view is forced non-null here. If onClick is ever invoked with a null
                // view, this branch throws NullPointerException before the listener is reached.
                typedHost.listener?.onPlanWidgetSnippetType3Click(v!!, typedHost.data)
            }
            else -> {
                // Any action type outside 0 to 28, negative values included, lands here. The host
                // must therefore be a PromoViewType3Card, or the cast fails.
                val typedHost = host as PromoViewType3Card
                // The card handles the click before the click is reported, so tracking happens
                // after the card's own handling.
                typedHost.handleClick()
                val analyticsProvider = AtomicInitHolder.provider?.getTrackingProvider()
                // The click is not tracked when no provider is set or it returns no tracking
                // provider. The card's handleClick has still run.
                analyticsProvider?.trackClick(typedHost.data)
            }
        }
    }
}
