/*
 * Pairs two required text values into one recycler item, with value-based equality so that two
 * instances holding equal texts count as the same item.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class SimpleTextData(
    val textData1: TextData2,
    val textData2: TextData2
) : RecyclerItemData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleTextData) return false
        if (textData1 != other.textData1) return false
        if (textData2 != other.textData2) return false
        return true
    }

    override fun hashCode(): Int {
        // Both fields are non-null, so each is hashed directly. The earlier result is multiplied
        // by 31 before the next field's hash is added.
        var result = textData1.hashCode()
        result = 31 * result + textData2.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimpleTextData(textData1=$textData1, textData2=$textData2)"
    }
}
