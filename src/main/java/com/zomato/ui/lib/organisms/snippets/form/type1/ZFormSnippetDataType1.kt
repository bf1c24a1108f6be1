package com.zomato.ui.lib.organisms.snippets.form.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Form type 1: a title over one text field with its hint, and the button that submits it. */
class ZFormSnippetDataType1(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : BaseSnippetData()
