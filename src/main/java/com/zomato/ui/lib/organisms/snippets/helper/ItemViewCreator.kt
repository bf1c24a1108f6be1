package com.zomato.ui.lib.organisms.snippets.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Sizes for the views snippets build for their items. */
object ItemViewCreator {

    /**
     * An image's width and height in px: both from the server (dp) when it gives both, one of them
     * and the aspect ratio (width / height) for the other, else the defaults (px).
     */
    @JvmStatic
    fun getImageDimensions(defaultWidth: Int, defaultHeight: Int, width: Int?, height: Int?, aspectRatio: Float?): Pair<Int, Int> =
        when {
            width != null && height != null -> ViewUtils2.dpToPx(width) to ViewUtils2.dpToPx(height)
            width != null && aspectRatio != null && aspectRatio > 0 -> ViewUtils2.dpToPx(width).let { it to (it / aspectRatio).toInt() }
            height != null && aspectRatio != null -> ViewUtils2.dpToPx(height).let { (it * aspectRatio).toInt() to it }
            else -> defaultWidth to defaultHeight
        }

    /** Fills [container] with one tag of [tagType] (a ZTag type) per entry of [tags], a small gap after each. */
    @JvmStatic
    fun addTagViews(container: ViewGroup, tags: List<TagData>, tagType: Int) {
        container.removeAllViews()
        val gap = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, container.context)
        tags.forEach { tagData ->
            val tag = ZTag(container.context).apply { setTagData(tagData, tagType) }
            container.addView(tag, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = gap
                bottomMargin = gap
            })
        }
    }

    /** A tag view for [tagData], to be added to [parent] (made in the inflater's context), a small gap after it. */
    @JvmStatic
    fun create(tagData: TagData, parent: ViewGroup, inflater: LayoutInflater): View {
        val gap = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, parent.context)
        return ZTag(inflater.context).apply {
            setTagData(tagData)
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = gap
                bottomMargin = gap
            }
        }
    }

    /** Fills [container] with one tag per entry of [tags], each inflated from [layoutRes] (a ZTag layout). */
    @JvmStatic
    fun inflateTags(container: ViewGroup, tags: List<TagData>, @Suppress("UNUSED_PARAMETER") viewWidth: Int, layoutRes: Int) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        tags.forEach { tagData ->
            val tag = inflater.inflate(layoutRes, container, false) as ZTag
            tag.setZTagDataWithVisibility(ZTagData.create(tagData))
            container.addView(tag)
        }
    }
}
