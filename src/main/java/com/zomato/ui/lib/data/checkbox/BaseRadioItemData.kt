/*
 * Holds radio-item selection state, filled by Gson from JSON and Serializable for Java
 * serialization; isSelected and parentId stay writable after parsing while selectedData does not.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseRadioItemData(
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,
    @SerializedName("selected_data")
    @Expose
    val selectedData: String? = null,
    @SerializedName("parent_id")
    @Expose
    var parentId: String? = null
) : Serializable
