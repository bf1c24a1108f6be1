package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/**
 * A reason the user can pick (deleting the account, reporting an issue): its id and text, whether it is picked,
 * and, for an editable one, the comment the user typed.
 */
data class Reason(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("IsEditable") val isEditable: Boolean? = null,
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
    @SerializedName("Comment") var comment: String? = null,
) {
    /** What a list of reasons shows for it. */
    fun label(): String = text.orEmpty()
}
