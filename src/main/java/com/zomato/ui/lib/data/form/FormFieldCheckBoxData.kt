/*
 * Describes one checkbox form field read from JSON through Gson, pairing the server-sent id, title
 * and colors with a local checked flag.
 */
package com.zomato.ui.lib.data.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Id and mandatory flag are private, so other code reaches only the title, colors and isChecked;
 * isChecked carries no JSON annotations and is counted by the generated equals and copy.
 */
data class FormFieldCheckBoxData(
    @SerializedName("id")
    @Expose
    private val fieldId: String? = null,
    @SerializedName("is_mandatory")
    @Expose
    private val isMandatoryField: Boolean? = false,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    var isChecked: Boolean = false
) : TitleDataProvider, BgColorProvider, Serializable
