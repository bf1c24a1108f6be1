package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Multiline text snippet type 6 from the server: its middle row ([midContainer]), which a tap toggles. */
class MultiLineTextSnippetDataType6(
    @Expose @SerializedName("mid_container") val midContainer: MidContainer? = null
) : BaseSnippetData(), RecyclerItemData, Serializable {

    /** The middle row: its toggle (0 or 1, null for none) and what a tap on it tracks. */
    class MidContainer(
        @Expose @SerializedName("toggle_state") var toggleState: Int? = null,
        @Expose @SerializedName("tracking") val tracking: BaseTrackingData? = null
    ) : Serializable
}
