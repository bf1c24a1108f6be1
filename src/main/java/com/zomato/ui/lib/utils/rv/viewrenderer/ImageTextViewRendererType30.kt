/*
 * Binds ImageTextSnippetDataType30 items into recycler rows: the renderer inflates the type 30
 * layout into an ImageTextViewHolder, which looks up its child views once and wires its click
 * listeners, and bindView then pushes each item's data onto those views. Binding runs in a fixed
 * order: layout config or padding, subtitle and title, right icon and button, image card, row
 * background and border, then the optional top container. The holder keeps the last bound item in
 * snippetData so the button listener reads the current data at click time. Title, subtitle, space
 * and top container are set to visible or gone on every bind, so a recycled row does not keep them
 * from its previous item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.CarouselClickListener
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickRouter
import com.zomato.zimageloader.ZImageLoader

/**
 * Renderer registered for ImageTextSnippetDataType30 through the class passed to the base
 * constructor; the optional interaction listener is handed to every holder it creates.
 */
class ImageTextViewRendererType30(
    val interaction: ImageTextType30RightButtonListener? = null
) : BaseViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>(ImageTextSnippetDataType30::class.java) {

    /**
     * Fills every child view of one row from the item, falling back to dimension and colour
     * resources wherever a field of the item is null.
     */
    override fun bindView(item: RecyclerItemData, holder: RecyclerView.ViewHolder?) {
        // The cast assumes the base class only routes ImageTextSnippetDataType30 items here; the
        // holder cast stays nullable because the holder parameter may be null, in which case
        // nothing past the super call runs.
        val type = item as ImageTextSnippetDataType30
        val typeHolder = holder as ImageTextViewHolder?
        super.bindView(type, typeHolder)
        typeHolder?.run {
            // Stored first so the right button's click lambda, attached once in the holder's init,
            // sees this item rather than the one previously bound to the holder.
            snippetData = type
            val paddingData = type.layoutConfigData
            // rootView here is the child view with id root, while itemView below is the holder's
            // own inflated view; the two names point at different views for the rest of this
            // method.
            val rootView = root
            val itemView = this.rootView

            // A layout config replaces the padding logic entirely and is applied to the inner root
            // view; only without it is horizontal padding set on the outer view.
            paddingData?.let {
                ViewUtils.applyLayoutConfig(rootView, it)
            } ?: run {
                // Only left and right padding are changed, and the current top and bottom padding
                // are kept; horizontalPadding is truncated to Int, so 12.7 becomes 12 px.
                type.horizontalPadding?.let { padding ->
                    itemView.setPadding(padding.toInt(), itemView.paddingTop, padding.toInt(), itemView.paddingBottom)
                } ?: run {
                    // Resets horizontal padding to zero so a recycled row does not keep the
                    // padding of an item that had horizontalPadding.
                    itemView.setPadding(0, itemView.paddingTop, 0, itemView.paddingBottom)
                }
            }

            subtitle?.let { subtitle ->
                val subtitleData = type.subtitleData
                val text = subtitleData?.text
                // Null, empty or whitespace-only text hides the view instead of showing a blank
                // line.
                if (subtitleData != null && text != null && text.isNotBlank()) {
                    ViewUtils.setTextData(subtitle, TextDataFactory.create(24, subtitleData))
                    subtitle.gravity = ViewUtils.getGravityFromAlignment(subtitleData.alignment)
                    subtitle.visibility = View.VISIBLE
                } else {
                    subtitle.visibility = View.GONE
                }
            }

            // Same visibility rule as the subtitle: shown only when the title text has a non-blank
            // value.
            title?.let { title ->
                val titleData = type.titleData
                val text = titleData?.text
                if (titleData != null && text != null && text.isNotBlank()) {
                    ViewUtils.setTextData(title, TextDataFactory.create(24, titleData))
                    title.gravity = ViewUtils.getGravityFromAlignment(titleData.alignment)
                    title.visibility = View.VISIBLE
                } else {
                    title.visibility = View.GONE
                }
            }

            rightIcon?.let {
                ViewUtils.setIconData(it, type.rightIcon)
            }

            rightButton?.let { button ->
                button.setButtonData(type.buttonData, R.dimen.dimen_0)
                // Trimmed icon code of the suffix icon, or null when there is no suffix icon; it
                // is passed to SushiButton.setSuffixIcon below.
                val code = type.buttonData?.suffixIcon?.let {
                    it.getTrimmedCode()
                }
                // The icon size comes from the suffix icon's own font size dimension when there is
                // one, and from the text size dimension for 4 otherwise.
                val defaultSize = button.resources.getDimensionPixelSize(
                    ZTextView.getTextSizeDimen(type.buttonData?.suffixIcon?.let { ViewUtils.getIconFontSizeDimen(it) } ?: 4)
                )
                // Falls back to sushi_black when the suffix icon has no colour or the colour
                // cannot be resolved.
                val color = ViewUtils.getColorFromData(button.context, type.buttonData?.suffixIcon?.color)
                SushiButton.setSuffixIcon(
                    button,
                    code,
                    defaultSize,
                    color?.toInt()
                        ?: ContextCompat.getColor(button.context, R.color.sushi_black)
                )
                // Without font data the button text weight is set to 500.
                type.buttonData?.font?.let { font ->
                    button.setTextFontWeight(ZTextView.getFontWeight(ViewUtils.getTextViewType(font)))
                } ?: run {
                    button.setTextFontWeight(500)
                }

                // True only when the button text is non-null and non-empty; a missing buttonData
                // counts as no text.
                val hasText = type.buttonData?.text?.isNullOrEmpty() == false
                // Text buttons get nano drawable padding and femto padding on all sides; an
                // icon-only button gets femto drawable padding with mini horizontal and micro
                // vertical padding; a button with neither uses the same values as the text case.
                if (hasText) {
                    button.compoundDrawablePadding = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    ViewUtils.setPaddings(
                        button,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto
                    )
                } else {
                    type.buttonData?.suffixIcon?.let {
                        button.compoundDrawablePadding = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        ViewUtils.setPaddings(
                            button,
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_micro
                        )
                    } ?: run {
                        button.compoundDrawablePadding = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                        ViewUtils.setPaddings(
                            button,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto
                        )
                    }
                }
            }

            val imageView = image

            // The plain image styling below also applies when the root view is missing
            type.imageData1?.run {
                // Inside this run block, border refers to imageData1's border; its radius is in dp
                // and converted to px, falling back to sushi_spacing_macro.
                imageCard?.setRadius(
                    border?.radius
                        ?.let {
                            ViewUtils.dpToPxFloat(it)
                        } ?: AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
                )
                imageCard?.cardElevation =
                    (itemView.resources?.getDimension(R.dimen.sushi_spacing_nano)) ?: 0f
                // The first border colour, if any, becomes the card background, otherwise white.
                imageCard?.setCardBackgroundColor(
                    ViewUtils.getColorFromData(itemView.context, ListUtils.getItemAt(0, border?.colors))?.toInt()
                        ?: ContextCompat.getColor(imageCard.context, R.color.sushi_white)
                )
                // Sizing happens before loading so the image view has its final layout params when
                // the load starts.
                imageView?.let {
                    type.imageData1?.let { cardImageData ->
                        setImageSize(it, type, cardImageData)
                        ZImageLoader.loadImage(it, cardImageData.url, null)
                    }
                }
                // Despite the name this is the border width in px; it becomes the image's margin
                // inside the card, so the card background shows as a border of that width.
                val cornerRadius = border?.width?.let { ViewUtils.dpToPx(it) }
                // Margin used when the border has no width, for example sushi_spacing_micro on all
                // four sides.
                val default = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                imageCard.setMarginsRes(
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_nano
                )
                imageView?.let {
                    ViewUtils.setMargins(
                        it,
                        cornerRadius?.toInt() ?: default,
                        cornerRadius?.toInt() ?: default,
                        cornerRadius?.toInt() ?: default,
                        cornerRadius?.toInt() ?: default
                    )
                }
                // Inner root padding for this path: femto on the sides, pico on top and bottom.
                rootView?.setPadding(
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                )
            } ?: run {
                // No default radius on this path: a missing border radius leaves the card corners
                // square.
                imageCard?.setRadius(
                    type.imageData?.run { border?.radius?.let { ViewUtils.dpToPxFloat(it) } } ?: 0f)
                imageCard?.cardElevation =
                    (itemView.resources?.getDimension(R.dimen.sushi_spacing_femto)) ?: 0f
                // Without a border colour the card is transparent rather than white.
                imageCard?.setCardBackgroundColor(
                    ViewUtils.getColorFromData(
                        itemView.context,
                        ListUtils.getItemAt(0, type.imageData?.border?.colors)
                    )?.toInt()
                        ?: ContextCompat.getColor(imageCard.context, R.color.color_transparent)
                )
                imageView?.let {
                    type.imageData?.let { imageData ->
                        setImageSize(it, type, imageData)
                        ZImageLoader.loadImage(imageView, imageData.url, null)
                    }
                }

                // Border width in px, as on the imageData1 path, but with pico instead of micro as
                // the fallback margin.
                val cornerRadius = type.imageData?.border?.width?.let { ViewUtils.dpToPx(it) }
                val default = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                imageCard.setMarginsRes(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )

                imageView?.let {
                    ViewUtils.setMargins(
                        it,
                        cornerRadius?.toInt() ?: default,
                        cornerRadius?.toInt() ?: default,
                        cornerRadius?.toInt() ?: default,
                        cornerRadius?.toInt() ?: default
                    )
                }
                // This path uses macro top and bottom padding on the inner root instead of pico.
                rootView?.setPadding(
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                )
            }

            // Null when the item has no bgColor or it cannot be resolved; the branches below
            // handle that differently.
            val bgColor = itemView.context?.let {
                ViewUtils.getColorFromData(
                    it,
                    type.bgColor
                )?.toInt()
            }

            val borderColor = type.borderColor

            // A border colour switches the row to a rounded, stroked and raised background;
            // without one the row is flat with a plain colour or no background.
            if (borderColor != null) {
                itemView.apply {
                    // All eight values use the holder's cornerRadius, so every corner of the row
                    // is rounded equally; missing colours fall back to white fill and grey_200
                    // stroke.
                    ViewUtils.setRoundedBackground(
                        this,
                        bgColor ?: context.resources.getColor(R.color.sushi_white),
                        floatArrayOf(
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius
                        ),
                        ViewUtils.getColorFromData(
                            context,
                            borderColor
                        )?.toInt()
                            ?: context.resources.getColor(R.color.sushi_grey_200),
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
                    )
                    elevation = resources.getDimension(R.dimen.elevation_micro)
                }
            } else {
                bgColor?.let { color ->
                    itemView.run {
                        setBackgroundColor(color)
                    }
                } ?: run {
                    // Clears the background so a recycled row does not keep the rounded border of
                    // an earlier item.
                    itemView.background = null
                }

                itemView.apply {
                    // Elevation is reset as well, since only the bordered case sets it.
                    elevation = 0f
                }
            }

            space?.apply {
                // The spacer is shown only when both a top container and a title are present.
                visibility = if (type.topContainer == null || type.titleData == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            val topContainerData = type.topContainer

            if (topContainerData != null) {
                container?.visibility = View.VISIBLE
                container?.let {
                    // Only the middle two radius pairs are rounded and the first and last pairs
                    // are zero, so the container is rounded on one side only; grey_200 is the
                    // fallback colour.
                    ViewUtils.setRoundedBackground(
                        it,
                        ViewUtils.getColorFromData(
                            itemView.context,
                            topContainerData.bgColor
                        )?.toInt()
                            ?: itemView.context.resources.getColor(R.color.sushi_grey_200),
                        floatArrayOf(
                            0f, 0f,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            0f, 0f
                        )
                    )
                }
                containerTitle?.apply {
                    ViewUtils.setTextData(
                        this,
                        TextDataFactory.create(34, topContainerData.titleData)
                    )
                }

                // The container subtitle is forced to sushi_grey_500 through colorResId.
                containerSubtitle?.run {
                    ViewUtils.setTextData(
                        this,
                        TextDataFactory.create(
                            20,
                            topContainerData.subtitleData,
                            colorResId = R.color.sushi_grey_500
                        )
                    )
                }
            } else {
                // Without a top container the inner root is stretched to match_parent width; the
                // layout param object is reassigned so the change is applied.
                container?.visibility = View.GONE
                val params = rootView?.layoutParams
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                rootView?.layoutParams = params
            }
        }
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
     * renderer's interaction listener is passed into each holder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ImageTextViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_image_text_snippet_type_30, parent, false),
            interaction
        )
    }

    /**
     * Looks up every child view once at construction; each lookup may return null when the layout
     * lacks that id, which is why bindView reaches them through safe calls.
     */
    class ImageTextViewHolder(
        view: View,
        val interaction: ImageTextType30RightButtonListener? = null
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The item last bound; written at the start of bindView and read lazily by the button
         * click lambda.
         */
        var snippetData: ImageTextSnippetDataType30? = null
        val rootView = view
        val image = view.findViewById<ZRoundedImageView>(R.id.image)
        val imageCard = view.findViewById<CardView>(R.id.imageCard)
        val subtitle = view.findViewById<ZTextView>(R.id.subtitle)
        val title = view.findViewById<ZTextView>(R.id.title)
        val rightIcon = view.findViewById<ZIconFontTextView>(R.id.rightIcon)
        val container = view.findViewById<View>(R.id.container)
        val space = view.findViewById<View>(R.id.space)
        val root = view.findViewById<View>(R.id.root)
        val containerTitle = view.findViewById<ZTextView>(R.id.container_title)
        val containerSubtitle = view.findViewById<ZTextView>(R.id.container_subtitle)
        val rightButton = view.findViewById<ZButton>(R.id.right_button)
        /**
         * Fallback image width and height, in px, when neither the item nor the image data gives a
         * size.
         */
        val defaultSize = view.context.resources.getDimensionPixelSize(R.dimen.size_32)
        /**
         * Radius in px used for the row's rounded background and the top container's rounded side.
         */
        val cornerRadius = view.resources.getDimension(R.dimen.sushi_corner_radius)

        init {
            // The whole row gets one click listener at construction, not one per bind.
            view.setOnClickListener(CarouselClickListener(this, 24))
            rightButton?.let {
                // The button data is supplied as a lambda so each click uses the item bound at
                // that moment without attaching the listener again.
                ViewUtils.setButtonClickListener(it, { snippetData?.buttonData }, SnippetClickRouter(this@ImageTextViewHolder, 19))
            }
        }

        /**
         * Picks the image size, shrinks it by the border width on each side, and sets the corner
         * radii.
         */
        fun setImageSize(view: ZRoundedImageView, type: ImageTextSnippetDataType30, imageData: ImageData2) {
            var width: Int
            var height: Int
            val widthOfImage = type.imageWidth
            val heightOfImage = type.imageHeight

            // Priority: item-level imageWidth and imageHeight as given, then image width and
            // height converted from dp, then one side plus aspect ratio, then defaultSize for
            // both.
            if (widthOfImage != null && heightOfImage != null) {
                width = widthOfImage
                height = heightOfImage ?: defaultSize
            } else if (imageData.width != null && imageData.height != null) {
                height = imageData.height?.let {
                    ViewUtils.dpToPx(it)
                } ?: defaultSize
                width = imageData.width?.let {
                    ViewUtils.dpToPx(it)
                } ?: defaultSize
            } else {
                // In the aspect ratio cases the known side is used as given, without dp
                // conversion; for example height 60 with ratio 1.5 gives width 90, and width 90
                // with ratio 1.5 gives height 60.
                if (imageData.aspectRatio != null && imageData.height != null) {
                    height = imageData.height ?: defaultSize
                    width = (height * (imageData.aspectRatio?.toFloat() ?: 1f)).toInt()
                } else if (imageData.aspectRatio != null && imageData.width != null) {
                    width = imageData.width ?: defaultSize
                    height = (width / (imageData.aspectRatio?.toFloat() ?: 1f)).toInt()

                } else {
                    height = defaultSize
                    width = defaultSize
                }
            }

            // Border width in px, or null when there is no border or width.
            val cornerWidth = imageData.border?.let {
                it.width?.let {
                    ViewUtils.dpToPx(
                        it
                    )
                }
            }

            // offset for image to fill into border
            val radius = imageData.border?.let {
                // Border radius in px minus the border width; for example a 24 px radius with a 6
                // px border gives 18.
                it.radius?.let {
                    ViewUtils.dpToPxFloat(it) - (cornerWidth ?: 0)
                }
            }
            val cornerOffset = cornerWidth ?: 0

            // Removes the border on both sides; for example 120 x 120 px with a 6 px border
            // becomes 108 x 108.
            width -= cornerOffset * 2
            height -= cornerOffset * 2

            // Layout params are replaced only when the size changed, which avoids a new layout
            // pass on a rebind at the same size.
            if (view.layoutParams.width != width || view.layoutParams.height != height) {
                view.layoutParams = FrameLayout.LayoutParams(width, height).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            // Without a border radius the first, second and fourth values fall back to 0, macro
            // and 0; the third value is half the width for a square image, for example 54 for 108
            // x 108, and macro otherwise.
            ViewUtils.setImageCornerRadii(
                imageData,
                view,
                radius?.toFloat() ?: view.resources.getDimension(R.dimen.dimen_0),
                radius?.toFloat() ?: view.resources.getDimension(R.dimen.sushi_spacing_macro),
                if (height == width) (width / 2).toFloat() else view.resources.getDimension(R.dimen.sushi_spacing_macro),
                radius?.toFloat() ?: view.resources.getDimension(R.dimen.dimen_0)
            )
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
