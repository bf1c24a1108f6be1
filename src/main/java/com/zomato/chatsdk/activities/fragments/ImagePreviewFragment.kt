/*
 * Shows the image urls from the fragment's arguments in a ViewPager2, one full page each, with a
 * close icon at the top end that pops the back stack. onCreateView reads the arguments and builds
 * both lateinit views, so onViewCreated can then move the pager to the starting page.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * The chat's photo preview: the photos picked from the gallery or taken with the camera ([ImageSourceType]),
 * one a page, opened at [currentItemIndex], with a close icon over them.
 */
class ImagePreviewFragment : Fragment() {

    /** Where the previewed photos come from. */
    enum class ImageSourceType { LIBRARY, CAMERA }

    lateinit var viewPager: ViewPager2
    lateinit var closeIcon: View

    /** The page the preview shows first. */
    var currentItemIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Missing arguments give an empty list, so the pager has no pages instead of failing.
        val imageUrls = arguments?.getStringArrayList(KEY_IMAGE_URLS).orEmpty()
        // Bundle.getInt returns 0 when the key is absent, and missing arguments also give 0, so
        // the preview then opens on the first photo.
        currentItemIndex = arguments?.getInt(KEY_POSITION) ?: 0
        viewPager = ViewPager2(context).apply { adapter = PhotoAdapter(imageUrls) }
        closeIcon = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { parentFragmentManager.popBackStack() }
        }
        return FrameLayout(context).apply {
            addView(viewPager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // The icon is added after the pager, so it draws above the photos; Gravity.END with no
            // vertical gravity puts it in the top end corner.
            addView(closeIcon, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false jumps straight to the page with no scroll animation; for example, position
        // 3 opens on the fourth url.
        viewPager.setCurrentItem(currentItemIndex, false)
    }

    private class PhotoAdapter(private val urls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // FIT_CENTER keeps the whole photo visible, scaled to the page with its aspect
                // ratio kept.
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each bind loads its page's url into the holder's ImageView, so a recycled view gets
            // the new page's request.
            Glide.with(holder.itemView).load(urls[position]).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = urls.size
    }

    companion object {
        const val KEY_IMAGE_URLS = "image_urls"
        const val KEY_POSITION = "position"
    }
}
