/*
 * Creates the row view for CrystalSnippetDataType3 items in a recycler list, registered through
 * BaseViewRenderer for that data class and the given viewWidth.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3

class CrystalSnippetViewRendererType3(
    viewWidth: Int = 1,
) : BaseViewRenderer<CrystalSnippetDataType3, RecyclerView.ViewHolder>(CrystalSnippetDataType3::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CrystalSnippetViewType3(parent.context)
        // Full width and content height, so the row spans the list and grows to fit its texts and
        // image.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = layoutParams
        return BaseViewHolder<CrystalSnippetDataType3>(view, view)
    }
}
