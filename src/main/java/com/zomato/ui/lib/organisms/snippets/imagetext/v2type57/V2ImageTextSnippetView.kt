/*
 * Shows an image-and-text snippet whose layout is inflated into this FrameLayout and whose views
 * are resolved by hand into a SnippetImageTextType57Binding. It also builds an
 * ImageTextType57Controller that shares the image view, the media ViewStub and the right-action
 * root. setData stores the data on both the view and the controller, sizes the image from the
 * screen width and aspect ratio, and binds it through the controller's resCardHelper. It then
 * shows either a media carousel from a lazily inflated stub or a single image. Last, it fills the
 * gradient, title, subtitle, rating and tag views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.application.services.partner.databinding.SnippetImageTextType57Binding
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.getDimenInPx
import com.zomato.ui.atomiclib.utils.getItemSafely
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer
import com.zomato.ui.lib.databinding.OuterRightActionBinding
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.utils.setGradientBackgroundRadiiLeftRight
import androidx.viewbinding.ViewBindings

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val interactionListener: InteractionListener?
) : FrameLayout(context, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType57> {

    /**
     * Holds the last data passed to setData, including null. The controller keeps its own copy,
     * which is updated only for non-null data.
     */
    private var snippetData: V2ImageTextSnippetDataType57? = null
    private val binding: SnippetImageTextType57Binding
    private val controller: ImageTextType57Controller

    /**
     * Order matters here: the layout must be inflated before the lookups, and the binding and
     * controller must be built, with the listener set, before any setData call.
     */
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_57, this)

        // Direct children are resolved one by one; the first missing view aborts with its resource name.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The nullable cast still throws a ClassCastException if a view with this ID exists but
        // has a different type. missingView covers only an absent view.
        val circularViewsSwitcher = ViewBindings.findChildViewById<View>(this, R.id.circular_views_switcher) as LinearLayout?
            ?: throw missingView(this, R.id.circular_views_switcher)
        val gradientView: View = ViewBindings.findChildViewById<View>(this, R.id.gradient_view)
            ?: throw missingView(this, R.id.gradient_view)
        val imageView = ViewBindings.findChildViewById<View>(this, R.id.image) as ZRoundedImageView?
            ?: throw missingView(this, R.id.image)
        val imageTagText = ViewBindings.findChildViewById<View>(this, R.id.image_tag_text) as ZTextView?
            ?: throw missingView(this, R.id.image_tag_text)
        val mediaStub = ViewBindings.findChildViewById<View>(this, R.id.mediaStub) as ViewStub?
            ?: throw missingView(this, R.id.mediaStub)
        val outerRightActionContainer: View = ViewBindings.findChildViewById<View>(this, R.id.outer_right_action_container)
            ?: throw missingView(this, R.id.outer_right_action_container)
        // These children of the right-action container are checked only for presence and their
        // results are discarded. The binding at 196 is then built from the container root alone.
        ViewBindings.findChildViewById<View>(outerRightActionContainer, R.id.lottieAnimationView) as ZLottieAnimationView?
            ?: throw missingView(outerRightActionContainer, R.id.lottieAnimationView)
        // Throws if the container view is not a FrameLayout. The controller receives this same
        // root.
        val outerRightActionRoot = outerRightActionContainer as FrameLayout
        ViewBindings.findChildViewById<View>(outerRightActionContainer, R.id.rightAction) as ZButton?
            ?: throw missingView(outerRightActionContainer, R.id.rightAction)
        ViewBindings.findChildViewById<View>(outerRightActionContainer, R.id.rightActionContainer) as FrameLayout?
            ?: throw missingView(outerRightActionContainer, R.id.rightActionContainer)
        ViewBindings.findChildViewById<View>(outerRightActionContainer, R.id.rightContainer) as FrameLayout?
            ?: throw missingView(outerRightActionContainer, R.id.rightContainer)
        ViewBindings.findChildViewById<View>(outerRightActionContainer, R.id.top_tag_container) as LinearLayout?
            ?: throw missingView(outerRightActionContainer, R.id.top_tag_container)
        ViewBindings.findChildViewById<View>(outerRightActionContainer, R.id.top_tag_container_right_title) as StaticTextView?
            ?: throw missingView(outerRightActionContainer, R.id.top_tag_container_right_title)
        ViewBindings.findChildViewById<View>(outerRightActionContainer, R.id.top_tag_container_subtitle) as StaticTextView?
            ?: throw missingView(outerRightActionContainer, R.id.top_tag_container_subtitle)
        ViewBindings.findChildViewById<View>(outerRightActionContainer, R.id.top_tag_container_title) as StaticTextView?
            ?: throw missingView(outerRightActionContainer, R.id.top_tag_container_title)
        val outerRightActionBinding = OuterRightActionBinding(outerRightActionRoot)
        val ratingSnippetItem = ViewBindings.findChildViewById<View>(this, R.id.rating_snippet) as RatingSnippetItem?
            ?: throw missingView(this, R.id.rating_snippet)
        val separator1: View = ViewBindings.findChildViewById<View>(this, R.id.separator1)
            ?: throw missingView(this, R.id.separator1)
        val tagLayout = ViewBindings.findChildViewById<View>(this, R.id.tag_layout) as LinearLayout?
            ?: throw missingView(this, R.id.tag_layout)
        val tagTriangleView: View = ViewBindings.findChildViewById<View>(this, R.id.tag_triangle_view)
            ?: throw missingView(this, R.id.tag_triangle_view)
        val tvSubtitle = ViewBindings.findChildViewById<View>(this, R.id.tv_subtitle) as ZTextView?
            ?: throw missingView(this, R.id.tv_subtitle)
        val tvTitle = ViewBindings.findChildViewById<View>(this, R.id.tv_title) as ZTextView?
            ?: throw missingView(this, R.id.tv_title)

        // Arguments are positional, so their order must match the binding constructor's
        // parameters.
        binding = SnippetImageTextType57Binding(
            this,
            circularViewsSwitcher,
            gradientView,
            imageView,
            imageTagText,
            mediaStub,
            outerRightActionBinding,
            ratingSnippetItem,
            separator1,
            tagLayout,
            tagTriangleView,
            tvSubtitle,
            tvTitle,
            1
        )

        controller = ImageTextType57Controller(
            this,
            imageView,
            mediaStub,
            outerRightActionRoot
        )
        // With both clipping flags off, children may draw outside this view's padding and bounds.
        clipToPadding = false
        clipChildren = false
        val radius = getDimenInPx(R.dimen.v2_type1_corner_radius, context).toFloat()
        imageTagText.setRoundedBackground(
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            getDimenInPx(R.dimen.sushi_spacing_femto, context)
        )
        // The listener goes to both the helper and the controller. CarouselGalleryCallbacks reads
        // it from controller.interactionListener.
        controller.resCardHelper.setInteractionListener(interactionListener)
        controller.interactionListener = interactionListener
    }

    /**
     * The !! throws if the view switcher's animationPauserListener is null. The same holds for
     * windowAwareVHImpl below.
     */
    fun getAnimationPauserListener(): AnimationPauserListener =
        controller.resCardHelper.viewSwitcher.value.animationPauserListener!!

    fun getWindowAwareVHImpl(): WindowAwareRenderer =
        controller.resCardHelper.viewSwitcher.value.windowAwareVHImpl!!

    /**
     * For null data, only this view's field is cleared. The views and controller.snippetData keep
     * their previous contents.
     */
    override fun setData(data: V2ImageTextSnippetDataType57?) {
        snippetData = data
        data?.let {
            controller.apply {
                snippetData = data
                val secondaryClickAction = data.secondaryClickAction
                // Example: a 1080 px screen with 48 px page-side spacing gives 1080 − 96 = 984 px.
                // With the 1.65 fallback, the height is 984 / 1.65 ≈ 596.36, which toInt truncates
                // to 596.
                val itemWidth = getScreenWidth().toFloat() - 2 * getDimenInPx(R.dimen.sushi_spacing_page_side, context)
                // Falls back to a fixed ratio when the image carries none.
                val aspectRatio = snippetData?.imageData?.aspectRatio ?: 1.65f
                val itemHeight = itemWidth / aspectRatio
                val baseDimensionData = SimpleImageDimension(
                    width = itemWidth.toInt(),
                    height = itemHeight.toInt()
                )
                // The title is capped at one line and the first subtitle at two. subTitleData2
                // carries the same subtitle with no line cap.
                val baseTextData = ResCardDefaultConfigData(
                    titleData = ZTextData.create(
                        36,
                        snippetData?.title,
                        maxLines = 1
                    ),
                    subTitleData = ZTextData.create(
                        23,
                        snippetData?.subtitle,
                        textColorResId = R.color.sushi_grey_800,
                        maxLines = 2
                    ),
                    subTitleData2 = ZTextData.create(
                        23,
                        snippetData?.subtitle,
                        textColorResId = R.color.sushi_grey_800
                    ),
                    resCardImageSize = baseDimensionData
                )
                resCardHelper.bindData(
                    data,
                    secondaryClickAction = secondaryClickAction,
                    defaultConfigData = baseTextData
                )
                // A carousel needs at least two media items. A list that is null, empty or has one
                // item takes the single-image path below.
                val mediaList = snippetData?.mediaList.takeIf { !it.isNullOrEmpty() && it.size > 1 }
                if (mediaList != null) {
                    imageView.visibility = View.GONE
                    // On the first bind, showMedia runs inside the inflate listener, which also
                    // sets isInflated. Later binds skip inflation and call showMedia directly.
                    val mediaStubInflated = if (!isInflated) {
                        mediaStub.setOnInflateListener { _, _ -> showMedia(mediaList); isInflated = true }
                        mediaStub.inflate()
                    } else {
                        showMedia(mediaList)
                    }
                    // A non-null result from inflate or showMedia ends the block here, so the
                    // single-image path does not run for a carousel.
                    if (mediaStubInflated != null) return@apply
                }

                // imageView is hidden on this path too. It is set up only when the first media
                // item's type is "image"; any other type leaves only hidden media views.
                imageView.visibility = View.GONE
                // Before the first inflate there is no inflated media view to hide.
                if (isInflated) {
                    mediaStub.visibility = View.GONE
                }
                // Only the first item is used, even if the list holds more.
                getItemSafely(0, snippetData?.mediaList)?.let { mediaSnippetType1Data ->
                    mediaSnippetType1Data.mediaContent?.takeIf { it.mediaType == "image" }?.let { media ->
                        ViewUtils2.setZImageData(imageView, ZImageData.create(media.mediaData as? ImageData))
                        setMediaVisible(false, 0)
                    }
                }
            }
            binding.apply {
                // Fills the gradient view from black through two black-alpha steps to transparent.
                gradientView?.let {
                    it.setGradientBackground(
                        intArrayOf(
                            R.color.sushi_black,
                            R.color.color_black_alpha_eighty,
                            R.color.color_black_alpha_sixty,
                            R.color.color_transparent
                        )
                    )
                }
                tvTitle?.let {
                    it.setTextData(
                        ZTextData.create(
                            44,
                            data.title,
                            textColorResId = R.color.sushi_white
                        )
                    )
                }
                tvSubtitle?.let {
                    it.setTextData(
                        ZTextData.create(
                            22,
                            data.subtitle,
                            textColorResId = R.color.sushi_white
                        )
                    )
                }
                ratingSnippetItem?.setRatingSnippetItemWithVisibility(data.ratingSnippetData)

                // Without tag data, the whole tag layout is hidden and its text is left as it was.
                if (data.tagData == null) {
                    tagLayout?.visibility = View.GONE
                } else {
                    tagLayout?.visibility = View.VISIBLE

                    // snippetData is the same object as data here, because both were set at the
                    // start of setData.
                    imageTagText.setTextData(
                        ZTextData.create(
                            23,
                            snippetData?.tagData?.tagText,
                            textColorResId = R.color.sushi_white
                        )
                    )
                    // The tag text stays visible only when its gradient and the triangle tint could be applied.
                    data.tagData?.gradientColorData?.let { gradientData ->
                        val topRadius = context.resources.getDimension(R.dimen.dimen_0)
                        // topRadius fills the first two and last two of the eight radius entries,
                        // and bottomRadius fills the middle four.
                        val bottomRadius = context.resources.getDimension(R.dimen.sushi_spacing_micro)

                        imageTagText?.visibility = View.VISIBLE
                        imageTagText?.setGradientBackgroundRadiiLeftRight(
                            gradientData,
                            floatArrayOf(
                                topRadius, topRadius, bottomRadius, bottomRadius,
                                bottomRadius, bottomRadius, topRadius, topRadius
                            )
                        )

                        // The triangle takes the first gradient colour. If colors is null or
                        // empty, or the colour does not resolve, the triangle keeps its current
                        // tint.
                        context.getColorInt(gradientData.colors?.firstOrNull())?.let {
                            tagTriangleView?.background?.setTint(it)
                        }
                    } ?: run { imageTagText?.visibility = View.GONE }
                }
            }
        }
    }
}
