/*
 * Gson-mapped, Serializable description of a bookmark target. Equality and hashCode use all six
 * fields. bookmarkId is the only var, so changing it changes both equality and hash; avoid
 * changing it while an instance sits in a hash-based set or map.
 */
package com.zomato.ui.lib.data.button

import java.io.Serializable

class BookmarkConfig(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("entity_id")
    val entityId: String?,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bookmark_id")
    var bookmarkId: String?,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("source")
    val source: String?,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("entity_type")
    val entityType: String?,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("search_index")
    val searchIndex: String?,

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("metadata")
    val metadata: String?

) : Serializable {
    /**
     * Two configs are equal only when every field matches, with null equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkConfig) return false

        if (entityId != other.entityId) return false
        if (bookmarkId != other.bookmarkId) return false
        if (source != other.source) return false
        if (entityType != other.entityType) return false
        if (searchIndex != other.searchIndex) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Follows the 31-multiplier scheme, with 0 for null fields, so it stays consistent with
     * equals. For example, if only entityId is non-null with hash h, each later step multiplies by
     * 31 and adds 0, giving h·31^5 (Int overflow wraps).
     */
    override fun hashCode(): Int {
        var result = entityId?.hashCode() ?: 0
        result = 31 * result + (bookmarkId?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (entityType?.hashCode() ?: 0)
        result = 31 * result + (searchIndex?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including metadata and searchIndex, so logged output shows the full
     * bookmark payload.
     */
    override fun toString(): String {
        return "BookmarkConfig(entityId=$entityId, bookmarkId=$bookmarkId, source=$source, entityType=$entityType, searchIndex=$searchIndex, metadata=$metadata)"
    }
}
