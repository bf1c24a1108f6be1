package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.chatsdk.chatcorekit.network.response.TicketFormField
import com.zomato.ui.atomiclib.data.text.TextData

/** A row of the dynamic form: its [field] and the error text shown under it ([textData], null when none). */
class FormFieldData(
    val field: TicketFormField,
    var textData: TextData? = null,
)
