/*
 * Carries an optional title, background colour and border for a snippet's bottom-left container,
 * and compares and hashes instances over those three values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import java.io.Serializable

/**
 * Because this class implements Serializable, serializing it also writes title, bgColor and
 * border. Each non-null one must itself be serializable, or the write fails with
 * NotSerializableException.
 */
data class ZV3Type40BottomLeftContainerData(
    val title: TextDataFactory? = null,
    val bgColor: ColorData? = null,
    val border: Border? = null,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ZV3Type40BottomLeftContainerData) {
            return false
        }

        val data = other

        if (title != data.title) {
            return false
        }

        if (bgColor != data.bgColor) {
            return false
        }

        if (border != data.border) {
            return false
        }

        return true
    }

    /**
     * If only title is set and its hash is 5, the result is 5 * 31 * 31 = 4805, because each null
     * step multiplies by 31 and adds 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return ("ZV3Type40BottomLeftContainerData(title=" + title + ", bgColor=" + bgColor + ", border=" + border + ")")
    }

    companion object
}
