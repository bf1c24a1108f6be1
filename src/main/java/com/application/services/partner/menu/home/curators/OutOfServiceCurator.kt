/*
 * Defines what an out-of-service menu section must provide: list items, a title and its
 * out-of-service data, plus applying a chosen timing schedule to that data.
 */
package com.application.services.partner.menu.home.curators

import com.application.services.partner.data.model.TimingScheduleSelectionData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.uikit.snippet.DateItemData
import com.application.services.uikit.snippet.RemoveDisputeAction
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import java.util.Date

interface OutOfServiceCurator {

    /**
     * Suspending, so it must be called from a coroutine; a null result is permitted.
     */
    suspend fun loadItems(): List<ListItem>?
    fun createTitle(layoutConfig: LayoutConfigData): TextData
    fun getOutOfServiceData(): MenuOOSData
    fun applySchedule(
        outOfServiceData: MenuOOSData, selectionData: TimingScheduleSelectionData, date: Date?, customMinutes: Int
    )

    fun getAdapter(): DateItemData
    /**
     * Both listeners may be null; the result is a mutable ArrayList.
     */
    fun buildItems(
        listItemListener: ListItemListener?,
        removeDisputeAction: RemoveDisputeAction?
    ): ArrayList<ListItem>
}
