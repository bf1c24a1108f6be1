/*
 * Carries the data for a horizontal overlay card row, exposed through overrides of
 * HorizontalOverlayRvData. The items, the two background layouts and the offset flag come from the
 * constructor and are then only read. The background gradient lives in a private var, so
 * setBgGradientData replaces the value that getBgGradientData returns from then on.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

/**
 * topRadius, bottomRadius and border have no default values, so every caller must supply them
 * explicitly, passing null when unused.
 */
class HorizontalOverlayCardData(
    override val id: String? = null,
    private val items: List<RecyclerItemData>? = null,
    override var bgColor: ColorData? = null,
    private val primaryLayout: BGLayoutModel? = null,
    private val secondaryLayout: BGLayoutModel? = null,
    bgGradient: GradientColorData? = null,
    override var visibleCards: Float? = null,
    count: Int? = null,
    flag: Boolean? = null,
    override val titleData: TextData2? = null,
    override val subtitleData: TextData2? = null,
    override val imageData: ImageData2? = null,
    override var topRadius: Float?,
    override var bottomRadius: Float?,
    override var border: Border?,
    shouldRemoveOffset: Boolean? = null,
) : HorizontalOverlayRvData() {

    private val shouldRemoveOffset: Boolean? = shouldRemoveOffset

    /**
     * This field stays mutable because setBgGradientData assigns it directly; a null argument
     * removes the gradient.
     */
    private var bgGradient: GradientColorData? = bgGradient

    override fun getPrimaryLayoutData(): BGLayoutModel? {
            return primaryLayout
        }

    override fun getBgGradientData(): GradientColorData? {
        return bgGradient
    }

    override fun getSecondaryLayoutData(): BGLayoutModel? {
        return secondaryLayout
    }

    override fun getRemoveOffset(): Boolean? {
        return shouldRemoveOffset
    }

    // The offset flag is fixed at construction; updates are ignored.
    override fun setShouldRemoveOffset(shouldRemoveOffset: Boolean?) {}

    override fun setBgGradientData(data: GradientColorData?) {
        bgGradient = data
    }

    /**
     * Gives back null if no list was passed at construction, so callers must cope with a missing
     * list and an empty one alike.
     */
    override fun getRecyclerItems(): List<RecyclerItemData>? {
        return items
    }
}
