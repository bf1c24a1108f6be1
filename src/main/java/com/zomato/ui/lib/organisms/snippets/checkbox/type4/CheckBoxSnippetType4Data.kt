package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Check box type 4's model: the box's title (the plain card's fields) and the box itself. */
class CheckBoxSnippetType4Data(
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null
) : ImageTitleCardData()
