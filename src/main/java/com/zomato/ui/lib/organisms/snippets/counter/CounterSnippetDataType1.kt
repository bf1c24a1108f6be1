/*
 * Gson model for one counter snippet, mapping the JSON keys "id", "counter", "title" and "button"
 * onto these properties. It supplies the id and title that IdProvider and TitleDataProvider
 * require, and CounterSnippetView binds it.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * Every field defaults to null, so a missing JSON key leaves that part unset; the JSON key and the
 * property name differ for the counter and the button.
 */
data class CounterSnippetDataType1(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("counter") @Expose val counterData: CounterSnippetData? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("button") @Expose val btnSubmitData: ButtonData? = null
) : Serializable, IdProvider, TitleDataProvider, IconTagProvider, RecyclerItemData
