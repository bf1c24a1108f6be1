package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** What a ZTag shows: a server tag and the display type it is shown with. */
class ZTagData(val tagData: TagData?, val type: Int = 0) : Serializable {
    companion object {
        /** Null when there is no tag. */
        @JvmStatic
        @JvmOverloads
        fun create(tagData: TagData?, type: Int = 0): ZTagData? = tagData?.let { ZTagData(it, type) }
    }
}
