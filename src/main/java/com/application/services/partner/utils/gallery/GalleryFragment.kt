/*
 * Shows a list of picture URLs full screen in a swipeable pager, one page a picture, opened at a
 * given index. newInstance stores the URLs and the index in the arguments. onCreateView builds a
 * bare black pager as the whole view. onViewCreated reads the arguments back, fills the pager
 * through a small adapter that loads each URL with Glide, and then jumps to the index.
 */
package com.application.services.partner.utils.gallery

import android.graphics.Color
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
import com.bumptech.glide.Glide

/** Full-screen pictures, swiped one by one, opened at the picture tapped. */
class GalleryFragment : Fragment() {

    companion object {
        private const val ARG_URLS = "gallery_urls"
        private const val ARG_POSITION = "gallery_position"

        /** [urls] in the order shown, opened at [position]; [media] is the tiles they came from. */
        fun newInstance(urls: List<String>, position: Int = 0, media: List<SingleImageData>? = null) =
            GalleryFragment().apply {
                arguments = bundleOf(ARG_URLS to ArrayList(urls), ARG_POSITION to position)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).apply {
            setBackgroundColor(Color.BLACK)
            // A clickable view consumes touches, so taps on the gallery do not fall through to
            // views behind it.
            isClickable = true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments the list is empty and the pager shows no pages.
        val urls = arguments?.getStringArrayList(ARG_URLS).orEmpty()
        (view as ViewPager2).apply {
            adapter = PictureAdapter(urls)
            // False jumps straight to the page without a scroll animation; a missing index or
            // missing arguments open the first picture.
            setCurrentItem(arguments?.getInt(ARG_POSITION) ?: 0, false)
        }
    }

    private class PictureAdapter(private val urls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.contentDescription = urls[position]
            Glide.with(image).load(urls[position]).into(image)
        }

        override fun getItemCount() = urls.size
    }
}
