package com.application.services.partner.ui.viewrenderers

import android.widget.ImageView
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One image (or video, [type]) tile of a media row: its url, how it is drawn (minimum height, aspect
 * ratio "w:h", corner radius, the drawable shown while it loads and scale type), whether a tap is handed on, how many tiles the row
 * shows, and the whole media list the tile belongs to (what its gallery pages through).
 */
data class SingleImageData(
    val url: String?,
    val type: String? = null,
    val minHeight: Int? = null,
    val aspectRatio: String? = null,
    val cornerRadius: Int? = null,
    val placeholder: Int? = null,
    val scaleType: ImageView.ScaleType? = null,
    val isClickable: Boolean = false,
    val maxCount: Int? = null,
    val width: Int? = null,
    val mediaList: List<SingleImageData>? = null,
) : ListItem {
    var layoutConfigData: LayoutConfigData = LayoutConfigData()

    /** What the page hands on with the tile's tap (a review's image configs). */
    var extraData: Any? = null

    fun setLayoutConfig(config: LayoutConfigData) {
        layoutConfigData = config
    }

    override fun getStableId(): String = url.orEmpty()
}
