package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.DeferredCallbackView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/**
 * A deferred gallery page's content: the media item's image, with the page's corner radius and
 * side spacing, put into the placeholder when it runs (one more media request for the gallery).
 */
class MediaInitViews(
    private val item: Any?,
    private val container: ViewGroup,
    private val cornerRadiusRes: Int,
    private val spacingRes: Int,
    private val adapter: CarouselGalleryPagerAdapter,
    private val deferredView: DeferredCallbackView
) : () -> Unit {
    override fun invoke() {
        val context = container.context
        val imageData = (item as? MediaSnippetType1Data)?.mediaContent?.mediaData as? ImageData
        val imageView = ZRoundedImageView(context)
        imageView.setCornerRadius(getDimenPx(cornerRadiusRes, context).toFloat())
        imageView.setAspectRatio(imageData?.aspectRatio ?: 1.75f)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.marginStart = getDimenPx(spacingRes, context)
        params.marginEnd = getDimenPx(spacingRes, context)
        adapter.listener?.incrementMediaRequestCount()
        imageView.loadImage(imageData, null)
        deferredView.addView(imageView, params)
    }
}
