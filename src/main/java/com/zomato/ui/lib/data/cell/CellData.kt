/*
 * Describes a list cell that Gson fills from JSON, each field taking the value under the key in
 * its SerializedName annotation and staying null when that key is absent. The Expose marks matter
 * only when Gson is built to skip fields that lack them.
 */
package com.zomato.ui.lib.data.cell

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

open class CellData : BaseSnippetData(), SpanLayoutHolder, RecyclerItemData, BgColorProvider2 {
    /**
     * Gson fills this field from either the "id" or the "identifier" key.
     */
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    private val cellId: String? = null

    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null
    /**
     * Being final, subclasses of this open class cannot redefine the title; it comes only from the
     * "title" key.
     */
    @SerializedName("title")
    @Expose
    final override val titleData: TextData2? = null

    @SerializedName("subtitle")
    @Expose
    final override val subtitleData: TextData2? = null

    /**
     * Nullable, so a missing key (null) can be told apart from an explicit false.
     */
    @SerializedName("disabled")
    @Expose
    private val disabled: Boolean? = null

    /**
     * Also three-state: null means the JSON gave no default selection at all.
     */
    @SerializedName("default_selected")
    @Expose
    private val defaultSelected: Boolean? = null
}
