/*
 * Holds the title, subtitle, background color and border color shown in the bottom container of a
 * type 2 form field.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * borderColor is read from the JSON key "stroke_color", not "border_color" as in the sibling
 * classes, so the payload must use that name.
 */
data class FormFieldType2BottomContainer(
        @SerializedName("title")
        @Expose
        override var titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override var subtitleData: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,
        @SerializedName("stroke_color")
        @Expose
        val borderColor: ColorData? = null
) : Serializable, BgColorProvider, BgColorProvider2
