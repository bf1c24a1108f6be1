package com.zomato.android.zcommons.filters.pills.vr

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The filter pills' list types: what a pill row item shows (a filter that is on or off) and its
 * shared base, which pill data types extend.
 */
class PillRenderer {

    /** A list item shown as a pill; its filter data is the filter it stands for. */
    interface PillViewData {
        fun getFilterData(): Any?
    }

    /** A pill that can be greyed out (a filter that can't apply with the current selection). */
    interface PillItemData : PillViewData {
        fun isDisabled(): Boolean?

        fun setDisabled(isDisabled: Boolean?)
    }

    /**
     * A pill's data over one filter. vType tells apart the pill layouts a row mixes; the look
     * (elevation, prefix image, text layout) is unset unless a type gives it.
     */
    open class BaseRenderer(
        private val filterInterface: FilterObject.FilterInterface,
        val vType: Int = 0
    ) : PillItemData, RecyclerItemData {

        override fun getFilterData(): Any? = getFilterInterface()

        open fun getFilterInterface(): FilterObject.FilterInterface = filterInterface

        private var disabled: Boolean? = false

        override fun isDisabled(): Boolean? = disabled

        override fun setDisabled(isDisabled: Boolean?) {
            disabled = isDisabled
        }

        open fun getElevationResId(): Int? = null

        open fun shouldDisableBackground(): Boolean? = null

        open fun updateShouldAnimate(shouldAnimate: Boolean?) {}

        open fun getPrefixImageRes(): Int? = null

        open fun getImageSize(): Int? = null

        open fun getTextLayoutConfig(): LayoutConfigData? = null

        open fun setId(id: String?) {}
    }
}
