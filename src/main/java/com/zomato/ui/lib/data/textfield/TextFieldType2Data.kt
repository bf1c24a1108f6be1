package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 2 text field of a server form: its value and the length limits the form checks it
 * against. isValid is set by the field as it validates; null counts as valid.
 */
class TextFieldType2Data(
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("value") var textData: TextData2? = null,
    @Expose @SerializedName("min_length") val minLength: Int? = null,
    @Expose @SerializedName("max_length") val maxLength: Int? = null,
    var isValid: Boolean? = null,
) : FormFieldData, RecyclerItemData
