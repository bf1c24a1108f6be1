/*
 * Models a form snippet built from JSON: an optional header, title, subtitle, a list of input
 * fields, colors, a separator, a bottom container and padding settings. Unannotated constructor
 * values hold state that lives beside the parsed data, such as collected input, validity and a
 * built JSON map. Nested spacing and bottom-container types are parsed the same way as their
 * parent.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.textfield.FormFieldItem
import java.io.Serializable

/**
 * A plain class rather than a data class, so two instances are equal only when they are the same
 * object. Properties under SerializedName and Expose map to the listed JSON keys. inputData,
 * isValid, jsonObject, allMandatoryFieldsFilled, layoutConfigData and shouldStringifyInputData
 * lack those annotations and take their values from code instead. Because the class is
 * Serializable, everything stored in inputData or jsonObject must also be serializable for Java
 * serialization to succeed. inputData is a val, so the map reference stays fixed while its entries
 * change.
 */
class FormFieldDataType2(
        @SerializedName("header_data")
        @Expose
        val headerData: HeaderData? = null,
        @SerializedName("title")
        @Expose
        override var titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override var subtitleData: TextData? = null,
        @SerializedName("input_fields")
        @Expose
        var inputFields: ArrayList<FormFieldItem>? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,
        @SerializedName("id")
        @Expose
        override var id: String? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("should_add_inside_template")
        @Expose
        val shouldAddInsideTemplate: Boolean? = null,
        @SerializedName("bottom_separator")
        @Expose
        val separator: SnippetConfigSeparator? = null,
        @SerializedName("show_error_on_focus_change")
        @Expose
        val showErrorOnFocusChange: Boolean? = null,
        @SerializedName("orientation")
        @Expose
        val orientation: String? = null,
        @SerializedName("bottom_container_data")
        @Expose
        val bottomContainerData: FormFieldType2BottomContainer? = null,
        @SerializedName("spacing_config")
        @Expose
        val spacingConfigData: SpacingConfigData? = null,
        val inputData: HashMap<String, Any?> = HashMap(),
        var isValid: Boolean? = false,
        var jsonObject: HashMap<String, Any?>? = null,
        var allMandatoryFieldsFilled: Boolean? = null,
        val layoutConfigData: LayoutConfigData? = null,
        val shouldStringifyInputData: Boolean? = false
) : BaseSnippetData(), BgColorProvider, RecyclerItemData, Serializable, BgColorProvider2, IconTagProvider {
    // Four optional padding values, one for each side, read from "spacing_config"; a null value
    // means that side was not sent in the JSON.
    data class SpacingConfigData(
            @SerializedName("top_padding")
            @Expose
            val topPadding: Int? = null,
            @SerializedName("bottom_padding")
            @Expose
            val bottomPadding: Int? = null,
            @SerializedName("start_padding")
            @Expose
            val startPadding: Int? = null,
            @SerializedName("end_padding")
            @Expose
            val endPadding: Int? = null
    ) : Serializable
}
