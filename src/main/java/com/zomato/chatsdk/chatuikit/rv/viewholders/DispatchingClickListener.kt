/*
 * Implements a single View.OnClickListener that serves many snippet, stepper, accordion, banner
 * and menu views. Each instance holds a target object and an integer action, and onClick casts the
 * target to the type that action expects and runs that type's tap behaviour. Action and target
 * must be paired correctly, because a mismatched pair fails at the cast with a ClassCastException.
 * Most branches forward the tap to a nullable listener or interaction held by the target, so
 * nothing happens while it is unset. A few branches flip local state (expanded flags, the open
 * flag, checkbox checks) before notifying, and some send tracking events on a background coroutine
 * when AtomicInitHolder has a provider.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.MenuItem
import android.view.View

import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKCardSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKSelectableSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKSnippetView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKStatusMapper
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBannerCollapseListener
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBannerExpandListener
import com.zomato.sushilib.atoms.views.SushiIconActionProvider
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Snippet
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonType5Snippet
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleButtonViewHolder
import com.zomato.ui.lib.data.dates.DatePickerType1View
import com.zomato.ui.lib.molecules.MoleculeHolder13
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetType11View
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetType3View
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3View
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetView
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5View
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerView
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalType9View
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType7View
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetView
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippet13View
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetType17View
import com.zomato.ui.lib.utils.collapseView
import com.zomato.ui.lib.utils.expandView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Routes a click to the handler selected by [action] for the given [target].
 */
