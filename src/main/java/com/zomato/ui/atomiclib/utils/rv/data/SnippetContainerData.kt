package com.zomato.ui.atomiclib.utils.rv.data

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A horizontal rail of items (HorizontalListVR): how its inner list is laid out, decorated and
 * backed, its optional header, and the state the renderer keeps on it across rebinds.
 */
open class SnippetContainerData(
    private var items: MutableList<RecyclerItemData>? = null,
    var title: TextData? = null,
    var subtitle: TextData? = null,
    var showHeader: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
) : RecyclerItemData, PillContainerData {
    var isImpressionTracked = false
    var snapHelper: SnapHelper? = null
    var trackScroll = false
    var isScrollListenerAdded = false
    var showDivider: Boolean? = null
    var sticky: Boolean? = null
    var itemDecoration: RecyclerView.ItemDecoration? = null
    var applyDecoration: Boolean? = null
    var isDecorationApplied: Boolean? = null
    var fadingEdgeConfig: FadingEdgeConfig? = null
    var isStaggered = false
    var isFlexbox = false
    var spanCount = 1
    var bgGradient: GradientColorData? = null
    var bgConfig: BgConfig? = null
    var bgColorHex: String? = null
    var bgImage: ImageData? = null
    var clipToPadding = true
    var overScrollEnabled = true
    var reusePlayer = false
    val scrollState = ScrollState()

    /** The rail's scroll to bring back on a rebind: its stored position, or a one-time scroll to the start. */
    val scrollData = RecyclerViewScrollData()

    override fun getItems(): MutableList<RecyclerItemData>? = items

    /** Gradients over the rail's ends; width in dp. */
    class FadingEdgeConfig(
        val leftGradient: GradientColorData? = null,
        val rightGradient: GradientColorData? = null,
        val width: Float? = null,
        val spacingConfig: SpacingConfig2? = null,
    )

    /** A solid background with rounded top and bottom corners (pixels). */
    class BgConfig(val topRadius: Float? = null, val bottomRadius: Float? = null, val bgColor: ColorData? = null)

    class ScrollState(var isScrolled: Boolean = false)
}
