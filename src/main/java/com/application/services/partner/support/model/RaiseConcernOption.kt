/*
 * Holds one selectable concern entry decoded from JSON, with a title config, a hint text, a
 * description and an optional flag, all nullable. Equality, hashing and toString cover all four
 * fields, so two entries with equal field values compare equal.
 */
package com.application.services.partner.support.model

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RaiseConcernOption(
    @Expose @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose @SerializedName("placeholder_text")
    private val hint: String?,
    @Expose @SerializedName("issue_description")
    val issueDescription: String?,
    @Expose @SerializedName("is_optional")
    val isOptional: Boolean?
) {


    /**
     * Compares field by field, and title equality relies on ZMTextConfig's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RaiseConcernOption) return false

        if (title != other.title) return false
        if (hint != other.hint) return false
        if (issueDescription != other.issueDescription) return false
        if (isOptional != other.isOptional) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so an entry whose only non-null field is isOptional = true
        // hashes to 1231, the hash of Boolean true.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (issueDescription?.hashCode() ?: 0)
        result = 31 * result + (isOptional?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RaiseConcernOption(" +
                "title=$title, " +
                "hint=$hint, " +
                "issueDescription=$issueDescription, " +
                "isOptional=$isOptional" +
                ")"
    }
}
