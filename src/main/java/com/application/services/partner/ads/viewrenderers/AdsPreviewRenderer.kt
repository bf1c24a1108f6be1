package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.viewmodels.AdsPreviewPage
import com.application.services.partner.ads.viewmodels.PreviewViewCallback
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.bumptech.glide.Glide
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The ad preview: its pages, one a screen. */
data class AdsPreviewData(val title: String?, val pages: List<AdsPreviewPage>) : ListItem {
    override fun getStableId(): String = "ads_preview_" + title.orEmpty()
}

/**
 * Shows the ad preview's pages in a pager; as a page settles the page hears its position and
 * whether it is the last one. [showPage] moves the shown pager by a page.
 */
class AdsPreviewRenderer(private val callback: PreviewViewCallback) :
    ViewRenderer<AdsPreviewData, AdsPreviewRenderer.PagerHolder>(AdsPreviewData::class.java) {

    private var pager: RecyclerView? = null

    override fun createViewHolder(parent: ViewGroup): PagerHolder {
        val pager = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        }
        PagerSnapHelper().attachToRecyclerView(pager)
        return PagerHolder(pager)
    }

    override fun bindViewHolder(model: AdsPreviewData, viewHolder: PagerHolder) {
        val pages = model.pages
        pager = viewHolder.pager
        viewHolder.pager.adapter = PageAdapter(pages)
        viewHolder.pager.clearOnScrollListeners()
        viewHolder.pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) report(recyclerView, pages.size)
            }
        })
        callback.updateTutorialState(0, pages.size == 1)
    }

    private fun report(pager: RecyclerView, count: Int) {
        val position = (pager.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return
        if (position != RecyclerView.NO_POSITION) callback.updateTutorialState(position, position == count - 1)
    }

    /** Moves the shown pager [delta] pages (back for a negative one), staying within its pages. */
    fun showPage(delta: Int) {
        val pager = pager ?: return
        val count = pager.adapter?.itemCount ?: return
        val current = (pager.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.takeIf { it >= 0 } ?: 0
        val target = (current + delta).coerceIn(0, (count - 1).coerceAtLeast(0))
        pager.scrollToPosition(target)
        callback.updateTutorialState(target, target == count - 1)
    }

    class PagerHolder(val pager: RecyclerView) : RecyclerView.ViewHolder(pager)

    private class PageAdapter(private val pages: List<AdsPreviewPage>) : RecyclerView.Adapter<PageAdapter.PageHolder>() {
        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ads_preview_page, parent, false)
            view.layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return PageHolder(view)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val page = pages[position]
            ViewUtils2.setText(holder.title, page.title)
            ViewUtils2.setText(holder.subtitle, page.subtitle)
            page.imageUrl?.takeIf { it.isNotBlank() }?.let { Glide.with(holder.image).load(it).into(holder.image) }
                ?: run { Glide.with(holder.image).clear(holder.image); holder.image.setImageDrawable(null) }
        }

        class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.ivPreview)
            val title: SushiTextView = view.findViewById(R.id.tvTitle)
            val subtitle: SushiTextView = view.findViewById(R.id.tvSubtitle)
        }
    }
}
