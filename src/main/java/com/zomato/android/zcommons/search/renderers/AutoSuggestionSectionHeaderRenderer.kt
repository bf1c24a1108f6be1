/*
 * Binds section headers with two text lines: the card title goes into headerView and the subtitle
 * into sectionTitleView. Each text color is given as a theme attribute, and resolveColorRes turns
 * it into a resource id through the view's context before the text data is built. The holder is
 * always created with a null listener.
 */
package com.zomato.android.zcommons.search.renderers

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.AutoSuggestActionListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.SectionHeaderViewHolder
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class AutoSuggestionSectionHeaderRenderer(listener: AutoSuggestActionListener? = null) : BaseRenderer<AutoSuggestionSectionHeaderRenderer.Data, SectionHeaderViewHolder>(Data::class.java) {

    data class Data(val data: AutoSuggestData.SectionHeaderCard) : RecyclerItemData

    override fun bindView(
        item: Data,
        holder: SectionHeaderViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.apply {
            val textData = item.data
            headerView.apply {
                val titleZtv = TextDataFactory.create(
                    type = 23,
                    text = textData.title,
                    colorResId = resolveColorRes(context, android.R.attr.textColorSecondary)
                )
                ViewUtils2.setTextData(this, titleZtv)
            }
            sectionTitleView.apply {
                val subTitleZtv = TextDataFactory.create(
                    type = 25,
                    text = textData.subtitle,
                    colorResId = resolveColorRes(context, android.R.attr.textColorPrimary)
                )
                ViewUtils2.setTextData(this, subTitleZtv)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionHeaderViewHolder(parent, null)
    }

    /**
     * Looks up attr in the context's theme with reference resolution turned on and returns the
     * resource id it ends at. When the attribute is missing, or holds a literal value that is not
     * from a resource, resourceId stays 0.
     */
    private fun resolveColorRes(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }


}
