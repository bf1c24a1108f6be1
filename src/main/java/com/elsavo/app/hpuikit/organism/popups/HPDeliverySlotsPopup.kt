package com.elsavo.app.hpuikit.organism.popups

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import kotlinx.parcelize.Parcelize

/**
 * The checkout's delivery-slot popup: the [slots] offered, the one picked ([selectedSlotConfig], shown selected);
 * its confirm tap hands the picked slot's value to [onSlotSelected], its call to action closes it and tells
 * [onActionClick]. A slot row's tap and those two are cases of the merged click groups (
 * `SwitchClickListener` 6, `ViewClickDispatcher`'s delivery-slots case, `ViewClickRouter` 4).
 */
class HPDeliverySlotsPopup : DialogFragment() {

    /** One delivery slot as the server offers it: what is shown, what is sent back, whether it can be picked. */
    @Parcelize
    data class DeliverySlotConfig(
        val label: String? = null,
        val value: String? = null,
        val isAvailable: Boolean? = null,
    ) : Parcelable

    var slots: List<DeliverySlotConfig> = emptyList()

    var selectedSlotConfig: DeliverySlotConfig? = null

    var onSlotSelected: ((String) -> Unit)? = null

    var onActionClick: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_hp_checkout_delivery_slots_pop_up, container, false).apply {
            findViewById<RecyclerView>(R.id.slotsRv).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = DeliverySlotAdapter()
            }
        }

    /** The slot rows; an unavailable slot is shown disabled, the picked one selected. */
    inner class DeliverySlotAdapter : RecyclerView.Adapter<DeliverySlotAdapter.SlotViewHolder>() {

        inner class SlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val slotText: TextView = view.findViewById(R.id.slotText)

            /** [slot] becomes the picked one. */
            fun onSlotClick(slot: DeliverySlotConfig) {
                selectedSlotConfig = slot
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder =
            SlotViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_hp_checkout_delivery_slot_row, parent, false))

        override fun getItemCount(): Int = slots.size

        override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
            val slot = slots[position]
            holder.slotText.text = slot.label ?: slot.value
            holder.slotText.isEnabled = slot.isAvailable == true
            holder.itemView.isSelected = slot == selectedSlotConfig
        }
    }
}
