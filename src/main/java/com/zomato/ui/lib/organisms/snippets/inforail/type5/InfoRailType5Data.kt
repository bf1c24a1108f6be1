package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Info rail type 5 from the server, handed whole to its listener when its button is tapped. */
class InfoRailType5Data : BaseSnippetData(), RecyclerItemData, Serializable {
    /** Holds the tracking sent when the rail's button is tapped: the rail's own. */
    val trackingDataProvider: TrackingDataHolder
        get() = this
}
