package com.zomato.ui.lib.data.formfieldtype3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

/** Form field type 3 from the server: its fields, each a text field the sheet checks before its button enables. */
class FormFieldDataType3(
    @Expose @SerializedName("items") val items: List<Item>? = null
) : BaseSnippetData(), RecyclerItemData {

    /** One field of the form. */
    class Item(
        @Expose @SerializedName("data") val fieldData: TextFieldData? = null
    ) : Serializable
}
