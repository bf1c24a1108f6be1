/*
 * Holds the lower section of a type-2 ticket snippet, read from JSON through Gson annotations: a
 * list of item rows, two buttons, a text footer and an item-style footer. The hand-written equals,
 * hashCode and toString all cover the same five fields in the same order.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import java.io.Serializable
import java.util.ArrayList

/**
 * The JSON key bottom_container fills footer, while the key footer fills footerSnippet, so the
 * Kotlin names and the wire keys do not match one to one.
 */
class BottomContainerData(
    @Expose
    @SerializedName("items")
    val items: ArrayList<V2ImageTextSnippetType79Data>? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("button2")
    val button2Data: ButtonData? = null,
    @Expose
    @SerializedName("bottom_container")
    val footer: TextSnippetType5Data? = null,
    @Expose
    @SerializedName("footer")
    var footerSnippet: V2ImageTextSnippetType79Data? = null
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainerData) return false

        // items uses ArrayList equality, so two lists match only when they hold equal elements in
        // the same order.
        if (items != other.items) return false
        if (button != other.button) return false
        if (button2Data != other.button2Data) return false
        if (footer != other.footer) return false
        if (footerSnippet != other.footerSnippet) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. For example, if only button is set, with hash h, the result is
        // 29791 times h, wrapping on Int overflow.
        var result = items?.hashCode() ?: 0
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (button2Data?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        // Because footerSnippet is a var, reassigning it changes both equality and this hash.
        result = 31 * result + (footerSnippet?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomContainerData(items=$items, button=$button, button2Data=$button2Data, footer=$footer, footerSnippet=$footerSnippet)"
    }
}
