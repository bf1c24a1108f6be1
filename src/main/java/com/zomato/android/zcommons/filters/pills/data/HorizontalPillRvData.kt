/*
 * Holds one horizontal row of pill items for a recycler list, together with optional lead and
 * trail filter button states and layout, color, gradient and alignment settings. It also carries
 * the last load-more request state and a load-more config. All three list accessors return the
 * same horizontalListItems list, so every consumer sees the same items in the same order.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.application.services.partner.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ChildItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.PillContainerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class HorizontalPillRvData(
        val horizontalListItems: List<RecyclerItemData>,
        val leadFilterButtonState: FilterObject.FilterButtonState?,
        val trailFilterButtonState: FilterObject.FilterButtonState?,
        val listType: String? = null,
        val shouldShowGradient: Boolean? = null,
        val layoutConfigData: LayoutConfigData? = null,
        val backgroundColor: Int? = null,
        val shouldCenterAlign: Boolean? = null,
        override val id: String? = null,
        val lastRequestLoadMoreRequestState: RendererAdapter.LoadMoreRequestState? = null,
        val loadMoreConfig: LoadMoreConfig? = null) : RecyclerItemData, PillContainerData, PositionAware, IconTagProvider,
        ChildItemsProvider, HorizontalRvData<RecyclerItemData> {

    /**
     * Declared in the body, so the generated equals, hashCode and copy ignore it; a copied row
     * starts with this flag false even if the source row was selected.
     */
    var isSelected: Boolean = false

    override fun setPosition(position: Int) {
    }

    /**
     * Computed once per instance, when it is constructed, from the size_3 dimension through
     * AtomicInitHolder. Because it sits in the body, it is also outside data-class equality.
     */
    val spacingSize: Int = AtomicInitHolder.getDimensionPixelSize(R.dimen.size_3)

    override fun getItems(): List<RecyclerItemData> {
        return horizontalListItems
    }

    /** The row's pills, as the filters sheet scans them. */
    override fun getChildItems(): List<Any?> = horizontalListItems

    /**
     * Returns the same list reference as getItems and getChildItems, not a copy.
     */
    override fun getObjectList(): List<RecyclerItemData> = horizontalListItems
}
