package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 9's card model: the plain card's image, title, subtitle and click action, and its checkbox. */
class V2ImageTextSnippetDataType9(
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
    @Expose @SerializedName("checkbox_disabled") val checkboxDisabled: Boolean = false
) : ImageTitleCardData()
