/*
 * Pill renderer item that passes its filter interface and view type to PillRenderer.BaseRenderer
 * and adds a required LayoutConfigData.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

class LayoutPillData(
    filterInterface: FilterObject.FilterInterface,
    vType: Int,
    val layoutConfigData: LayoutConfigData,
) : PillRenderer.BaseRenderer(filterInterface, vType)
