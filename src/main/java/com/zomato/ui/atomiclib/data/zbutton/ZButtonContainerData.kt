/*
 * Wraps one ZButtonItemData with a background colour, tracking list and loader flag, so the button
 * can be placed among other RecyclerItemData entries.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerItemHelper

/**
 * bgColor and trackingDataList are mutable overrides, so changing them after construction also
 * changes equals and hashCode results. shouldShowLoader defaults to false.
 */
data class ZButtonContainerData(
        val zButtonItemData: ZButtonItemData,
        override var bgColor: ColorData? = null,
        override var trackingDataList: List<TrackingData>? = null,
        val shouldShowLoader: Boolean = false
) : BaseSnippetData(), RecyclerItemData, ClickActionProvider, RecyclerItemHelper {

    /**
     * The output is labelled ZButtonItemRendererData, not this class's name, so logs show that
     * label.
     */
    override fun toString(): String =
        "ZButtonItemRendererData(zButtonItemData=$zButtonItemData, bgColor=$bgColor, trackingDataList=$trackingDataList, shouldShowLoader=$shouldShowLoader)"
}
