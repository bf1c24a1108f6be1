/*
 * Describes a row with a title, two subtitles, a button, an image, a top tag and a footer, plus
 * click and impression-tracking data. Tracking state lives in isTracked, which starts false.
 * shouldTrack reports true until setTracked is called on the instance, and getStableId leaves that
 * flag out of the derived id.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.tracking.TrackingData2
import com.library.zomato.jumbo2.tables.EventTable

/**
 * isTracked is a constructor property, so it takes part in equals and hashCode, and copy carries
 * its current value over unless it is overridden.
 */
data class TitleSubtitleButtonRightImageData(
    private val id: String? = null,
    val title: TextData? = null,
    val subtitle1: TextData? = null,
    val subtitle2: TextData? = null,
    val button: ButtonData? = null,
    val image: ImageData? = null,
    val topTag: MxTagData? = null,
    val footerText: TextData? = null,
    val impressionEvent: EventTable? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val clickAction: ClickAction? = null,
    override val trackingData: TrackingData2? = null,
    private var isTracked: Boolean = false,
) : ListItem,
    BgConfigAccessor,
    LayoutConfigAccessor,
    ClickableItem,
    Trackable {

    /**
     * Without an id, the id is the hash of a copy with isTracked cleared, so marking the item
     * tracked does not change it.
     */
    override fun getStableId() = id ?: copy(isTracked = false).hashCode().toString()

    /**
     * needTracking is not read; every call sets isTracked to true, even setTracked(false).
     */
    override fun setTracked(needTracking: Boolean) {
        isTracked = true
    }

    /**
     * Returns true until the first setTracked call and false for this instance after that.
     */
    override fun shouldTrack() = !isTracked

    override fun trackImpression(adapterPosition: Int) {
        // Passes the adapter position to the Trackable default implementation with no extra steps
        // here.
        super.trackImpression(adapterPosition)
    }
}
