package com.application.services.partner.utils.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.uikit.utils.loadImage

/** Full-page images, swiped through, opening at the one tapped. */
class GalleryFragment : Fragment() {

    private val urls: List<String> by lazy { arguments?.getStringArrayList(URLS).orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(android.graphics.Color.BLACK)
            adapter = ImagesAdapter(urls)
            setCurrentItem(arguments?.getInt(POSITION) ?: 0, false)
        }

    private class ImagesAdapter(private val urls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).loadImage(urls[position])
        }

        override fun getItemCount() = urls.size
    }

    companion object {
        private const val URLS = "urls"
        private const val POSITION = "position"

        /** [media], when given, is the tiles the urls came from (their types); the pages show the urls. */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(urls: List<String>, position: Int = 0, media: List<SingleImageData>? = null) =
            GalleryFragment().apply { arguments = bundleOf(URLS to ArrayList(urls), POSITION to position) }
    }
}
