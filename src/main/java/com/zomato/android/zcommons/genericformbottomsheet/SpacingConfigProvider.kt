/*
 * Supplies per-item spacing to a SpacingDecoration by looking up the sheet adapter's item at the
 * decorated position.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class SpacingConfigProvider(
    private val sheet: GenericFormBottomSheet
) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2? {
        // The result is null when the sheet has no adapter, when the item is not RecyclerItemData,
        // or when it does not implement SpacingProvider.
        var recyclerItemData = sheet.adapter?.getItem(position) as? RecyclerItemData
        var spacingProvider = recyclerItemData as? SpacingProvider
        return spacingProvider?.spacingConfiguration
    }
}
