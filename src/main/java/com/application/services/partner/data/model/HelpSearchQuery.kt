/*
 * HelpSearchQuery holds a name and an optional deeplink that Gson reads from JSON. Two queries are
 * equal when both fields match, and toString and hashCode use the same two fields.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HelpSearchQuery(
    @field:SerializedName("name") @field:Expose val name: String?,
    @field:SerializedName("deeplink") @field:Expose val deeplink: String? = null,
) {

    @Override
    public override fun toString(): String {
        var result: String = "HelpSearchQuery(name=" + this.name + ", deeplink=" + this.deeplink + ")"
        return result
    }

    public override fun hashCode(): Int {
        // A null name or deeplink adds 0, so a query with both fields null hashes to 0.
        var result: Int = if ((name == null)) 0 else name.hashCode()
        result = result * 31 + (if ((deeplink == null)) 0 else deeplink.hashCode())
        return result
    }

    @Override
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is HelpSearchQuery)) {
            return false
        }
        val query: HelpSearchQuery = other
        // Kotlin's == is null-safe, so two null names count as equal.
        if (!(this.name == query.name)) {
            return false
        }
        if (!(this.deeplink == query.deeplink)) {
            return false
        }
        return true
    }
}
