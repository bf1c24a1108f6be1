/*
 * Renders an image-and-text snippet row. createViewHolder inflates the layout and fixes the image
 * to a 3:1 width-to-height ratio once per holder. bindViewHolder applies the item's layout and
 * background config to the row root, then sets its image, title and subtitle.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.V3ImageTextSnippetType12Binding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class V3ImageTextSnippetType12VR(
    val interaction: ListItemListener? = null
) : ViewRenderer<V3ImageTextSnippetType12RVData, BindingViewHolder<V3ImageTextSnippetType12RVData>>(
    V3ImageTextSnippetType12RVData::class.java
) {
    override fun bindViewHolder(
        listItem: V3ImageTextSnippetType12RVData,
        holder: BindingViewHolder<V3ImageTextSnippetType12RVData>
    ) {
        (holder.binding as? V3ImageTextSnippetType12Binding)?.apply {
            // holder.itemView is the inflated root, so the layout and background config apply to
            // the whole row, not to a single child.
            ViewUtils2.applyLayoutConfig(holder.itemView, listItem.layoutConfigData)
            ViewUtils2.applyBgConfig(holder.itemView, listItem.bgConfigData)
            ViewUtils2.setImageData(image, listItem.image1Data)
            ViewUtils2.setTextData(title1, listItem.title1)
            ViewUtils2.setTextData(subTitle1, listItem.subtitle1)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<V3ImageTextSnippetType12RVData> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_v3_image_text_snippet_type_12, parent, false
        )
        val binding = V3ImageTextSnippetType12Binding.bind(view)
        return BindingViewHolder<V3ImageTextSnippetType12RVData>(binding).apply {
            (binding.image.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Width to height is 3:1, so a 360px-wide image is laid out 120px tall when the
                // layout lets one side follow the other.
                dimensionRatio = "3:1"
                // Assigning the params back makes the view request a new layout with the changed
                // ratio.
                binding.image.layoutParams = this
            }
        }
    }
}
