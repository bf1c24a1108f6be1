package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 5's card model: the plain card's image, title, subtitle and click action; in a form, the field [id] and its chosen [value]. */
class ImageTextSnippetDataType5 : ImageTitleCardData(), FormFieldData {
    @Expose @SerializedName("id") override var id: String? = null

    @Expose @SerializedName("value") var value: String? = null
}
