/*
 * Renders SpaceView models as plain Views in a RecyclerView. createViewHolder makes a full-width
 * view filled with the theme's colorSecondaryVariant. bindViewHolder then applies the model's
 * height, margins and optional colour on top.
 */
package com.application.services.uikit.customviews

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class SpaceVR : ViewRenderer<SpaceView, BindingViewHolder<SpaceView>>(SpaceView::class.java) {

    override fun bindViewHolder(model: SpaceView, viewHolder: BindingViewHolder<SpaceView>) {
        val holder = viewHolder
        // Relies on the item view carrying RecyclerView.LayoutParams, as createViewHolder sets
        // them.
        val params = holder.itemView?.getLayoutParams() as RecyclerView.LayoutParams

        // A null height leaves the params' current height as it is.
        model.height?.let {
            params.height = it
        }
        // With applyLayoutConfig on, layoutConfigData drives the layout and the margin fields are
        // ignored.
        if (model.applyLayoutConfig) {
            ViewUtils2.applyLayoutConfig(holder.itemView, model.layoutConfigData)
        } else {
            // With sideMargin 16 and verticalMargins 8, this branch gives margins 16, 0, 16, 8 and
            // the other gives 16, 8, 16, 8. There, a non-null marginTop replaces the top 8.
            if (model.removeTopPadding) {
                params.setMargins(
                    model.sideMargin ?: 0,
                    0,
                    model.sideMargin ?: 0,
                    model.verticalMargins ?: 0
                )
            } else {
                params.setMargins(
                    model.sideMargin ?: 0,
                    model.marginTop ?: model.verticalMargins ?: 0,
                    model.sideMargin ?: 0,
                    model.verticalMargins ?: 0,
                )
            }
        }
        (model.bckColorInt ?: if (model.isDivider) ResourceUtils2.getColor(R.color.sushi_grey_200) else null)?.let { bckColor ->
            holder.itemView.setBackgroundColor(bckColor)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SpaceView> {
        val space = View(parent.context)
        space.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Background color comes from the theme's colorSecondaryVariant attribute
        val typedValue = TypedValue()
        space.context.theme.resolveAttribute(R.attr.colorSecondaryVariant, typedValue, true)

        // With references resolved, a non-zero resourceId names a colour resource to look up;
        // otherwise data holds the colour value itself.
        val colorRes = if (typedValue.resourceId != 0) typedValue.resourceId else typedValue.data
        space.setBackgroundColor(
            if (typedValue.resourceId != 0) ResourceUtils2.mContext.resources.getColor(
                colorRes,
                ResourceUtils2.mContext.theme
            ) else colorRes
        )

        return BindingViewHolder<SpaceView>(space)
    }

}
