/*
 * Renders an image-text snippet from an ImageTextSnippetDataType12: the outer view inflates the
 * layout and hands binding to SnippetViewHolder, which fills the title, three subtitles, the image
 * or Lottie animation, and an optional bottom tag. SnippetViewHolder.setData stores the item in
 * its data field before binding. bindImage reads its shadow, padding, corner and gradient options
 * from that field, so it relies on setData having run first. When the image carries a non-empty
 * animation URL, the animation view replaces the image. If Lottie then reports a failure,
 * LottieFailureListener hides the animation and calls bindImage with the same image data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.utils.photoshoot.ui.fragment.DispatchRunnable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ImageScaleType
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.atomiclib.utils.setStroke
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionHeaderClickListener

/**
 * Snippet view that exposes DataBindable binding and an interaction setter, and forwards both to
 * its single SnippetViewHolder.
 */
class ImageTextSnippetType12View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType12> {

    private val viewHolder: SnippetViewHolder

    init {
        // Inflation has to happen before the holder is built, because the holder's init looks up
        // the child views by id under this view.
        inflate(context, R.layout.layout_image_text_snippet_type_12, this)
        viewHolder = SnippetViewHolder(this)
    }

    //to set interactor
    fun setInteraction(listener: InteractionListener?) {
        // The listener is kept on the holder, and passing null clears it.
        viewHolder.interactionListener = listener
    }

    interface InteractionListener {
        fun onSnippetClicked(data: ImageTextSnippetDataType12)
    }

    override fun setData(type: ImageTextSnippetDataType12?) {
        // A null item returns early, so the previous content and content description stay as they
        // were.
        if (type == null) return
        contentDescription = type.contentDescription?.accessibilityText
        viewHolder.setData(type)
    }

    /**
     * Holds the child views of the inflated layout and binds one ImageTextSnippetDataType12 into
     * them. It is also the target that LottieFailureListener calls back into.
     */
    class SnippetViewHolder(private val rootView: View) : DataBindable<ImageTextSnippetDataType12> {

        private val title: ZTextView?
        private val subtitle1: ZTextView?
        private val subtitle2: ZTextView?
        private val subtitle3: ZTextView?
        private val image: ZRoundedImageView?
        private val bottomTag: ZTag?
        val animationView: ZLottieAnimationView?

        private val verticalPadding =
            rootView.context.resources.getDimension(R.dimen.size_6).toInt()
        private val horizontalPadding =
            rootView.context.resources.getDimension(R.dimen.dimen_12).toInt()
        /**
         * Exposed as a plain field to Java, it holds the last bound item. bindImage reads its
         * flags from here rather than from its parameters.
         */
        @JvmField
        var data: ImageTextSnippetDataType12? = null
        var interactionListener: InteractionListener? = null

        init {
            this.title = rootView.findViewById(R.id.title)
            this.subtitle1 = rootView.findViewById(R.id.subTitle1)
            this.subtitle2 = rootView.findViewById(R.id.subTitle2)
            this.subtitle3 = rootView.findViewById(R.id.subTitle3)
            this.image = rootView.findViewById(R.id.image)
            this.bottomTag = rootView.findViewById(R.id.bottom_tag)
            this.animationView = rootView.findViewById(R.id.animation_view)

            rootView.setOnClickListener(AccordionHeaderClickListener(this, 15))
        }

        override fun setData(item: ImageTextSnippetDataType12?) {
            // Assigned before the null check, so binding null clears the stored item even though
            // no views are touched.
            data = item
            if (item == null) return

            title.setTextData(
                TextDataFactory.create(type = 27,
                    textData = item.titleData,
                    colorResId = R.color.sushi_white)
            )
            subtitle1.setTextData(
                TextDataFactory.create(type = 23,
                    textData = data?.subtitleData,
                    colorResId = R.color.sushi_white)
            )

            subtitle2.setTextData(
                TextDataFactory.create(type = 13,
                    textData = data?.subtitle2Data,
                    colorResId = R.color.sushi_white)
            )
            // Subtitle 3 is built from both the structured text data and the separate markdown
            // text of the item.
            val subtitle3Data = data?.subtitle3Data
            val markDownText = data?.markdownSubtitle3Text
            subtitle3.setTextData(
                TextDataFactory.create(type = 12,
                    textData = subtitle3Data,
                    text = markDownText,
                    colorResId = R.color.sushi_white
                )
            )

            val imageData = item.image
            val isDataForCrystal = item.isDataForCrystal
            // A missing radius resets the corner to 0, and bindImage may later overwrite it.
            image?.setCornerRadius(item.cornerRadius ?: 0f)

            with(rootView) {
                // An animation counts only when its URL is non-empty, so an animation with an
                // empty URL falls through to bindImage.
                val animationData = imageData?.animationData?.takeIf {
                    it.url.isNullOrEmpty().not() }
                if (imageData != null && animationData != null) {
                        // playState is changed on the shared data object itself, so rebinding the
                        // same item does not call setAnimationFromUrl again.
                        if (imageData.animationData?.playState == 0) {
                            imageData.animationData?.playState = 1
                            animationView?.setAnimationFromUrl(imageData.animationData?.url.orEmpty())
                        }
                        image?.visibility = View.GONE
                        animationView?.visibility = View.VISIBLE
                        // Any scale type other than FIT_XY or CENTER_INSIDE, including null, maps
                        // to CENTER_CROP.
                        animationView?.scaleType = when (imageData.scaleType){
                            ImageScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
                            ImageScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
                            else -> ImageView.ScaleType.CENTER_CROP
                        }
                        animationView?.repeatMode = 1
                        // -1 is the infinite repeat value, used when the data gives no count.
                        animationView?.repeatCount = animationData.repeatCount ?: -1
                        // If loading fails, the listener swaps back to the static image via
                        // bindImage.
                        animationView?.setFailureListener(
                            LottieFailureListener(
                            holder = this@SnippetViewHolder,
                            imageData, isDataForCrystal)
                        )
                        // post queues the runnable on the view's message queue, so it runs after
                        // this bind returns.
                        post(DispatchRunnable(26, this@SnippetViewHolder, imageData))
                } else {
                    // With no usable animation, the plain image path is used.
                    bindImage(imageData, isDataForCrystal)
                }
            }
            // The item's layout config is applied to the whole snippet after the image or
            // animation is bound.
            ViewUtils2.applyLayoutConfig(rootView, item.layoutConfigData)

            val tagData = item.bottomTag
            // When a tag is present, it is shown with horizontal padding from dimen_12 and
            // vertical padding from size_6. Otherwise it is hidden.
            with(bottomTag){
                tagData?.let {
                    this?.visibility = View.VISIBLE
                    this?.setTagData(it)
                    this?.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    bottomTag?.setBackgroundColorOrGradient(tagData)
                } ?: run {
                    this?.visibility = View.GONE
                }
            }
        }

