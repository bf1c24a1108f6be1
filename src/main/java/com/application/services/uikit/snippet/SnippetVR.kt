package com.application.services.uikit.snippet

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.customviews.IconFont
import com.application.services.uikit.databinding.RotatingIconBinding
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.setTextOrGone

/**
 * The kit's expandable title row (ExpandableTitleData): its title and secondary title beside the
 * expand icon, which turns as the row opens and closes. A tap on an expandable row goes to
 * [interaction], which opens or closes it.
 */
class SnippetVR(private val interaction: ListItemListener? = null) :
    ViewRenderer<ExpandableTitleData, RotatingIconViewHolder>(ExpandableTitleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RotatingIconViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(IconFont(context))
            addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(context))
            addView(IconFont(context))
        }
        return RotatingIconViewHolder(RotatingIconBinding.bind(row), interaction)
    }

    override fun bindViewHolder(model: ExpandableTitleData, viewHolder: RotatingIconViewHolder) {
        val animate = viewHolder.item?.headerId == model.headerId
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        row.applyLayoutConfig(model.layoutConfigData)
        row.applyBgConfig(model.bgConfigData)
        (row.getChildAt(0) as IconFont).setTextOrGone(model.expandableStartIconFont)
        (row.getChildAt(1) as TextView).setTextData(model.title)
        (row.getChildAt(2) as TextView).setTextData(model.secondaryTitle)
        val icon = row.getChildAt(3) as IconFont
        icon.setTextOrGone(if (model.isExpandable) model.expandableIconFont else null)
        viewHolder.updateRotation(model, animate, icon)
    }
}
