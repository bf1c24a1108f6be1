/*
 * Describes one dropdown form field as read from JSON, with Gson filling each annotated property
 * from the key in its @SerializedName. The choices arrive as a list of ZDropdownOptionsData.
 * optionsSelectedID, id and isDefaultSelected are var, so the selection can change after parsing.
 * isValid, isValueChanged and layoutConfigData carry no @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation skips them. The nested MultiSelectionConfig groups the
 * colours, font and icon used for multi-select chips. Both types are Serializable, so Java
 * serialization also needs every non-null field value to be serializable.
 */
package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses. Because of
 * that, a missing "is_optional" or "should_show_shake_animation" stays true, while an explicit
 * JSON null overwrites it with null, so readers must handle null apart from false. id overrides
 * the one FormFieldData requires.
 */
data class ZDropdownLayoutData(
    @SerializedName("hint")
    @Expose
    val hint: String? = null,

    @SerializedName("extra_hint")
    @Expose
    val extraHint: String? = null,

    @SerializedName("options")
    @Expose
    val options: ArrayList<ZDropdownOptionsData>? = null,

    @SerializedName("option_selected_id")
    @Expose
    var optionsSelectedID: ArrayList<String?>? = null,

    @SerializedName("id")
    @Expose
    override var id: String? = null,

    @SerializedName("force_dirty")
    @Expose
    val shouldForceDirty: Boolean? = null,

    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = true,

    /*
        this is the current value of zdropdown.
     */
    @SerializedName("value")
    @Expose
    val text: TextData2? = null,

    @SerializedName("error_text")
    @Expose
    val errorText: String? = null,

    @SerializedName("ime_action")
    @Expose
    val imeAction: String? = null,

    @SerializedName("should_show_shake_animation")
    @Expose
    val shouldShowShakeAnimation: Boolean? = true,

    /*
        hint for zdropdown. Optional
     */
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData2? = null,

    @SerializedName("validation_regex")
    @Expose
    val validationRegex: String? = null,

    @SerializedName("error_text_color")
    @Expose
    val errorTextColor: ColorData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("multi_selection_config")
    @Expose
    val multiSelectionConfig: MultiSelectionConfig? = null,

    @SerializedName("error_data")
    @Expose
    val errorData: TextData2? = null,

    @SerializedName("default_selected")
    @Expose
    var isDefaultSelected: Boolean? = null,

    var isValid: Boolean? = true,

    var isValueChanged: Boolean = false,

    var layoutConfigData: LayoutConfigData? = null

) : Serializable, FormFieldData {


    // Every field has a default, so Gson builds the object through the no-arg constructor, and
    // titleFont is null when "title_font" is missing.
    data class MultiSelectionConfig(

        @SerializedName("pill_bgcolor")
        @Expose
        val chipBgColor: ColorData? = null,

        @SerializedName("title_color")
        @Expose
        val titleColor: ColorData? = null,

        @SerializedName("title_font")
        @Expose
        val titleFont: FontData? = null,

        @SerializedName("right_icon")
        @Expose
        val chipRightIcon: IconData? = null,
    ) : Serializable

}