class DispatchingClickListener(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    /**
     * The clicked view parameter is used only by action 6. Every other branch works purely from
     * target, so the same instance behaves the same whichever view it is attached to.
     */
    override fun onClick(view: View) {
        // Any action value without its own branch, including negatives and values above 28, falls
        // to the else branch and is treated as an ImageTextSnippetType17View.
        when (action) {
            0 -> {
                (target as SnippetType1VideoView).apply {
                    // Playback toggles only once data is bound, and nothing happens while helper
                    // is null.
                    if (data != null) {
                        helper?.togglePlayback()
                    }
                }
            }
            1 -> {
                (target as ChatSDKNoContentView).apply {
                    listener?.onButtonClicked()
                }
            }
            2 -> {
                (target as ExpandableBanner).apply {
                    // A banner without items neither tracks nor animates, because this return
                    // leaves onClick entirely.
                    if (data?.items == null) {
                        return
                    }

                    // The event name is chosen from the visibility before the animation runs, so a
                    // tap on a visible body logs the collapsing event.
                    AnalyticsTracker2.trackEvent(if (bannerBody.visibility == View.VISIBLE) {
                        "EXPANDABLE_BANNER_COLLAPSING"
                    } else {
                        "EXPANDABLE_BANNER_EXPANDING"
                    }, trackingMetaData)

                    // A visible body collapses and a hidden one expands. The icon rotation depends
                    // on bannerIsRtl: without RTL, collapsing rotates from -180 to 0 and expanding
                    // rotates from 0 to -180, so each tap undoes the previous one.
                    if (bannerBody.visibility == View.VISIBLE) {
                        // When data is null, the rotation falls back to the same angles as the
                        // non-RTL case.
                        if (data != null) {
                            if (data?.bannerIsRtl == true) {
                                ChatFragmentHelper.rotate(this.icon, 0f, 180f)
                            } else {
                                ChatFragmentHelper.rotate(this.icon, -180f, 0f)
                            }
                        } else {
                            ChatFragmentHelper.rotate(this.icon, -180f, 0f)
                        }
                        // The lambda maps a pixel height to that height divided by the screen
                        // density, as a Long. For example, 300 px at density 2.0 gives 150. The
                        // expand branch below uses the same mapping.
                        collapseView(bannerBody, { heightPx -> (heightPx / bannerBody.resources.displayMetrics.density).toLong() }, ExpandableBannerExpandListener(this))
                    } else {
                        if (data != null) {
                            if (data?.bannerIsRtl == true) {
                                ChatFragmentHelper.rotate(this.icon, 180f, 0f)
                            } else {
                                ChatFragmentHelper.rotate(this.icon, 0f, -180f)
                            }
                        } else {
                            ChatFragmentHelper.rotate(this.icon, 0f, -180f)
                        }

                        expandView(bannerBody, { heightPx -> (heightPx / bannerBody.resources.displayMetrics.density).toLong() }, ExpandableBannerCollapseListener(this))
                    }
                }
            }
            3 -> {
                (target as ChatSDKSelectableSnippet).apply {
                    // currentData is copied to a local so it can be smart-cast for the call. A
                    // null value skips the callback.
                    val snippetData = currentData
                    if (snippetData != null) {
                        interaction?.onItemSelected(snippetData)
                    }
                }
            }
            4 -> {
                (target as ChatSDKCardSnippet).apply {
                    // The local copy allows the non-null call. interaction is called without a
                    // safe call, unlike the other branches.
                    val cardData = data
                    if (cardData != null) {
                        interaction.onCardClicked(cardData)
                    }
                }
            }
            5 -> {
                (target as ChatSDKSnippetView).apply {
                    val status = snippetData?.status
                    // Only the statuses mapped to 1 and 2 react to a tap
                    val statusType = when (status) {
                        // A null status maps to -1, which never matches, so no callback runs. The
                        // lookup indexes statusMapping by the enum's ordinal, so the mapping needs
                        // an entry for every ordinal.
                        null -> -1
                        else -> ChatSDKStatusMapper.statusMapping[status.ordinal]
                    }

                    if (statusType == 1 || statusType == 2) {
                        snippetData?.let {
                            interaction?.onStatusClicked(it)
                        }
                    }
                }
            }
            6 -> {
                // The menu item handler is the one branch that receives the clicked view itself.
                SushiIconActionProvider.onMenuItemViewClicked((target as MenuItem), view)
            }
            7 -> {
                (target as RadioButtonType6Snippet).apply {
                    // Tapping an already selected button does nothing, and a null defaultSelected
                    // counts as unselected. The data is marked selected before the interaction
                    // receives it, so the callback sees the new state.
                    if (data?.defaultSelected != true) {
                        radioButton.isChecked = true
                        data?.defaultSelected = true
                        interaction?.onRadioButtonSnippet6SelectedChanged(data)
                        loadImageFromDynamicData()
                    }
                }
            }
            8 -> {
                (target as ZStepperV2).apply {
                    // At or above maxLimit the listener hears onMaxLimitReached instead of
                    // onIncrement. For example, count 5 with maxLimit 5 reports the limit. Neither
                    // path changes count here; the branch only notifies stepperListener.
                    if (count >= maxLimit) {
                        stepperListener?.onMaxLimitReached()
                    } else {
                        stepperListener?.onIncrement()
                    }
                }
            }
            9 -> {
                (target as ZStepperV3).apply {
                    // Only a BINARY stepper at count 0 ignores the tap. Any other type calls
                    // onDecrease whatever its count, including 0.
                    if (stepperType != ZStepperV3.StepperType.BINARY || count != 0) {
                        listener?.onDecrease()
                    }
                }
            }
            10 -> {
                (target as RadioButtonType5Snippet).apply {
                    // The tap is forwarded to the radio button's own click handling, so its
                    // listeners run as if it had been tapped directly.
                    radioButton.performClick()
                }
            }
            11 -> {
                val holder = target as CollapsibleButtonViewHolder
                // currentData is passed as it stands, even when it is null.
                holder.listener?.onCollapsibleItemClicked(holder.currentData)
            }
            12 -> {
                (target as DatePickerType1View).apply {
                    // Only the first entry of dates is consulted for tracking. Nothing is tracked
                    // when data, dates, that entry or its trackingHolder is null.
                    data?.dates?.let { ListUtils.getOrNull(0, it) }?.trackingHolder?.let { trackingProvider ->
                        val provider = AtomicInitHolder.provider
                        if (provider != null) {
                            provider.getTracker()
                            val trackingDataList = trackingProvider.trackingDataList
                            if (trackingDataList != null) {
                                // The tap event is launched on GlobalScope with
                                // Dispatchers.Default, so it runs off the main thread and is not
                                // cancelled when the view goes away.
                                GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                            }
                        }
                    }
                }
            }
            13 -> {
                (target as MoleculeHolder13).apply {
                    // The input is trimmed, and it falls back to an empty string when the field or
                    // its text is null.
                    val inputText = etTipAmount?.inputText?.trim()?.toString() ?: ""
                    // Empty input is accepted only when allowEmpty is true, and then the tip is
                    // selected without updating the amount. Otherwise the text must be a valid
                    // number and a valid amount. For example, " 50 " trims to "50", becomes 50.0,
                    // is stored, and is then reported.
                    if (inputText.isEmpty() && moleculeData?.tipInputTextData?.customTipButtonData?.allowEmpty == true) {
                        viewModel?.onTipSelected(moleculeData)
                        moleculeData?.tipInputTextData?.customTipButtonData
                    } else if (ListUtils.isValidNumber(inputText) && ListUtils.isValidAmount(inputText.toDouble())) {
                        moleculeData?.updateAmount(inputText.toDouble())
                        viewModel?.onTipSelected(moleculeData)
                    }
                    // The field is cleared after every tap, whether or not the input was accepted.
                    etTipAmount?.apply {
                        val textData = ZTextData.create(type = 24, text = "")

                        ViewUtils2.setupText(this, textData)
                    }
                }
            }
            14 -> {
                // This branch delegates entirely to the static helper on
                // AccordionSnippetType11View.
                AccordionSnippetType11View.handleHideShowViews(target as AccordionSnippetType11View)
            }
            15 -> {
                (target as AccordionSnippetType3View).apply {
                    // The tap acts only while topView is visible. isExpanded is flipped first, so
                    // tracking, the interaction and the view state all see the new value.
                    if (topView.visibility == View.VISIBLE) {
                        accordionSnippetItemData?.apply {
                            isExpanded = !isExpanded
                        }

                        val provider = AtomicInitHolder.provider
                        if (provider != null) {
                            provider.getTracker()
                            val itemData = accordionSnippetItemData
                            // The event data is keyed by uniqueId, with "1" when now expanded and
                            // "0" otherwise, including when the item data is null.
                            val eventData = hashMapOf(uniqueId to if (itemData?.isExpanded == true) "1" else "0")
                            val trackingDataList = itemData?.trackingDataList
                            if (trackingDataList != null) {
                                GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", eventData, null))
                            }
                        }
                        interaction?.handleAccordionSnippetType3Tap(accordionSnippetItemData)
                        handleCollapsibleViewState(accordionSnippetItemData?.isExpanded == true, false)
                    }
                }
            }
            16 -> {
                (target as AccordionSnippetType8View).apply {
                    data?.expandCollapseConfig?.apply {
                        // A null expanded counts as false, so the first tap sets it to true. The
                        // interaction receives the updated value, or null when the config is
                        // missing.
                        expanded = !(expanded == true)
                    }
                    interaction?.onAccordion8ExpandCollapseButtonClicked(data?.expandCollapseConfig?.expanded)

                    // The icon and the collapsible area are refreshed only after the interaction
                    // has been told.
                    handleExpandCollapseStateForBottomContainerIcon()
                    handleCollapsibleViewState()
                }
            }
            17 -> {
                (target as AddRatingSnippetType3View).apply {
                    // The tracker resolves to AtomicTracker only when a provider is set. Without
                    // one, the click is not tracked but reviews are still added.
                    val tracker = AtomicInitHolder.provider?.let {
                        it.getTracker()
                        AtomicTracker
                    }
                    tracker?.trackClick(addRatingSnippetType3Data?.viewAllConfig?.buttonData)
                    // The current item count is passed as the second argument, or 0 when items is
                    // null. The action container is then hidden.
                    addMoreReviewView(addRatingSnippetType3Data, addRatingSnippetType3Data?.items?.size ?: 0)
                    moreReviewsActionContainer.visibility = View.GONE
                }
            }
            18 -> {
                (target as CheckBoxSnippetView).apply {
                    // Each checkbox flips from its own current state, so the two are never synced
                    // to each other.
                    checkBox.isChecked = !checkBox.isChecked
                    trailingCheckBox.isChecked = !trailingCheckBox.isChecked
                }
            }
            19 -> {
                (target as CheckBoxSnippetType4View).apply {
                    checkboxContainer.toggle()
                }
            }
            20 -> {
                (target as CheckBoxSnippetType5View).apply {
                    // The bottom container button's clickAction is passed, and it becomes null
                    // wherever any link in that chain is missing.
                    interaction?.onBottomContainerButtonClicked(snippetData?.getBottomContainerData()?.buttonData?.clickAction)
                }
            }
            21 -> {
                (target as CrystalHeaderBannerView).apply {
                    // The banner's clickAction is passed even when it is null, so the listener
                    // must handle null.
                    crystalHeaderBannerListener?.onCrystalHeaderBannerSnippetType1Clicked(currentData?.clickAction)
                }
            }
            22 -> {
                (target as CrystalType9View).apply {
                    val tracker = AtomicInitHolder.provider?.let {
                        it.getTracker()
                        AtomicTracker
                    }
                    tracker?.trackClick(currentData?.button)

                    // The button's clickAction is preferred. The snippet's own clickAction is used
                    // when the button or its action is null.
                    crystalType9Listener?.onCrystalSnippetType9ButtonClicked(currentData?.button?.clickAction ?: currentData?.clickAction)
                }
            }
            23 -> {
                (target as MultiSelectDropdownSnippet).apply {
                    // The open state is kept in isOpen rather than read from the
                    // dropdown, and the arrow icon is switched to match it on every tap.
                    if (isOpen) {
                        isOpen = false
                        rightIconView?.text = AtomicInitHolder.getString(R.string.icon_down_triangle)
                        // isOpen and the icon change even when multiAutoCompleteTextView is null,
                        // in which case no dropdown is shown or dismissed.
                        multiAutoCompleteTextView?.dismissDropDown()
                    } else {
                        isOpen = true
                        rightIconView?.text = AtomicInitHolder.getString(R.string.icon_up_triangle)
                        multiAutoCompleteTextView?.showDropDown()
                    }
                }
            }
            24 -> {
                (target as HeaderSnippetType7View).apply {
                    // data is passed as it stands, including null.
                    interaction?.onHeaderSnippetType7BottomContainerButtonClicked(data)
                }
            }
            25 -> {
                (target as HeaderSnippetView).apply {
                }
            }
            26 -> {
                (target as ImageCollectionType1View).apply {
                    // The image clickAction is read through a nullable chain, so any missing
                    // container yields null for the listener.
                    listener?.onZImageCollectionSnippetType1ContainerClicked(data?.rightContainer?.topContainer?.container?.image?.clickAction)
                }
            }
            27 -> {
                (target as ImageTextSnippetType1View).apply {
                    interaction?.onImageTextType1Click(imageTextData)
                }
            }
            28 -> {
                (target as ImageTextSnippet13View.ImageTextSnippet13Holder).apply {
                    snippetData?.let {
                        // The interaction listener is called only when snippetData is non-null.
                        interactionListener?.OnImageTextSnippetClicked13(it)
                    }
                }
            }
            else -> {
                (target as ImageTextSnippetType17View).apply {
                    // This branch handles every action not matched above, so it also catches any
                    // unpaired action value.
                    interaction?.onImageTextType17Click(data)
                }
            }
        }
    }
}
