/*
 * Bundles an optional text, an optional icon and an optional background colour into one recycler
 * item. All three fields are compared and hashed by value.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class SimpleTextIconData(
    val textData: TextData2?,
    val iconData: IconData?,
    val bgColor: ColorData? = null
) : RecyclerItemData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleTextIconData) return false
        if (textData != other.textData) return false
        if (iconData != other.iconData) return false
        if (bgColor != other.bgColor) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. For example, two instances with all three fields null both hash to
        // 0, and equals also treats them as the same.
        var result = textData?.hashCode() ?: 0
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SimpleTextIconData(textData=$textData, iconData=$iconData, bgColor=$bgColor)"
    }
}
