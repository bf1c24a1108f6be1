/*
 * Gson model of a bookmark object carrying a bookmark id, an entity id and a list of action items;
 * every field is private and nullable, so a key absent from the JSON leaves null.
 */
package com.zomato.android.zcommons.bookmark.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

data class BookmarkResponseData(
    @SerializedName("bookmark_id")
    @Expose
    private val bookmarkId: String?,

    @SerializedName("entity_id")
    @Expose
    private val entityId: String?,

    @SerializedName("success_action_list")
    @Expose
    private val successActionList: List<ActionItemData>? = null
): Serializable
