/*
 * Renders a timeline tile in a RecyclerView: a title and subtitle, an image, a tracking box with
 * an optional link, and a nested list of steps. createViewHolder does the item-independent setup
 * once per holder: a vertical nested RecyclerView with a StepVR-backed ListAdapter, stroked
 * backgrounds, and click handlers that receive the holder. bindViewHolder then fills text,
 * visibility and the step list from each ExpandableTimelineTileData. Because holders are recycled,
 * the tracking box and link visibilities are set both ways on every bind, so no state carries over
 * from a previous item.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.databinding.ExpandableTimelineTileBinding
import com.application.services.partner.support.screens.tapes.addressinput.DismissClickListener
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.snippet.StepVR
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.applyMargins
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.applyPadding
import com.application.services.uikit.utils.loadImage
import com.application.services.uikit.utils.setOnClickAction
import com.application.services.uikit.utils.setTextOrGone
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import java.util.Locale

/**
 * The click handlers built in createViewHolder are given this renderer and the holder, not the
 * item data.
 */
class ExpandableTimelineRenderer(val listener: ListItemListener) :
    ViewRenderer<ExpandableTimelineTileData, RecyclerView.ViewHolder>(ExpandableTimelineTileData::class.java){

    /**
     * The holder must be a BindingViewHolder or the cast throws; if its binding is of another
     * type, the whole bind is silently skipped.
     */
    override fun bindViewHolder(data: ExpandableTimelineTileData, holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<*>).apply {
            (this.binding as? ExpandableTimelineTileBinding)?.run {
                // The holder is retyped to the tile data so bindItem can attach the current item
                // before any view is filled.
                @Suppress("UNCHECKED_CAST")
                (this@apply as BindingViewHolder<ExpandableTimelineTileData>).bindItem(data)
                applyMargins(root, data.layoutConfig)
                root.applyPadding(data.layoutConfig)
                title.setTextOrGone(data.title)
                subtitle.setTextOrGone(data.subtitle)
                trackingTitle.setTextOrGone(data.trackingData?.title)
                trackingSubtitle.setTextOrGone(data.trackingData?.subtitle)
                // The tracking box needs both a non-blank title and a non-blank subtitle: a title
                // of "Shipped" with a blank subtitle hides the whole box.
                trackingLayout.visibility = if (!data.trackingData?.title.isNullOrBlank() && !data.trackingData?.subtitle.isNullOrBlank())
                    View.VISIBLE else View.GONE

                trackingLinkGroup.visibility = if (data.trackingData?.url.isNullOrBlank() ||
                    !URLUtil.isValidUrl(StringUtils.nullToEmpty(data.trackingData?.url)))
                    View.GONE else View.VISIBLE

                // The image and the step list are refreshed on every bind; the steps go to the
                // ListAdapter created in createViewHolder and are dropped if the adapter is of
                // another type.
                image.loadImage(StringUtils.nullToEmpty(data.imageUrl))
                (timelineRv.adapter as? ListAdapter)?.submitList(data.steps)
            }
        }
    }

    /**
     * Runs once per holder, so setup that does not depend on the item (layout manager, adapter,
     * backgrounds, listeners) lives here rather than in bindViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder<ExpandableTimelineTileData>(
            ExpandableTimelineTileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            (this.binding as? ExpandableTimelineTileBinding)?.run {
                this.timelineRv?.apply {
                    layoutManager = LinearLayoutManager(context)
                    // The adapter is given a single StepVR renderer for the step items.
                    adapter = ListAdapter(arrayListOf(StepVR()))
                    isNestedScrollingEnabled = true
                }

                // The tracking box and the image get identical stroked backgrounds built from the
                // same colour, corner-radius and pico-spacing resources; the spacing is read as a
                // pixel size and passed as a float.
                ViewUtils2.setStrokedBackground(
                    trackingLayout,
                    ResourceUtils.getColor(com.application.services.partner.R.color.colorSecondary),
                    ResourceUtils.getDimension(com.application.services.partner.R.dimen.corner_radius),
                    ResourceUtils.getDimensionSize(com.application.services.partner.R.dimen.sushi_spacing_pico).toFloat(),
                    ResourceUtils.getColor(com.application.services.partner.R.color.colorTertiary)
                )

                // Taps on the tracking box go to ExpandTimelineClick, which holds this holder.
                trackingLayout?.setOnClickAction(
                    ExpandTimelineClick(this@apply)
                )

                ViewUtils2.setStrokedBackground(
                    image,
                    ResourceUtils.getColor(com.application.services.partner.R.color.colorSecondary),
                    ResourceUtils.getDimension(com.application.services.partner.R.dimen.corner_radius),
                    ResourceUtils.getDimensionSize(com.application.services.partner.R.dimen.sushi_spacing_pico).toFloat(),
                    ResourceUtils.getColor(com.application.services.partner.R.color.colorTertiary)
                )

                rvOverlay?.setOnClickListener(DismissClickListener(2))

                trackingLinkText?.run {
                    // The label is the view string lowercased in the default locale, then given a
                    // capital first letter, e.g. "VIEW" becomes "view" and then "View".
                    text = ResourceUtils.mContext.resources.getString(com.application.services.partner.R.string.view).lowercase(Locale.getDefault()).capitalize()
                    setOnClickAction(TrackingLinkClick(this@ExpandableTimelineRenderer, this@apply))
                }
                // The link text and its icon get separate handlers, both holding the renderer and
                // this holder.
                trackingLinkIcon?.setOnClickAction(TrackingIconClick(this@ExpandableTimelineRenderer, this@apply))
            }
        }
    }
}
