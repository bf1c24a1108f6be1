package com.application.services.partner.ui.viewrenderers

import android.widget.ImageView
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope

/**
 * One picture tile (an image, or a video shown by its link) in a row of media. [height] and [cornerRadius] are
 * dimension resources, [aspectRatio] is "width:height", [width] a layout width (-2 wraps). A tapped tile
 * ([isClickable]) is handed to the row's listener; [mediaList] is the whole gallery the tile belongs to and
 * [extraData] what the caller built the tiles from.
 */
data class SingleImageData(
    val url: String?,
    val type: String? = null,
    val height: Int? = null,
    val aspectRatio: String? = null,
    val cornerRadius: Int? = null,
    val placeholder: Int? = null,
    val scaleType: ImageView.ScaleType? = null,
    val isClickable: Boolean = false,
    val maxCount: Int? = null,
    val width: Int? = null,
    val extraData: Any? = null,
    val mediaList: List<SingleImageData>? = null,
) : ListItem, LayoutConfigAccessor {

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    /** The scope of the screen that built the tile. */
    var coroutineScope: CoroutineScope? = null

    fun setLayoutConfig(config: LayoutConfigData) {
        layoutConfigData = config
    }

    override fun getStableId(): String = url.toString()
}
