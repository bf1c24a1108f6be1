/*
 * Holds the Gson-deserialized content of one snippet: a title, three subtitles, a checkbox, a
 * background image or colour, a corner radius and a numeric text field, each named in the JSON by
 * its @SerializedName key. Every field defaults to null, so a missing JSON key leaves that part
 * absent. spanLayoutConfig has no JSON key and is a var, so list code sets it later. subtitle3Data
 * is private, so only code inside this class can read it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.ztiptagview.TipLimitData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetData

/**
 * Model class of V3ImageTextSnippetType43 view
 *
 * @param titleData Title TEXT data
 * @param subtitle1Data Subtitle 1 TEXT data
 * @param subtitle2Data Subtitle 2 TEXT data
 * @param subtitle3Data Subtitle 3 TEXT data
 */

class V3ImageTextSnippetDataType43(
    @SerializedName("title") @Expose val titleData: TextData2? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData2? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData2? = null,
    @SerializedName("subtitle3") @Expose private val subtitle3Data: TextData2? = null,
    @SerializedName("checkbox") @Expose val checkbox: CheckBoxSnippetData? = null,
    @SerializedName("image") @Expose val bgImage: ImageData2? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("text_field") @Expose val textField: NumberInputTextData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), SpanLayoutHolder, SpanCountProvider, RecyclerItemData {
    /**
     * Extends InputTextData with a prefix text and a pair of TipLimitData bounds for the entered
     * number. As a data class, its generated equals, hashCode and copy use only the three
     * constructor properties. Two instances that differ only in subtitleData or in inherited
     * InputTextData state therefore compare equal. subtitleData is declared in the body, so it is
     * set only through Gson's reflective field assignment and not through the constructor.
     */
    data class NumberInputTextData (
        @SerializedName("prefix")
        @Expose
        val preTextfieldText: TextData2? = null,
        @SerializedName("max_value_limit_data")
        @Expose
        val maxValueLimitData: TipLimitData? = null,
        @SerializedName("min_value_limit_data")
        @Expose
        val minValueLimitData: TipLimitData? = null
    ) : InputTextData() {
        /** The amount entered, after the prefix; the view writes a saved amount back into it. */
        @SerializedName("subtitle")
        @Expose
        val subtitleData: TextData2? = null
    }

}
