package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

/** The spacing the sheet's items give themselves; null while no adapter is set or for items that give none. */
class GenericBottomSheetSpacingConfig(private val sheet: BaseGenericBottomSheet) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2? =
        (sheet.adapter?.getItem(position) as? SpacingProvider)?.spacingConfiguration
}
