/*
 * Renders one ad-creation card in a RecyclerView: a title with a vertical list of detail rows, a
 * status label, an optional coloured tag, an optional extra-info line with an arrow action, and a
 * horizontal poster carousel. createViewHolder builds each card once, wiring its two click
 * callbacks, its nested adapters, the snap behaviour and auto-scroll. bindViewHolder then fills
 * those nested adapters and views from an AdsCreateInfoRowItem. The shared CenterScrollListener
 * keeps the carousel's visible position in the first half of its list by jumping back whenever the
 * position passes the middle.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.utils.logException
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoStatus
import com.application.services.partner.promos.databinding.AdsTypeItemViewBinding
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.CircularListAdapter
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.CornerFamily
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable

class AdsCreateInfoRowVR(private val adCreateInfoItemInteraction: AdCreateInfoItemInteraction? = null) : ViewRenderer<AdsCreateInfoRowItem, BindingViewHolder<*>>(
    AdsCreateInfoRowItem::class.java
) {
    private lateinit var snapHelper: PagerSnapHelper
    override fun bindViewHolder(item: AdsCreateInfoRowItem, viewHolder: BindingViewHolder<*>) {
        // If the view holder's binding is not an AdsTypeItemViewBinding, the method returns and
        // nothing on the card is bound.
        val binding = viewHolder.binding as? AdsTypeItemViewBinding ?: return
        //apply rounded corners
        if (item.roundedCorners) {
            // The builder starts from the card's current shape, so it keeps the other settings,
            // rounds only the top corners with a radius of extraSpacing, and squares the bottom
            // ones. When roundedCorners is false, the existing shape is left unchanged.
            binding.cardView.shapeAppearanceModel = ShapeAppearanceModel.Builder(binding.cardView.shapeAppearanceModel).apply {
                setTopLeftCorner(CornerFamily.ROUNDED, extraSpacing)
                setTopRightCorner(CornerFamily.ROUNDED, extraSpacing)
                setBottomRightCornerSize(0f)
                setBottomLeftCornerSize(0f)
            }.build()
        }
        //apply status info
        ViewUtils2.setText(binding.adsStatusInfo, item.status?.takeIf {статус ->
            статус.code == AdsCreateInfoStatus.STATUS_VALUE
        }?.label)
        // The deeplink view is shown only for a non-blank deeplink, and a null or blank one hides
        // it. Only visibility changes here, and no text is set.
        item.deeplink?.takeIf { it.isNotBlank() }?.let {
            binding.tvDeeplink.visibility = View.VISIBLE
        } ?: run { binding.tvDeeplink.visibility = View.GONE }
        //ads present
        val recyclerView = binding.pitchrecyclerView
        // The same extraSpacing value gives the poster carousel its start padding and the card its
        // corner radius.
        ViewUtils2.startPadding(recyclerView, extraSpacing)
        //detail rows
        val rv = binding.rvDetails
        binding.tvTitle.text = item.title
        // This is the ListAdapter installed in createViewHolder. After submitList, a full refresh
        // is queued on the item view so that it runs after this bind returns.
        val detailsAdapter = rv.adapter as? ListAdapter
        detailsAdapter?.submitList(item.items)
        viewHolder.itemView.post { detailsAdapter?.notifyDataSetChanged() }
        //tag
        item.tag?.let{ tag ->
            binding.adsTagInfo.apply {
                ViewUtils2.setText(this, tag.label)
                // A tag colour is applied only when the string is non-blank. Color.parseColor
                // throws on an unparseable string, and the error is then logged and colorTertiary
                // is used. A null tag leaves the tag view untouched.
                tag.backgroundColor?.takeIf { it.isNotBlank() }?.let {color ->
                    tagColor = (
                        try {
                            Color.parseColor(color)
                        } catch (e: Exception) {
                            "MerchantLogger".logException(e, "Error occured")
                            ResourceUtils.mContext.resources.getColor(R.color.colorTertiary, ResourceUtils.mContext.theme)
                        }
                    )
                }
                // The text colour follows the same pattern as the background, falling back to
                // colorPrimary when the string cannot be parsed.
                tag.textColor?.takeIf { it.isNotBlank() }?.let {color ->
                    setTextColor(
                        try {
                            Color.parseColor(color)
                        } catch (e: Exception) {
                            "MerchantLogger".logException(e, "Error occured")
                            ResourceUtils.mContext.resources.getColor(R.color.colorPrimary, ResourceUtils.mContext.theme)
                        }
                    )
                }
            }
        }
        //ads
        (recyclerView.adapter as? CircularListAdapter)?.takeIf {
            // The posters are replaced only when the item has a non-null list, which is what makes
            // the !! below hold. A null list keeps whatever posters the carousel already shows.
            item.posters != null
        }?.apply {
            items.clear()
            items.addAll(item.posters!!.toMutableList())
            notifyDataSetChanged()
        }
        //data separator
        binding.separator.visibility = if(item.separatorVisible == true) View.VISIBLE else View.GONE
        //extra info
        val extraInfo = item.extraInfo
        // A null extraInfo passes null text to both the info line and the action label.
        binding.infoText.apply {
            ViewUtils2.setText(this, extraInfo?.infoText)
        }
        binding.actionLabel.apply {
            ViewUtils2.setText(this, extraInfo?.actionLabel)
            // A right-arrow icon-font drawable is built on every bind, sized by sushi_textsize_100
            // and coloured sushi_blue_500. It is placed at the end side of the action label, with
            // micro spacing between the text and the icon.
            val fontDrawableBuilder = SushiIconDrawable.Builder(
                context
            )
            fontDrawableBuilder.setSizeResource(
                R.dimen.sushi_textsize_100
            )
            fontDrawableBuilder.setCode(ResourceUtils.getString(R.string.iconfont_right_arrow_filled))
            fontDrawableBuilder.drawable.setColor(ResourceUtils.getColor(R.color.sushi_blue_500))
            val drawable = fontDrawableBuilder.drawable
            setCompoundDrawablePadding(
                ResourceUtils.getDimensionSize(
                    R.dimen.sushi_spacing_micro
                )
            )
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            setCompoundDrawableColor(ResourceUtils.getColor(R.color.sushi_blue_500))
        }
    }

    /**
     * Read from ResourceUtils.mContext when the renderer is constructed, so that context must
     * already be set by then. The pixel offset is converted to float for use as a corner size.
     */
    private val extraSpacing = ResourceUtils.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()
    private val microSpacing = ResourceUtils.mContext.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_femto
    )
    /**
     * Both click listeners read viewHolder.item at click time, so they report the item currently
     * bound. Nothing is reported when no item is bound or no interaction was passed in.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*> {
        val binding = AdsTypeItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = BindingViewHolder<AdsCreateInfoRowItem>(binding)
        binding.apply {
            ViewUtils2.setClickListener(createAdView) {
                viewHolder.item?.let {
                    adCreateInfoItemInteraction?.onCreateAdClicked(it)
                }
            }
            ViewUtils2.setClickListener(actionLabel) {
                viewHolder.item?.let {
                    adCreateInfoItemInteraction?.onActionLabelClicked(it)
                }
            }
            // The detail list can only render items handled by SimpleTextViewVR or TitleVR,
            // because bindViewHolder submits item.items to this adapter.
            rvDetails.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
            rvDetails.adapter = ListAdapter(arrayListOf<ViewRenderer<*, *>>(
                SimpleTextViewVR(),
                TitleVR(null)
            ))
            pitchrecyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            pitchrecyclerView.adapter = CircularListAdapter()
            // The field is reassigned for every view holder created, so it holds only the most
            // recent helper.
            snapHelper = PagerSnapHelper()
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the
            // RecyclerView already has an OnFlingListener, so any existing one is cleared first.
            pitchrecyclerView.onFlingListener = null
            snapHelper.attachToRecyclerView(pitchrecyclerView)
            // One listener instance is added to every card's carousel. It keeps no state of its
            // own, so it works from whichever RecyclerView calls it.
            pitchrecyclerView.addOnScrollListener(scrollListener)
            pitchrecyclerView.startAutoScroll()
        }
        return viewHolder
    }

    private val scrollListener = CenterScrollListener();
    /**
     * The scroll arithmetic treats the list as two halves of offset = itemCount / 2 positions.
     * Positions past the middle are folded back with modulo offset, and position 0 is moved to 1.
     * Lists with fewer than two items are never moved.
     */
    class CenterScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The cast relies on the LinearLayoutManager set in createViewHolder, and any other
            // layout manager would throw here.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val totalItemCount = layoutManager.itemCount
            // Check if we need to scroll back
            if (totalItemCount > 1) {
                val offset = totalItemCount/2
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // With 8 items, offset is 4. A first visible position of 5 gives 5 % 4 = 1, so the
                // list jumps to position 1. Position 1 itself is excluded, and so is a no-position
                // value of -1, since -1 % 4 is -1 in Kotlin.
                if (firstVisibleItemPosition != 1 && firstVisibleItemPosition % (offset) == 1 ) {
                    // Position maps onto the first item, jump back to it
                    val centerPosition = 1
                    layoutManager.scrollToPosition(centerPosition)
                } else if (firstVisibleItemPosition != 1 && firstVisibleItemPosition > offset && firstVisibleItemPosition % (offset) > 1) {
                    // Past the middle, jump to the matching position in the first half
                    val centerPosition = firstVisibleItemPosition % (offset)
                    // With 8 items, a position of 6 is past offset 4, and 6 % 4 = 2 is the target.
                    // Positions from 2 to offset in the first half match no branch and stay where
                    // they are.
                    layoutManager.scrollToPosition(centerPosition)
                } else if (firstVisibleItemPosition == 0) {
                    // If at the start, jump to the first item
                    val centerPosition = 1
                    // Position 0 reaches this branch only after the checks above, because 0 %
                    // offset is 0 and 0 is not greater than offset.
                    layoutManager.scrollToPosition(centerPosition)
                }
            }
        }
    }
}
