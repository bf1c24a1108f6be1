/*
 * Models one filterable rail snippet. The parsed part holds the style config for the filter chips,
 * the filter chips themselves, raw snippets, and the container's colours and corner radius.
 * Alongside that, it carries fields filled in code: a map of extra snippets by key, the extra
 * snippets shown first, the left and right filter texts, and the mutable items list the rail
 * displays. Secondary click actions are exposed as the action items. equals, hashCode and toString
 * cover every constructor property but leave out items.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.snippets.SnippetResponseData

class InfoRailType16Data(
    @SerializedName("filter_items_config") @Expose val filterItemsConfig: FilterItemsConfig? = null,
    @SerializedName("snippets") @Expose val snippets: List<SnippetResponseData>? = null,
    @SerializedName("filters") @Expose val filters: List<FilterObject>? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    val shouldRemoveStateListAnimator: Boolean = false,
    val allAdditionalSnippets: HashMap<String, List<RecyclerItemData>>? = null,
    var initialAdditionalSnippets: List<RecyclerItemData>? = null,
    var leftFilterObjectText: String? = null,
    var rightFilterObjectText: String? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanLayoutHolder, IconTagProvider {
    /** The snippets the rail shows now (the renderer's selection payloads replace them); not parsed. */
    var items: List<RecyclerItemData>? = null



    /**
     * Returns only secondaryClickActions. The primary clickAction is not part of the list, and
     * when no secondary actions are given the result is null rather than an empty list.
     */
    override fun getActionItems(): List<ActionItemData>? {
        return secondaryClickActions
    }


    // Boxed view of shouldRemoveStateListAnimator for the snippet interfaces
    fun getRemoveStateListAnimator(): Boolean? {
        return shouldRemoveStateListAnimator
    }


    /**
     * items is not printed, so two log lines can look the same while the rails show different
     * content.
     */
    override fun toString(): String {
        return "InfoRailType16Data(filterItemsConfig=" + this.filterItemsConfig + ", snippets=" + this.snippets + ", filters=" + this.filters + ", id=" + this.id + ", bgColor=" + this.bgColor + ", borderColor=" + this.borderColor + ", cornerRadius=" + this.cornerRadius + ", shouldRemoveStateListAnimator=" + this.shouldRemoveStateListAnimator + ", allAdditionalSnippets=" + this.allAdditionalSnippets + ", initialAdditionalSnippets=" + this.initialAdditionalSnippets + ", leftFilterObjectText=" + this.leftFilterObjectText + ", rightFilterObjectText=" + this.rightFilterObjectText + ", clickAction=" + this.clickAction + ", secondaryClickActions=" + this.secondaryClickActions + ")"
    }


    /**
     * Uses the same running-sum-times-31 fold over all fourteen constructor properties in
     * declaration order, with null counting as 0, and leaves out items. The Int arithmetic wraps:
     * a default instance, whose fields are all null and whose flag is false, comes to 1142395477
     * after leftFilterObjectText and then wraps to -1669574379 at the end.
     */
    override fun hashCode(): Int {
        val filterItemsConfig2: FilterItemsConfig? = this.filterItemsConfig
        val hashCode: Int = (filterItemsConfig2?.hashCode() ?: 0) * 31
        val list: List<SnippetResponseData>? = this.snippets
        val hashCode2: Int = (hashCode + (list?.hashCode() ?: 0)) * 31
        val list2: List<FilterObject>? = this.filters
        val hashCode3: Int = (hashCode2 + (list2?.hashCode() ?: 0)) * 31
        val str: String? = this.id
        val hashCode4: Int = (hashCode3 + (str?.hashCode() ?: 0)) * 31
        val colorData: ColorData? = this.bgColor
        val hashCode5: Int = (hashCode4 + (colorData?.hashCode() ?: 0)) * 31
        val colorData2: ColorData? = this.borderColor
        val hashCode6: Int = (hashCode5 + (colorData2?.hashCode() ?: 0)) * 31
        val num: Int? = this.cornerRadius
        // The non-null Boolean flag gets 1231 for true and 1237 for false, the same values
        // Boolean.hashCode gives. Here it is added directly after cornerRadius, with no null
        // check.
        val hashCode7: Int =
            (((hashCode6 + (num?.hashCode() ?: 0)) * 31) + if (this.shouldRemoveStateListAnimator) 1231 else 1237) * 31
        val hashMap: HashMap<String, List<RecyclerItemData>>? = this.allAdditionalSnippets
        val hashCode8: Int = (hashCode7 + (hashMap?.hashCode() ?: 0)) * 31
        val list3: List<RecyclerItemData>? = this.initialAdditionalSnippets
        val hashCode9: Int = (hashCode8 + (list3?.hashCode() ?: 0)) * 31
        val str2: String? = this.leftFilterObjectText
        val hashCode10: Int = (hashCode9 + (str2?.hashCode() ?: 0)) * 31
        val str3: String? = this.rightFilterObjectText
        val hashCode11: Int = (hashCode10 + (str3?.hashCode() ?: 0)) * 31
        val actionItemData: ActionItemData? = this.clickAction
        val hashCode12: Int = (hashCode11 + (actionItemData?.hashCode() ?: 0)) * 31
        val list4: List<ActionItemData>? = this.secondaryClickActions
        return hashCode12 + (list4?.hashCode() ?: 0)
    }


    /**
     * Compares every constructor property, with the lists and the map compared element by element
     * through their own equals. Two instances whose items differ still count as equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is InfoRailType16Data) {
            return false
        }
        val infoRailType16Data: InfoRailType16Data = obj
        if (this.filterItemsConfig != infoRailType16Data.filterItemsConfig) {
            return false
        }
        if (this.snippets != infoRailType16Data.snippets) {
            return false
        }
        if (this.filters != infoRailType16Data.filters) {
            return false
        }
        if (this.id != infoRailType16Data.id) {
            return false
        }
        if (this.bgColor != infoRailType16Data.bgColor) {
            return false
        }
        if (this.borderColor != infoRailType16Data.borderColor) {
            return false
        }
        if (this.cornerRadius != infoRailType16Data.cornerRadius) {
            return false
        }
        if (this.shouldRemoveStateListAnimator != infoRailType16Data.shouldRemoveStateListAnimator) {
            return false
        }
        if (this.allAdditionalSnippets != infoRailType16Data.allAdditionalSnippets) {
            return false
        }
        if (this.initialAdditionalSnippets != infoRailType16Data.initialAdditionalSnippets) {
            return false
        }
        if (this.leftFilterObjectText != infoRailType16Data.leftFilterObjectText) {
            return false
        }
        if (this.rightFilterObjectText != infoRailType16Data.rightFilterObjectText) {
            return false
        }
        if (this.clickAction != infoRailType16Data.clickAction) {
            return false
        }
        return this.secondaryClickActions == infoRailType16Data.secondaryClickActions
    }
}
