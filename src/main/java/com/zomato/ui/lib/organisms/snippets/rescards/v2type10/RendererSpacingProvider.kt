package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

/**
 * The spacing of each item of a card's inner list: the item's own, when it is a SpacingProvider;
 * null (the list's default) when the adapter is unset or the item gives none.
 */
class RendererSpacingProvider(
    private val adapter: RendererAdapter<*>?,
    context: Context
) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2? =
        (adapter?.getItem(position) as? SpacingProvider)?.spacingConfiguration
}
