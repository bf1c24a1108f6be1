/*
 * Handles a choice in the radio dropdown popup that InteractiveSnippetType3View.showDropdown
 * builds, reading the checked id as an index into the dropdown's options. On a check it shows that
 * option's title on the snippet, forwards the option's clickAction to the snippet's interaction
 * listener, moves the isSelected flag to that option, launches a tap tracking event, and schedules
 * the popup to close.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.view.HapticFeedbackConstants
import android.widget.PopupWindow

import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.sushilib.molecules.inputfields.SushiRadioGroup
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DropdownItemClickListener(
    private val radioGroup: SushiRadioGroup,
    private val snippet: InteractiveSnippetType3View,
    private val dropdownObject: RadioDropdownObject,
    private val popupWindow: PopupWindow
) : SushiRadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: SushiRadioGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // Only the checking event is handled; the unchecking of the previously checked button is
        // ignored.
        if (isChecked) {
            radioGroup.getChildAt(checkedId)
                ?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            snippet.titleView?.text = ListUtils2.getOrNull(checkedId, dropdownObject.options)?.title?.text
            snippet.interaction?.onInteractiveSnippetType3DropdownClicked(
                ListUtils2.getOrNull(
                    checkedId,
                    dropdownObject.options
                )?.clickAction
            )
            // Every flag is cleared before the chosen option is set below, so the next
            // showDropdown checks only this option.
            dropdownObject.options?.forEach { option -> option.isSelected = false }
            AtomicInitHolder.provider?.let { provider ->
                provider.getTracker()
                ListUtils2.getOrNull(checkedId, dropdownObject.options)?.trackingDataList?.let { trackingList ->
                    GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(
                            trackingList,
                            "tap",
                            null,
                            null
                        ))
                }
            }
            ListUtils2.getOrNull(checkedId, dropdownObject.options)?.isSelected = true
            // The dismiss is scheduled 200 ms later, and only while the host activity is neither
            // finishing nor destroyed; otherwise the popup is left open.
            ViewUtils2.getActivityFromContext(snippet.context)
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let {
                    snippet.postDelayed(
                        DismissPopupRunnable(
                            popupWindow
                        ),
                        200
                    )
                }
        }
    }

    /**
     * Posted on the snippet view so that the dismiss runs on its message queue after the delay.
     */
    class DismissPopupRunnable(private val window: PopupWindow) : Runnable {
        override fun run() {
            window.dismiss()
        }
    }
}
