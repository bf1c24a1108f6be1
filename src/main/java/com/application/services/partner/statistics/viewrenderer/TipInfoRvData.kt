/*
 * Holds one tip card for a list: an id, a title and subtitle, a list of TipData, button data and
 * an image. Equality and hashing cover all six fields, and the stable id prefers the title.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.data.ButtonData
import com.application.services.partner.statistics.data.tipinfo.TipData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class TipInfoRvData(
    var tipID: Int? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var data: List<TipData>? = null,
    val buttonData: ButtonData? = null,
    val image: String? = null
) : ListItem {

    /**
     * A non-null title, such as "Tips", is used as the id as is. Without a title, the id is the
     * content hash, which shifts whenever any field changes.
     */
    override fun getStableId(): String = title ?: hashCode().toString()

    override fun toString(): String {
        return "TipInfoRvData(tipID=$tipID, title=$title, subtitle=$subtitle, data=$data, buttonData=$buttonData, image=$image)"
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so an all-null instance hashes to 0.
        var result = tipID.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + buttonData.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipInfoRvData) return false

        if (tipID != other.tipID) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (data != other.data) return false
        if (buttonData != other.buttonData) return false
        if (image != other.image) return false

        return true
    }
}
