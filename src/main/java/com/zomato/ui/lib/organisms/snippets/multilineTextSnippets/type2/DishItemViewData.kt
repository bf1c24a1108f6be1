/*
 * Gson-mapped Serializable row model whose JSON "title" fills the titleData that TitleDataProvider
 * requires, staying null if absent.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class DishItemViewData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
): TitleDataProvider, Serializable
