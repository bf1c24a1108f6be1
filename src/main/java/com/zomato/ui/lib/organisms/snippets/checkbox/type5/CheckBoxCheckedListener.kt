package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.widget.CompoundButton
import com.application.services.partner.atomic.AtomicTracker
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps the snippet model in step with the checkbox, sends tap tracking and notifies the view's
 * Interaction.
 */
class CheckBoxCheckedListener(
    val snippetData: CheckBoxSnippetType5Data,
    val checkBoxData: CheckBoxData,
    val interaction: CheckBoxSnippetType5View
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Writing isChecked back into the model lets setData restore the same state when the view
        // is rebound.
        snippetData.getTopContainerData()?.checkBoxData?.let {
            it.isChecked = isChecked
        }

        // Tracking is sent only when the checkbox has tracking data and an analytics provider is
        // registered. The events sent come from trackingDataList.
        checkBoxData.trackingDataList?.run {
            AtomicInitHolder.provider?.let { provider ->
                provider.getTracker()
                checkBoxData.trackingDataList?.let { trackingDataList ->
                    // Tap tracking is sent off the main thread
                    GlobalScope.launch(Dispatchers.Default) {
                        AtomicTracker.trackEvents(trackingDataList, "tap", null)
                    }
                }
            }
        }
        // Runs whether or not tracking was sent. Nothing happens if the view has no Interaction
        // set.
        interaction.interaction?.onZCheckBoxType5CheckboxToggled(snippetData)
    }
}
