/*
 * Model for the v4 instructions snippet: header, pill items, a post-body string and background and
 * border colours are mapped from JSON by Gson names. The bottom-button flag, id, curated flag and
 * corner radii carry no Gson annotations and start from their defaults (false, null, true, null).
 * It extends BaseSnippetData, and id and the two radii override members of its supertypes.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsPillData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.InstructionsHeaderData

/**
 * As a data class, equals and hashCode include the var fields, so changing
 * deliveryInstructionPostParams, curatedValue, bgColor or a radius changes equality and hash.
 */
data class InstructionsV4Data(

    @SerializedName("header_data")
    @Expose
    val headerData: InstructionsHeaderData? = null,

    // list of items to be shown
    @SerializedName("items")
    @Expose
    val items: List<DeliveryInstructionsPillData>? = null,

    @Expose
    @SerializedName("post_body")
    var deliveryInstructionPostParams: String? = null,

    val shouldShowBottomButton: Boolean = false,

    override val id: String? = null,

    var curatedValue: Boolean = true,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : BaseSnippetData(), RecyclerItemData, IconTagProvider
