package com.application.services.partner.support.screens.selecttimeslot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment

/**
 * The time slots of an appointment's day ("time_slots": label and id pairs), the one picked before ("selected_id")
 * checked; a pick is handed back as "selected_time_slot" with its id, and the sheet closes.
 */
class SelectTimeSlotBottomSheet : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val group = RadioGroup(inflater.context)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val slots = arguments?.getSerializable("time_slots") as? Array<Pair<String?, Int?>>
        val selectedId = arguments?.takeIf { it.containsKey("selected_id") }?.getInt("selected_id")
        slots?.forEach { (label, id) ->
            group.addView(RadioButton(inflater.context).apply {
                text = label
                isChecked = id != null && id == selectedId
                setOnClickListener {
                    parentFragmentManager.setFragmentResult("selected_time_slot", bundleOf("selected_id" to (id ?: -1)))
                    dismissAllowingStateLoss()
                }
            })
        }
        return group
    }
}
