/*
 * Renders a carousel row as a horizontal RecyclerView of GenericBannerRVData banners, giving the
 * inner list a fresh adapter on every bind. Each card is a FrameLayout with a Glide-loaded image
 * and a close mark. A tap on the card calls interaction.onBannerClick with 4, and a tap on the
 * close mark calls it with 3. Impressions are reported from inner binds, gated by each banner's
 * own shouldTrack.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.bumptech.glide.Glide

/** The banner carousel under the name the orders tab builds it by. */
typealias GenericBannerVR = GenericBannerRenderer

/**
 * The banner carousel row: its banners side by side, each showing its image; a tap reports action
 * 4 and the close mark action 3 (to [interaction].onBannerClick), and each banner shown reports its
 * impression once. [scrollEnabled] lets the row scroll (off for a single banner).
 */
class GenericBannerRenderer(private val interaction: GenericBannerInteraction) :
    ViewRenderer<CarouselBannerRVData, BindingViewHolder<CarouselBannerRVData>>(CarouselBannerRVData::class.java) {

    /**
     * Read at every scroll check by each holder's layout manager, so changing it affects rows
     * already created.
     */
    var scrollEnabled = true

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CarouselBannerRVData> {
        val list = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = object : LinearLayoutManager(parent.context, HORIZONTAL, false) {
                // Scrolls only when both this flag and the manager's own answer allow it.
                override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()
            }
        }
        return BindingViewHolder(list)
    }

    override fun bindViewHolder(model: CarouselBannerRVData, viewHolder: BindingViewHolder<CarouselBannerRVData>) {
        // A new adapter per bind discards the inner holders and scroll position; a null banner
        // list gives an empty row, and items of other types are dropped.
        viewHolder.item = model
        (viewHolder.itemView as RecyclerView).adapter = BannerAdapter(model.bannerItems.orEmpty().filterIsInstance<GenericBannerRVData>())
    }

    private inner class BannerAdapter(private val banners: List<GenericBannerRVData>) : RecyclerView.Adapter<BannerHolder>() {
        override fun getItemCount(): Int = banners.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder = BannerHolder(parent.context)

        override fun onBindViewHolder(holder: BannerHolder, position: Int) {
            val banner = banners[position]
            // Glide is tied to the image view, so a recycled card's earlier load is replaced by
            // this one.
            Glide.with(holder.image).load(banner.fullScreenUrl).into(holder.image)
            holder.itemView.setOnClickListener { interaction.onBannerClick(4, banner) }
            holder.close.visibility = if (banner.hasCloseButton) android.view.View.VISIBLE else android.view.View.GONE
            holder.close.setOnClickListener { interaction.onBannerClick(3, banner) }
            // The adapter keeps no record of its own; whether a rebind reports the same banner
            // again rests on shouldTrack after trackImpression.
            if (banner.shouldTrack()) {
                banner.trackImpression(position)
                interaction.onBannerImpression(banner.id, banner.entityType, position.toString())
            }
        }
    }

    private class BannerHolder(context: Context) : RecyclerView.ViewHolder(FrameLayout(context)) {
        val image = ImageView(context).apply { adjustViewBounds = true; contentDescription = "banner" }
        val close = TextView(context).apply { text = "✕"; setPadding(24, 12, 24, 12) }

        init {
            (itemView as FrameLayout).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Each card is at least nine tenths of the screen width and 96 dp tall, e.g. 972
                // px wide on a 1080 px screen and 288 px tall at density 3.
                minimumWidth = context.resources.displayMetrics.widthPixels * 9 / 10
                minimumHeight = (context.resources.displayMetrics.density * 96).toInt()
                addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
            }
        }
    }
}
