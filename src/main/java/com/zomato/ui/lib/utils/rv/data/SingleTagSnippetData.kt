/*
 * Wraps one required tag, an optional click action and an optional image tag as a recycler item.
 * Its equals, hashCode and toString all cover the three fields.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class SingleTagSnippetData(
    val tagData: TagData,
    val clickAction: ActionItemData? = null,
    val imageTagData: ZTagData? = null
) : RecyclerItemData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleTagSnippetData) return false
        if (tagData != other.tagData) return false
        if (clickAction != other.clickAction) return false
        if (imageTagData != other.imageTagData) return false
        return true
    }

    override fun hashCode(): Int {
        // tagData is non-null and hashed directly, while the two optional fields add 0 when null.
        // With both of them null, the result is 31 * 31 * tagData.hashCode().
        var result = tagData.hashCode()
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (imageTagData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SingleTagSnippetData(tagData=$tagData, clickAction=$clickAction, imageTagData=$imageTagData)"
    }
}
