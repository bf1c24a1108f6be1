package com.zomato.ui.lib.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

/** The spacing each snippet of [adapter]'s list gives itself (its spacing config); none for the others. */
class SnippetSpacingConfigProvider(private val adapter: RendererAdapter<*>?) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2? =
        (adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfig
}
