/*
 * Routes a click to one of many snippet views or atoms. The view is the constructor's target, and
 * an integer id picks the behaviour. A single listener type can be built per view and branch, with
 * the view held as an untyped reference that each branch casts back to its own type. Most branches
 * read the view's current data and forward it, or a click action inside it, to that view's
 * listener or interaction callback. Some change view state directly, fire analytics through
 * AtomicInitHolder and AtomicTracker, or build and show a popup. The id must match the type of the
 * target, since every branch casts without a check.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.chatsdk.chatuikit.snippets.SnippetActionRunnable
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.sushilib.molecules.inputfields.SushiRadioGroup
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkRadioListener
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1View
import com.zomato.ui.lib.data.dates.DatePickerType1View
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1View
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationItemView
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5View
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerView
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalType9View
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetView
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2View
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetType1View
import com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardTransactionView
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetView
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType2Holder
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveType1Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveType2Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippet13View
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shared click listener: [id] selects which kind of view [target] is and what a click on it does.
 */
class ClickHandler(@JvmField val target: Any?, @JvmField val id: Int) : View.OnClickListener {

    /**
     * Each call uses only the state the target holds at click time, so the data it forwards
     * reflects the latest bind, not construction time; the clicked view is used only by the tag
     * branch for haptic feedback.
     */
    override fun onClick(view: View) {
        // Ids 0 to 28 each have their own branch, and any other value falls to the carousel
        // gallery branch; a target whose runtime type differs from the branch's cast throws
        // ClassCastException.
        when (id) {
            0 -> {
                val radioButtonType6Item = target as RadioButtonType6Item
                val analytics = AtomicInitHolder.provider
                // The click is tracked only when an analytics provider has been set on
                // AtomicInitHolder; with no provider the radio item click is not tracked at all.
                val tracker = if (analytics != null) {
                    analytics.getTracker()
                    AtomicTracker
                } else {
                    null
                }
                if (tracker != null) {
                    // The item's itemView is tracked rather than the clicked view argument, so the
                    // event is tied to the whole row.
                    tracker.trackClick(radioButtonType6Item.itemView)
                }
            }
            1 -> {
                val zStepperV2 = target as ZStepperV2
                // In BINARY mode a click at count 0 is ignored. Every other mode or count notifies
                // the listener of a step down.
                if (zStepperV2.mode != ZStepperV2.Mode.BINARY || zStepperV2.count != 0) {
                    zStepperV2.stepperListener?.onDecrement()
                }
            }
            2 -> {
                val stepperV3 = target as ZStepperV3
                // Unlike the V2 stepper branch, there is no mode or count guard here; the remove
                // callback fires on every click if a listener is set.
                stepperV3.listener?.onRemove()
            }
            3 -> {
                val radioButtonType3Snippet = target as RadioButtonType3Snippet
                // Forwards the click to the inner radio button, so tapping anywhere on the snippet
                // runs the radio's own click and checked-state handling.
                radioButtonType3Snippet.radioButton.performClick()
            }
            4 -> {
                val zTvSwitch = target as ZTvSwitch
                val selectedView = zTvSwitch.selectedView
                // Switching happens only when the selected side is not already selected, so repeat
                // taps do not call onSwitched(0) again.
                if (!selectedView.isSelected()) {
                    selectedView.setSelected(true)
                    // Both sides are updated together, so exactly one side stays selected after
                    // the switch.
                    zTvSwitch.unselectedView.setSelected(false)
                    zTvSwitch.listener?.onSwitched(0)
                }
            }
            5 -> {
                val connectingLinkSnippetType1View = target as ConnectingLinkSnippetType1View
                // The dropdown is only shown when it has items; otherwise the right button click is forwarded.
                val zRadioDropdown = connectingLinkSnippetType1View.snippetData?.radioDropdown
                    ?.takeIf { !it.items.isNullOrEmpty() }
                if (zRadioDropdown != null) {
                    // The popup content is built fresh on every click: a vertical layout holding
                    // one radio group with a button per dropdown item.
                    val linearLayout = LinearLayout(connectingLinkSnippetType1View.getContext())
                    linearLayout.setOrientation(LinearLayout.VERTICAL)
                    ViewUtils2.applyBackground(
                        linearLayout,
                        connectingLinkSnippetType1View.getContext().getResources().getColor(R.color.sushi_white),
                        connectingLinkSnippetType1View.getContext().getResources().getDimension(R.dimen.dimen_12),
                        connectingLinkSnippetType1View.getContext().getResources().getColor(R.color.sushi_grey_100),
                        connectingLinkSnippetType1View.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    )
                    val dimenPixels = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, connectingLinkSnippetType1View.getContext())
                    val dimenPixels2 = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, connectingLinkSnippetType1View.getContext())
                    val padding = connectingLinkSnippetType1View.padding
                    // The same femto spacing is used on left and right, while top and bottom take
                    // the snippet's own padding value.
                    linearLayout.setPadding(dimenPixels, padding, dimenPixels2, padding)
                    val radioGroup = SushiRadioGroup(connectingLinkSnippetType1View.getContext())
                    // The items list was already checked non-empty above, so at least one button
                    // is added here; a null element still gets a button, with no text and
                    // unselected.
                    zRadioDropdown.items?.forEachIndexed { index, item ->
                        val radioButton = SushiRadioButton(connectingLinkSnippetType1View.getContext())
                        ViewUtils2.setLayoutBounds(radioButton, radioButton.getLeft(), radioButton.getTop(), radioButton.getRight(), radioButton.getBottom())
                        ViewUtils2.setWidth(radioButton, radioButton.getContext().getResources().getDimension(R.dimen.size_110))
                        radioButton.setTextAlignment(2)
                        val colorData = ViewUtils2.getColorInt(radioButton.getContext(), item?.titleData?.color)
                        // Falls back to sushi_black when the item's title colour is missing or
                        // cannot be resolved to a colour int.
                        radioButton.setDefaultColor(colorData ?: radioButton.getContext().getResources().getColor(R.color.sushi_black))
                        val itemPadding = connectingLinkSnippetType1View.itemPadding
                        radioButton.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
                        radioButton.setPrimaryText(item?.titleData?.text)
                        // Selected and checked are both set from isSelected so the button's look
                        // and its checked state agree when the popup opens.
                        radioButton.setSelected(item?.isSelected ?: false)
                        radioButton.setChecked(item?.isSelected ?: false)
                        // Each button's id is its index in items, for example the third item gets
                        // id 2, so the checked id reported to the group's listener points back to
                        // that item's position.
                        radioButton.setId(index)
                        radioGroup.addView(radioButton)
                    }
                    linearLayout.addView(radioGroup)
                    val popupWindow = PopupWindow(linearLayout, -2, -2, true)
                    // The listener is given the dropdown data, the popup and the snippet view, and
                    // is set after all buttons are added, so the initial setChecked calls above do
                    // not trigger it.
                    radioGroup.setOnCheckedChangeListener(ConnectingLinkRadioListener(zRadioDropdown, popupWindow, connectingLinkSnippetType1View))
                    popupWindow.setElevation(connectingLinkSnippetType1View.getResources().getDimensionPixelOffset(R.dimen.dimen_10).toFloat())
                    // The popup is anchored below the snippet's anchorView, not below the clicked
                    // view.
                    popupWindow.showAsDropDown(connectingLinkSnippetType1View.anchorView)
                    // Returning here means a click that opens the dropdown never also reports a
                    // right button click.
                    return
                }
                // Reached only when there is no radio dropdown or its items are null or empty;
                // then the right button data, possibly null, goes to the listener.
                connectingLinkSnippetType1View.listener?.onRightButtonClicked(connectingLinkSnippetType1View.snippetData?.rightButtonData)
            }
            6 -> {
                val datePickerType1View = target as DatePickerType1View
                val dates = datePickerType1View.data?.dates
                // Tracking data is read from the date at index 1 only; with a list of one date,
                // getSafely yields null and nothing is tracked.
                val trackingHolder = if (dates != null) ListUtils2.getSafely(1, dates)?.trackingHolder else null
                if (trackingHolder != null) {
                    val analytics = AtomicInitHolder.provider
                    if (analytics != null) {
                        analytics.getTracker()
                        val trackingDataList = trackingHolder.trackingDataList
                        if (trackingDataList != null) {
                            // The tap event is sent on Dispatchers.Default through GlobalScope, so
                            // it runs off the main thread and is not cancelled when the view goes
                            // away.
                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
            }
            7 -> {
                val accordionSnippetType1View = target as AccordionSnippetType1View
                val data = accordionSnippetType1View.data
                // With no bound data the expand callback is skipped, so the listener never
                // receives null.
                if (data != null) {
                    accordionSnippetType1View.listener.onAccordionSnippetType1ExpandClicked(data)
                }
            }
            8 -> {
                val accordionSnippetType5View = target as AccordionSnippetType5View
                // Expansion is handled inside the view itself; no listener is involved on this
                // path.
                accordionSnippetType5View.toggleExpanded()
            }
            9 -> {
                val accordionSnippetType8View = target as AccordionSnippetType8View
                val analytics = AtomicInitHolder.provider
                if (analytics != null) {
                    analytics.getTracker()
                    val trackingDataList = accordionSnippetType8View.data?.trackingDataList
                    if (trackingDataList != null) {
                        // Tracking is fired first and runs asynchronously, so it may complete
                        // after the title button callback below.
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }
                // The interaction callback runs whether or not a provider exists or tracking data
                // is present, and it may receive a null click action.
                accordionSnippetType8View.interaction?.onAccordion8TitleButtonClicked(accordionSnippetType8View.data?.clickAction)
            }
            10 -> {
                val calculationItemView = target as CalculationItemView
                calculationItemView.listener?.onCalculationItemClick(calculationItemView.item)
            }
            11 -> {
                val checkBoxSnippetType5View = target as CheckBoxSnippetType5View
                val clickAction = checkBoxSnippetType5View.snippetData?.getTopContainerData()?.checkBoxData?.clickAction
                if (clickAction != null) {
                    val checkBoxData = checkBoxSnippetType5View.snippetData?.getTopContainerData()?.checkBoxData
                    // An enabled checkbox (isDisabled false or null) with a click action is
                    // toggled in place, and the method returns without calling the interaction.
                    if (checkBoxData == null || checkBoxData.isDisabled != true) {
                        checkBoxSnippetType5View.checkBox.toggle()
                        return
                    }
                }
                val checkBoxData = checkBoxSnippetType5View.snippetData?.getTopContainerData()?.checkBoxData
                // Only a disabled checkbox reaches the interaction callback. Example: clickAction
                // present and isDisabled true skips the toggle and reports the click action here.
                // With no click action and not disabled, nothing happens.
                if (checkBoxData != null && checkBoxData.isDisabled == true) {
                    checkBoxSnippetType5View.interaction?.onZCheckBoxType5Clicked(
                        checkBoxSnippetType5View.snippetData?.getTopContainerData()?.checkBoxData?.clickAction
                    )
                }
            }
            12 -> {
                val crystalHeaderBannerType1View = target as CrystalHeaderBannerView
                val interactionListener = crystalHeaderBannerType1View.crystalHeaderBannerListener
                if (interactionListener != null) {
                    interactionListener.onCrystalHeaderBannerRightIconClicked(
                        crystalHeaderBannerType1View.currentData?.rightIcon?.clickAction
                            ?: crystalHeaderBannerType1View.currentData?.clickAction
                    )
                }
            }
            13 -> {
                val crystalSnippetType9View = target as CrystalType9View
                crystalSnippetType9View.crystalType9Listener?.onCrystalSnippetType9Clicked(crystalSnippetType9View.currentData?.clickAction)
            }
            // Playback is started by the view itself, with no listener call.
            14 -> (target as CrystalVideoSnippetView).onPlayTapped()
            15 -> {
                val multiSelectDropdownSnippet = target as MultiSelectDropdownSnippet
                multiSelectDropdownSnippet.inputLayout?.getEditText()?.requestFocus()
                // After focusing the field, the cursor goes to the end of its text; for a text of
                // length 5, the selection is set to 5.
                multiSelectDropdownSnippet.inputLayout?.getEditText()?.setSelection(
                    multiSelectDropdownSnippet.inputLayout?.getEditText()?.length() ?: 0
                )
            }
            16 -> {
                val footerSnippetType2View = target as FooterSnippetType2View
                footerSnippetType2View.listener?.onFooterType3Clicked(footerSnippetType2View.data?.clickAction)
            }
            17 -> {
                val formSnippetType1View = target as FormSnippetType1View
                // Submission logic, such as validation and callbacks, is owned by the form view.
                formSnippetType1View.submit()
            }
            18 -> {
                val giftCardTransactionView = target as GiftCardTransactionView
                giftCardTransactionView.interaction?.onGiftCardsTransactionClicked(giftCardTransactionView.transactionData)
            }
            19 -> {
                val headerType2Holder = target as HeaderType2Holder
                headerType2Holder.listener?.onHeaderType2RightButtonClicked(headerType2Holder.headerData)
            }
            20 -> {
                target as HeaderSnippetView
            }
            21 -> {
                val imageCollectionType1View = target as ImageCollectionType1View
                val listener = imageCollectionType1View.listener
                if (listener != null) {
                    // Passes the image click action from the right container's top container, or
                    // null when any level on that path is missing.
                    listener.onZImageCollectionSnippetType1ContainerClicked(
                        imageCollectionType1View.data?.rightContainer?.topContainer?.container?.image?.clickAction
                    )
                }
            }
            22 -> {
                val actionSnippetType4View = target as ActionSnippetType4View
                val toggleData = actionSnippetType4View.snippetData?.toggleData
                if (toggleData != null) {
                    val currentToggle = actionSnippetType4View.snippetData?.toggleData
                    // Flips the stored toggle: true becomes false and false becomes true, before
                    // the listener is called, so it sees the new state.
                    toggleData.isSelected = currentToggle != null && !currentToggle.isSelected
                }
                // The listener is called even when there is no toggle data, with the view and its
                // current snippet data.
                actionSnippetType4View.listener?.onSwitchClicked(actionSnippetType4View, actionSnippetType4View.snippetData)
            }
            23 -> {
                val interactiveType1Holder = target as InteractiveType1Holder
                // The holder refreshes itself; no data is forwarded to a listener on this path.
                interactiveType1Holder.refresh()
            }
            24 -> {
                val interactiveType2Snippet = target as InteractiveType2Snippet
                interactiveType2Snippet.listener?.onInteractiveSnippetType2Clicked(interactiveType2Snippet.snippetData)
            }
            25 -> {
                val tagLayoutType6View = target as TagLayoutType6View
                val tagSepView = tagLayoutType6View.tagView
                // Clears the tag view's foreground before the haptic feedback and callback run.
                tagSepView?.setForeground(null)
                view.performHapticFeedback(1)
                tagLayoutType6View.interaction?.onZTagLayout6Clicked(tagLayoutType6View.data)
                // The runnable, built with the view and the value 7, is posted to the tag view's
                // queue, so it runs after this click handler and the interaction callback have
                // returned.
                tagSepView!!.post(SnippetActionRunnable(tagLayoutType6View, 7))
            }
            26 -> {
                val imageTextSnippetType11View = target as ImageTextSnippetType11View
                imageTextSnippetType11View.listener?.onImageTextSnippetType11Click(imageTextSnippetType11View.data)
            }
            27 -> {
                val imageTextSnippet13Holder = target as ImageTextSnippet13View.ImageTextSnippet13Holder
                val clickListener = imageTextSnippet13Holder.interactionListener
                if (clickListener != null) {
                    // Only the top right icon's click action is forwarded, and the call is skipped
                    // when no listener is set.
                    clickListener.OnImageTextSnippet13RightIconClicked(imageTextSnippet13Holder.snippetData?.topRightIcon?.clickAction)
                }
            }
            28 -> {
                val zImageTextSnippetType14 = target as ZImageTextSnippetType14
                zImageTextSnippetType14.listener?.onType14ItemClicked(zImageTextSnippetType14.item)
            }
            else -> {
                // Every id not matched above lands here, so this fallback assumes the target is a
                // carousel gallery view.
                val carouselGalleryView = target as CarouselGalleryView
                val galleryData = carouselGalleryView.data
                val bottomRightTag = galleryData?.bottomRightTagData
                // The tag click is reported only when the gallery data has a bottom right tag; the
                // callback receives the tag's click action, the whole gallery data and the tag
                // itself.
                if (bottomRightTag != null) {
                    carouselGalleryView.interaction?.get()?.onCarouselBottomRightTagClicked(
                        bottomRightTag.clickAction!!,
                        galleryData,
                        bottomRightTag
                    )
                }
            }
        }
    }
}
