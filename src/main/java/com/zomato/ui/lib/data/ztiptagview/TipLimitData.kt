/*
 * Holds one tip limit read through Gson: an amount from the "amount" key and the error text to
 * show under "error_text".
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TipLimitData(
    @SerializedName("amount")
    @Expose
    val amount: Int? = null,

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null
) : Serializable
