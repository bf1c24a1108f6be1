package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The customer's instruction on an order or dish, and the actions it asks for (a cake message, ...). */
data class Instruction(
    @Expose @SerializedName("text") val text: String? = null,
    /** Where a dish's instruction stands with the outlet: ADDED until the outlet accepts it. */
    @Expose @SerializedName("status") var status: String? = null,
    @Expose @SerializedName("actions") val actions: List<InstructionAction>? = null,
) {
    /** Picked in the instruction card (cleared once the card has taken the change). */
    @Transient
    var isSelected: Boolean = false

    /** The outlet accepted the instruction: one just added then stands accepted. */
    @Transient
    var isChecked: Boolean = false
        set(value) {
            field = value
            if (value && status == ADDED) status = ACCEPTED
        }

    companion object {
        const val ADDED = "ADDED"
        const val ACCEPTED = "ACCEPTED"
    }
}

/** One action an instruction asks for: its type, and the title and text printed with it. */
data class InstructionAction(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
)
