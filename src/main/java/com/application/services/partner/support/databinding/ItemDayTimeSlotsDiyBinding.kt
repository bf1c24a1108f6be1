package com.application.services.partner.support.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The views of item_view_day_time_slots_diy, a day of the outlet's timings list (its slot rows are bound on their own). */
class ItemDayTimeSlotsDiyBinding(
    val rootView: LinearLayout,
    val daySlotToggle: SwitchMaterial,
    val daySlotToggleText: SushiTextView,
    val llBottomFooterContainer: LinearLayout,
    val llTimeSlotContainer: LinearLayout,
    val llTopHeaderContainer: LinearLayout,
    val tvAddTimeSlot: SushiTextView,
    val tvArrow: SushiTextView,
    val tvDayTitle: SushiTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
