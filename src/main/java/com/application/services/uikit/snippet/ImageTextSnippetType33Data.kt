package com.application.services.uikit.snippet

import com.application.services.uikit.decorator.StickyHeaderItem
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpacingProvider
import com.application.services.uikit.utils.tracking.TrackingData2

/**
 * All fields are optional, so a snippet can leave out any part. isTracked and the var configs are
 * constructor properties, so they count in equals and hashCode, and the hash-based unique id
 * changes when any of the var configs changes.
 */
data class ImageTextSnippetType33Data(
    val id: String? = null,
    val startImageData: ImageData? = null,
    val startIconData: IconData? = null,
    val titleData: TextData? = null,
    val subtitle1Data: TextData? = null,
    val subtitle2Data: TextData? = null,
    val endIconData: IconData? = null,
    val endTextData: TextData? = null,
    val startTextData: TextData? = null,
    val extraData: Any? = null,
    val width: Int = -1,
    var containerBgConfigData: BgConfigData? = BgConfigData.createDefault(),
    val startLottieData: LottieData? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val deeplink: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val clickAction: ClickAction? = null,
    override val layoutSectionCount: Int? = 1,
    override val isSticky: Boolean = false,
    override val trackingData: TrackingData2? = null,
    private var isTracked: Boolean = false

) : BgConfigAccessor, LayoutConfigAccessor, DeeplinkProvider, ListItem, ClickableItem, SpacingProvider,
    StickyHeaderItem, Trackable {

    /**
     * The empty companion object gives companion extension members a place to attach.
     */
    companion object {}

    // Falls back to the hash code when no id is set
    override fun getStableId(): String = id ?: copy(isTracked = false).hashCode().toString()

    // Any call marks the item as tracked, whatever the argument
    override fun setTracked(tracked: Boolean) {
        isTracked = true
    }

    /**
     * This is true until setTracked is first called. copy() carries the flag over unless it is
     * passed again.
     */
    override fun shouldTrack(): Boolean = !isTracked
}
