/*
 * Models one ordered dish parsed from JSON by Gson and shown as a recycler list item, identified
 * by id through getStableId.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Dish(
    @SerializedName("chooseText")
    @Expose
    val chooseText: String? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("metadata")
    @Expose
    val metadata: Metadata? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("quantity")
    @Expose
    val quantity: Int,
    @SerializedName("referenceId")
    @Expose
    val referenceId: String? = null,
    @SerializedName("dishTotalCost")
    @Expose
    val totalCost: Double,
    @SerializedName("displayCost")
    @Expose
    val displayCost: String? = null,
    @SerializedName("dishUnitCost")
    @Expose
    val unitCost: Double,
    @SerializedName("instruction")
    @Expose
    val instruction: Instruction? = null,
    @SerializedName("discounts")
    @Expose
    val discounts: List<DishDiscount>? = null,
    @SerializedName("rating")
    @Expose
    val rating: Int = 0,
    @SerializedName("oos")
    @Expose
    val isOOS: Boolean = false,
    @SerializedName("details")
    @Expose
    val detailsList: List<String>? = null,
    @SerializedName("tags")
    @Expose
    val tags: List<DishTag>? = null,
    @SerializedName("customisations")
    @Expose
    val customisations: List<Customisation>? = null,
    @SerializedName("is_complimentary")
    @Expose
    val isComplimentary: Boolean? = null,
    @SerializedName("background")
    @Expose
    val background: ZMBgConfig? = null
) : ListItem {
    /**
     * Kotlin turns a null id into the text "null", so every dish without an id gets that same
     * stable id.
     */
    override fun getStableId(): String {
        return id.toString()
    }

    companion object {
        const val TAG_EGG = "egg"
        const val TAG_NON_VEG = "non-veg"
        const val CATALOGUE_KIND_CAKE = "celebration-cake"
    }

    /**
     * True only when metadata and its text both exist and text has a non-whitespace character;
     * text of "  " gives false.
     */
    fun hasMetadataText(): Boolean {
        return !metadata?.text.isNullOrBlank()
    }
}
