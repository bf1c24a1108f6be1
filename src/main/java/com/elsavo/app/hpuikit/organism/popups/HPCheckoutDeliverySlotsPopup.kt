package com.elsavo.app.hpuikit.organism.popups

import android.content.DialogInterface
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
 * The checkout's delivery-slots popup for one package: the slots its arguments hand it ("type_delivery_time_slots"),
 * the package's slot ("type_selected_delivery_slot_id") shown picked. While slot selection is on, a slot's tap tells
 * [onDeliveryTimeSelectedListener] and closes the popup; closing it otherwise tells [onCloseListener].
 */
class HPCheckoutDeliverySlotsPopup : DialogFragment() {

    /** A slot as the popup shows it: its id, time, charge and tag. */
    @Parcelize
    data class DeliveryTimeV2Popup(
        val slotId: Int? = null,
        val timeText: String? = null,
        val deliveryCharge: DeliveryChargeV2Popup? = null,
        val tagText: String? = null,
    ) : Parcelable

    /** A slot's delivery charge: its label, its value and the value before a discount. */
    @Parcelize
    data class DeliveryChargeV2Popup(
        val label: String? = null,
        val value: String? = null,
        val originalValue: String? = null,
    ) : Parcelable

    /** The tag beside the slots' message. */
    @Parcelize
    data class TagPopup(
        val text: String? = null,
        val textColor: String? = null,
        val textFont: String? = null,
        val bgColor: String? = null,
        val borderColor: String? = null,
        val gradientColors: List<String>? = null,
    ) : Parcelable

    /** Whether the slots came (false: the call failed). */
    var isSuccessResponse: Boolean? = null

    var isSlotSelectionEnabled: Boolean? = null

    var isNudgeEnabled: Boolean? = null

    var onDeliveryTimeSelectedListener: ((DeliveryTimeV2Popup) -> Unit)? = null

    /** A link of the popup's message was tapped. */
    var onOpenUrlListener: ((String) -> Unit)? = null

    var onCloseListener: (() -> Unit)? = null

    private val slots: List<DeliveryTimeV2Popup>
        get() = arguments?.getParcelableArrayList<DeliveryTimeV2Popup>("type_delivery_time_slots").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_hp_checkout_delivery_slots_pop_up, container, false).apply {
            findViewById<RecyclerView>(R.id.slotsRv).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = SlotAdapter()
            }
        }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCloseListener?.invoke()
    }

    /** The slot rows: a slot's time and charge; the package's slot shown picked. */
    inner class SlotAdapter : RecyclerView.Adapter<SlotAdapter.SlotViewHolder>() {

        inner class SlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val slotText: TextView = view.findViewById(R.id.slotText)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder =
            SlotViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_hp_checkout_delivery_slot_row, parent, false))

        override fun getItemCount(): Int = slots.size

        override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
            val slot = slots[position]
            holder.slotText.text = listOfNotNull(slot.timeText, slot.deliveryCharge?.value).joinToString("  ")
            holder.slotText.isEnabled = isSlotSelectionEnabled == true
            holder.itemView.isSelected = slot.slotId == arguments?.getInt("type_selected_delivery_slot_id")
            holder.itemView.setOnClickListener {
                if (isSlotSelectionEnabled != true) return@setOnClickListener
                onDeliveryTimeSelectedListener?.invoke(slot)
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "HPCheckoutDeliverySlotsPopup"
    }
}
