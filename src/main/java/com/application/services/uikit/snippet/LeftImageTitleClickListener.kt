/*
 * Click handler for a left-image item's subtitle; it reports a tap only when the subtitle carries
 * a tag.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

class LeftImageTitleClickListener(
    private val viewRenderer: LeftImageWithTitleAndIconVR,
    private val holder: BindingViewHolder<LeftImageWithTitleAndIconData>
): Function1<View, Unit> {
    override fun invoke(p1: View) {
        // Only a subtitle with tagData is reported, and the listener gets the subtitle rather than
        // the whole item.
        when {
            (holder.item?.subtitle?.tagData) != null ->
                viewRenderer.interaction?.onItemClick(
                    holder.item?.subtitle, holder.bindingAdapterPosition
                )
        }
    }
}