        /**
         * Binds the static image. With a null or empty URL it does nothing at all, leaving
         * visibility and size as they were.
         */
        fun bindImage(
            imageData: ImageData2?,
            isDataForCrystal: Boolean?
        ) {
            if (!imageData?.url.isNullOrEmpty()) {
                // A width of 80 gives 80 dp in pixels. A missing width gives MATCH_PARENT, and a
                // missing height gives WRAP_CONTENT.
                image?.layoutParams?.width =
                    imageData?.width?.dpToPx() ?: ViewGroup.LayoutParams.MATCH_PARENT
                image?.layoutParams?.height =
                    imageData?.height?.dpToPx() ?: ViewGroup.LayoutParams.WRAP_CONTENT
                image.loadImage(imageData)


                image!!.visibility = View.VISIBLE
                animationView?.visibility = View.GONE

                // The shadow style pins the image's bottom and end to the parent (0 is the parent
                // id) and limits its size to those constraints.
                if (data?.shouldShowShadow == true) {
                    image.layoutParams = (image.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        constrainedHeight = true
                        constrainedWidth = true
                        bottomToBottom = 0
                        endToEnd = 0
                    }
                    // Radius precedence is the item's cornerRadius, then the image border radius
                    // converted from dp, then size_22.
                    image.setCornerRadius(data?.cornerRadius ?: data?.image?.border?.radius?.dpToPxFloat()
                    ?: rootView.context.resources.getDimension(R.dimen.size_22))
                    image.setStroke(
                        ContextCompat.getColor(rootView.context, R.color.sushi_grey_500),
                        ContextCompat.getColor(rootView.context, R.color.sushi_grey_400),
                    )
                    image.elevation =
                        rootView.context.resources.getDimension(R.dimen.sushi_spacing_mini)
                    // Padding comes from imageConfigData only when hasImagePadding is true.
                    // Otherwise it is zeroed so padding from a previous bind does not persist.
                    if (data?.hasImagePadding == true) {
                        image.setPaddingFromLayoutConfig(data?.imageConfigData)
                    } else image.setPadding(0, 0, 0, 0)
                } else {
                    // Without a shadow, -1 unsets the bottom and end constraints, the stroke
                    // becomes transparent and elevation drops to sushi_spacing_femto.
                    image.layoutParams = (image.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        bottomToBottom = -1
                        endToEnd = -1
                    }
                    image.setCornerRadius(data?.cornerRadius
                        ?: rootView.context.resources.getDimension(R.dimen.sushi_spacing_femto))
                    image.setStroke(
                        ContextCompat.getColor(rootView.context, R.color.color_transparent),
                        ContextCompat.getColor(rootView.context, R.color.color_transparent),
                    )
                    image.elevation =
                        rootView.context.resources.getDimension(R.dimen.sushi_spacing_femto)
                }

                // Gradient precedence: shouldRemoveGradient removes it, then a missing title
                // removes it. Otherwise a true crystal flag gives gradient_bottom, and null or
                // false gives gradient_bottom_rounded.
                if (data?.shouldRemoveGradient == true) {
                    image.foreground =null
                } else {
                    if (data?.titleData == null){
                        image.foreground =null
                    }
                    else {
                        when (isDataForCrystal) {
                            true -> image.foreground =
                                ContextCompat.getDrawable(
                                    image.context,
                                    R.drawable.gradient_bottom
                                )

                            null, false -> image.foreground =
                                ContextCompat.getDrawable(
                                    image.context,
                                    R.drawable.gradient_bottom_rounded
                                )
                        }
                    }
                }
            }
        }
    }
}
