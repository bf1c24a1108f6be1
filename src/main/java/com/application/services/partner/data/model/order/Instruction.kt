package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The customer's instruction on an order or dish, and the actions it asks for (a cake message, ...). */
data class Instruction(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("actions") val actions: List<InstructionAction>? = null,
)

/** One action an instruction asks for: its type, and the title and text printed with it. */
data class InstructionAction(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
)
