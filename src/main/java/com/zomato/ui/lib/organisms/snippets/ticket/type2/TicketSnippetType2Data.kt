/*
 * Models a type-2 ticket snippet for a recycler list: top, middle and bottom sections plus card
 * styling, namely border and background colours, a corner radius and a flag for the ticket cutout.
 * It extends BaseSnippetData and implements RecyclerItemData and SpanLayoutHolder. Its own equals,
 * hashCode and toString cover only the seven fields declared here.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import java.io.Serializable

/**
 * cornerRadius is the only mutable field. It is an Int?, so a missing corner_radius stays null
 * rather than 0. shouldHideTicketCutout is likewise a nullable Boolean, so null, true and false
 * are three distinct states.
 */
class TicketSnippetType2Data(
    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainerData? = null,
    @Expose
    @SerializedName("middle_container")
    val middleContainer: MiddleContainerData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainerData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    val cardBgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("should_hide_ticket_cutout")
    val shouldHideTicketCutout: Boolean? = null
): BaseSnippetData(), Serializable, RecyclerItemData, SpanLayoutHolder {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketSnippetType2Data) return false
        // Nothing from BaseSnippetData is compared, so two instances with equal fields here are
        // equal whatever state the base class holds.
        if (topContainer != other.topContainer) return false
        if (middleContainer != other.middleContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (borderColor != other.borderColor) return false
        if (cardBgColor != other.cardBgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (shouldHideTicketCutout != other.shouldHideTicketCutout) return false
        return true
    }

    override fun hashCode(): Int {
        var result = topContainer?.hashCode() ?: 0
        result = 31 * result + (middleContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cardBgColor?.hashCode() ?: 0)
        // A null cornerRadius adds 0, the same as a radius of 0 does, because the hash of 0 is 0.
        // The two cases get the same hash, but equals still tells them apart.
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldHideTicketCutout?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketSnippetType2Data(topContainer=$topContainer, middleContainer=$middleContainer, bottomContainer=$bottomContainer, borderColor=$borderColor, cardBgColor=$cardBgColor, cornerRadius=$cornerRadius, shouldHideTicketCutout=$shouldHideTicketCutout)"
    }
}
