/*
 * Renders a card snippet with a rounded main image, title and subtitle rows, rating, stepper,
 * tags, a toggle button and optional image-tag containers, filled from ImageTextV2Type70Data. The
 * constructor inflates the layout into this ConstraintLayout, looks up the child views and
 * installs an image-load listener; setData then binds each child from the data and stores it in
 * currentData. The listener and setImageTagContainer read currentData rather than taking the data
 * as a parameter, so setData must assign it before loading the image or building the containers.
 * Up to four ImageBottomContainerView children are created lazily, constrained at creation, and
 * afterwards only shown, hidden or rebound. Clicks, stepper and toggle events, and the viewed
 * event on attach go to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.analytics.r
import androidx.palette.graphics.Palette

import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.bumptech.glide.Glide
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.interfaces.MetadataItemViewedListener
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.helper.ItemViewCreator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.applyImageBorder
import com.zomato.ui.lib.utils.setDefaultGradientBackground
import com.zomato.zimageloader.ZImageLoader

class ImageTextType70View @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
  val interaction: ImageTextType70Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ImageTextV2Type70Data> {

    /**
     * Pixel size of sushi_spacing_base, used as the default corner radius for the image, both
     * gradient overlays and the top title.
     */
    val dp12 = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)

    private val menuRating: ZMenuRating
    private val ratingCount: ZTextView
    private val stepper: ZStepper
    private val gradientView: View
    internal val image: ZRoundedImageView
    private val imageTag: ZImageTagView
    private val topImageTag: ZImageTagView
    private val topTag: ZTag
    private val ratingContainer: LinearLayout
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val subtitle5: ZTextView
    private val subtitle6: ZTextView
    val stepperHelper: StepperHelper
    private val topTitle: ZTextView
    private val textTagsContainer: FlexboxLayout
    private val title: ZTextView
    private val titleBgGradient: FrameLayout
    internal val bottomGradientView: View
    private val ratingSnippet: RatingSnippetItem
    private val topRightAction: ZButton
    private val topRightActionContainer: LinearLayout
    private val iftvEnd: ZIconFontTextView
    private val subtitle2AndStepperContainer: LinearLayout
    private val topLeftImage: ZRoundedImageView
    private val topLeftImageContainer: CardView

    var helper: ResCardHelper? = null

    /**
     * Set by setData. The image-load listener reads it later, when a load finishes, to decide
     * whether the bottom gradient is shown.
     */
    var currentData: ImageTextV2Type70Data? = null
    /**
     * Only the newer-API load path in setData uses this listener. On that path it replaces the
     * gradient placeholder with the loaded bitmap.
     */
    var imageLoadListener: ZImageLoader.ImageLoadingListener? = null
    /**
     * The four containers below stay null until bound data first needs them. After that the same
     * instances are reused and only their visibility and data change.
     */
    private var imageTagTopContainer1: ImageBottomContainerView? = null
    private var imageTagTopContainer2: ImageBottomContainerView? = null
    private var bottomContainer1: ImageBottomContainerView? = null
    private var bottomContainer2: ImageBottomContainerView? = null

    /**
     * One colour set of three whites, two themeColor500 values and one themeColor400 value.
     * setData passes it for all three colour arguments of the stepper binding.
     */
    private val stepperColors = ZStepperV2.ColorConfig(
      context.resources.getColor(R.color.sushi_white),
      context.resources.getColor(R.color.sushi_white),
      context.resources.getColor(R.color.sushi_white),
      ThemeUtils.getThemeColor(R.attr.themeColor500, context),
      ThemeUtils.getThemeColor(R.attr.themeColor500, context),
      ThemeUtils.getThemeColor(R.attr.themeColor400, context)
    )

    init {
        // Attaching to this view makes the layout's children direct children of this
        // ConstraintLayout. The findViewById lookups and the later ConstraintSet.clone(this) calls
        // depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_70, this, true)

        stepperHelper = StepperHelper(this)

        findViewById<ZTextView>(R.id.added_view)
        topTitle = findViewById(R.id.topTitle)
        textTagsContainer = findViewById(R.id.text_tags_container)
        title = findViewById(R.id.title)
        titleBgGradient = findViewById(R.id.title_bg_gradient)
        bottomGradientView = findViewById(R.id.bottom_gradient_view)
        stepper = findViewById(R.id.dish_stepper)
        gradientView = findViewById(R.id.gradient_view)
        image = findViewById(R.id.image)
        imageTag = findViewById(R.id.image_tag)
        topImageTag = findViewById(R.id.top_image_tag)
        topTag = findViewById(R.id.top_tag)
        subtitle1 = findViewById(R.id.subtile1)
        subtitle2 = findViewById(R.id.subtile2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle6 = findViewById(R.id.subtitle6)
        ratingContainer = findViewById(R.id.rating_container)
        menuRating = findViewById(R.id.dish_rating_average)
        ratingCount = findViewById(R.id.dish_rating_count)
        ratingSnippet = findViewById(R.id.rating_snippet)
        topRightAction = findViewById(R.id.top_right_action)
        topRightActionContainer = findViewById(R.id.top_right_action_container)
        iftvEnd = findViewById(R.id.iftv_end)
        subtitle2AndStepperContainer = findViewById(R.id.subtitle2_and_stepper_container)
        topLeftImage = findViewById(R.id.top_left_image)
        topLeftImageContainer = findViewById(R.id.top_left_image_container)

        // Default click handler. setData replaces it, or clears it to null, on every bind.
        setOnClickListener(ImageTextType70ClickListener(0))

        // White fill, zero radius and a white stroke of sushi_stoke_width_small behind the toggle
        // button container.
        ViewUtils2.setRoundedBackground(
          topRightActionContainer,
          ContextCompat.getColor(context, R.color.sushi_white),
          0f,
          ContextCompat.getColor(context, R.color.sushi_white),
          resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small))

      // Lets children such as the added image-tag containers draw past this view's bounds.
      clipChildren = false

        ViewUtils2.setCornerRadius(dp12.toFloat(), DEFAULT_VALUE, image)
        ViewUtils2.setCornerRadius(dp12.toFloat(), DEFAULT_VALUE, bottomGradientView)
        ViewUtils2.setCornerRadius(dp12.toFloat(), DEFAULT_VALUE, gradientView)

        // The property initializer has already run, so the listener is still null here and this
        // block runs once per instance.
        if (imageLoadListener == null) {
            image.setImageBitmap(null)
            imageLoadListener = object : ZImageLoader.ImageLoadingListener {
              // Runs when a load on the newer-API path finishes: it hides the placeholder gradient
              // and shows the bitmap. The bottom gradient appears only when the current data has
              // showToggle == true.
              override fun onLoadingComplete(imageUri: View, loadedImage: Bitmap) {
                gradientView.visibility = View.GONE
                image.setImageBitmap(loadedImage)
                if (currentData?.showToggle == true) {
                  bottomGradientView.visibility = View.VISIBLE
                  // The palette path runs when dimensions is null.
                  if (currentData?.dimensions?.let {
                      // When dimensions is present, it is passed to setDefaultGradientBackground
                      // to style the bottom gradient.
                      setDefaultGradientBackground(
                        bottomGradientView,
                        it
                      )
                    } == null) {
                    // No gradient colours given, so derive them from the loaded bitmap
                    val paletteBuilder = Palette.Builder(loadedImage)
                    // Generates the palette from the bitmap that just loaded. The argument is
                    // built from this view and its context.
                    paletteBuilder.generate(
                      r(
                        26,
                        context,
                        this@ImageTextType70View
                      )
                    )
                  }
                } else {
                  // Hides the gradient that may be left over from an earlier item when the new
                  // data does not ask for the toggle.
                  bottomGradientView.visibility = View.GONE
                }
              }

                override fun onLoadingStarted(imageUri: View) {}

                override fun onLoadingFailed(imageUri: View, failReason: Exception, errors: List<Throwable>) {}
            }
        }
    }

    /**
     * holds logic to set different image tag containers
     */
    private fun setImageTagContainer(itemData: ImageTextV2Type70Data) {
        // Left containers: item 0 goes under topTitle and item 1 under item 0. A null container, a
        // null item list or an empty item list hides both left containers.
        itemData.leftBottomContainer?.let { item ->
            if (!item.items.isNullOrEmpty()) {
                (ListUtils2.getOrNull(0, item.items))?.let { item1 ->
                    if (imageTagTopContainer1 == null) {
                        // Each container is built only on first need, given a fixed id and added
                        // to this view before the ConstraintSet is applied, because applyTo only
                        // constrains children that are already present.
                        ImageBottomContainerView(context).apply {
                            imageTagTopContainer1 = this
                            imageTagTopContainer1?.id = R.id.image_tag_top_container_1
                        }.also { addContainerView(it) }
                        // clone copies the constraints of every current child so that applyTo
                        // keeps them. Only the new container's START and TOP links are added.
                        ConstraintSet().apply {
                            clone(this@ImageTextType70View)
                            connect(
                                R.id.image_tag_top_container_1,
                                ConstraintSet.START,
                                this@ImageTextType70View.id,
                                ConstraintSet.START,
                                0
                            )
                            connect(
                                R.id.image_tag_top_container_1,
                                ConstraintSet.TOP,
                                R.id.topTitle,
                                ConstraintSet.BOTTOM,
                                resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            )
                            applyTo(this@ImageTextType70View)
                        }
                    }
                    // Reached on every bind that has item 0, whether or not the container was just
                    // created, so a container hidden by an earlier bind is shown again.
                    imageTagTopContainer1?.visibility = View.VISIBLE
                    imageTagTopContainer1?.setData(item1) ?: run {
                        imageTagTopContainer1?.visibility = View.GONE
                    }
                } ?: run {
                    // No item 0: the container is hidden if it exists, and nothing is created.
                    imageTagTopContainer1?.visibility = View.GONE
                }
                (ListUtils2.getOrNull(1, item.items))?.let { item2 ->
                    if (imageTagTopContainer2 == null) {
                        ImageBottomContainerView(context).apply {
                            imageTagTopContainer2 = this
                            imageTagTopContainer2?.id = R.id.image_tag_top_container_2
                        }.also { addContainerView(it) }
                        ConstraintSet().apply {
                            clone(this@ImageTextType70View)
                            connect(
                                R.id.image_tag_top_container_2,
                                ConstraintSet.START,
                                this@ImageTextType70View.id,
                                ConstraintSet.START,
                                0
                            )
                            // Stacks the second container below the first with sushi_spacing_macro
                            // spacing. It references image_tag_top_container_1 by id.
                            connect(
                                R.id.image_tag_top_container_2,
                                ConstraintSet.TOP,
                                R.id.image_tag_top_container_1,
                                ConstraintSet.BOTTOM,
                                resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                            )
                            applyTo(this@ImageTextType70View)
                        }
                    }
                    imageTagTopContainer2?.visibility = View.VISIBLE
                    imageTagTopContainer2?.setData(item2) ?: run {
                        imageTagTopContainer2?.visibility = View.GONE
                    }
                } ?: run {
                    imageTagTopContainer2?.visibility = View.GONE
                }
            } else {
                imageTagTopContainer1?.visibility = View.GONE
                imageTagTopContainer2?.visibility = View.GONE
            }
        } ?: run {
            imageTagTopContainer1?.visibility = View.GONE
            imageTagTopContainer2?.visibility = View.GONE
        }
        // right containers
        itemData.rightBottomContainer?.let { item ->
            if (!item.items.isNullOrEmpty()) {
                (ListUtils2.getOrNull(0, item.items))?.let { item1 ->
                    if (bottomContainer1 == null) {
                        ImageBottomContainerView(context).apply {
                            bottomContainer1 = this
                            bottomContainer1?.id = R.id.bottomContainer1
                        }.also { addContainerView(it) }
                        ConstraintSet().apply {
                            clone(this@ImageTextType70View)
                            connect(
                                R.id.bottomContainer1,
                                ConstraintSet.START,
                                this@ImageTextType70View.id,
                                ConstraintSet.START,
                                0
                            )
                            // Reads currentData, which setData has already set to the same object
                            // as itemData. The anchor is chosen only when bottomContainer1 is
                            // first created. If two items exist at that point, it is pinned above
                            // bottomContainer2; otherwise it sits 16 dimen above the rating row.
                            // Later binds never re-anchor it.
                            val bottom2 = currentData?.rightBottomContainer?.items?.let {
                                ListUtils2.getOrNull(1,
                                    it
                                )
                            }
                            if (bottom2 != null) {
                                connect(
                                    R.id.bottomContainer1,
                                    ConstraintSet.BOTTOM,
                                    R.id.bottomContainer2,
                                    ConstraintSet.TOP,
                                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                                )
                            } else {
                                connect(
                                    R.id.bottomContainer1,
                                    ConstraintSet.BOTTOM,
                                    R.id.icon_and_rating_container,
                                    ConstraintSet.TOP,
                                    resources.getDimensionPixelSize(R.dimen.dimen_16)
                                )
                            }
                            applyTo(this@ImageTextType70View)
                        }
                    }
                    bottomContainer1?.visibility = View.VISIBLE
                    // Changes the bound item itself, so the container lays it out right-aligned.
                    // The flag stays set on the data object.
                    item1.rightAligned = true
                    bottomContainer1?.setData(item1) ?: run {
                        bottomContainer1?.visibility = View.GONE
                    }
                } ?: run {
                    bottomContainer1?.visibility = View.GONE
                }

                (ListUtils2.getOrNull(1, item.items))?.let { item2 ->
                    if (bottomContainer2 == null) {
                        ImageBottomContainerView(context).apply {
                            bottomContainer2 = this
                            bottomContainer2?.id = R.id.bottomContainer2
                        }.also { addContainerView(it) }
                        ConstraintSet().apply {
                            clone(this@ImageTextType70View)
                            connect(
                                R.id.bottomContainer2,
                                ConstraintSet.START,
                                this@ImageTextType70View.id,
                                ConstraintSet.START,
                                0
                            )
                            // The lowest right container, placed sushi_spacing_extra above
                            // icon_and_rating_container.
                            connect(
                                R.id.bottomContainer2,
                                ConstraintSet.BOTTOM,
                                R.id.icon_and_rating_container,
                                ConstraintSet.TOP,
                                resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                            )
                            applyTo(this@ImageTextType70View)
                        }
                    }
                    bottomContainer2?.visibility = View.VISIBLE
                    // Same right-alignment change to the data as for item 0.
                    item2.rightAligned = true
                    bottomContainer2?.setData(item2) ?: run {
                        bottomContainer2?.visibility = View.GONE
                    }
                } ?: run {
                    bottomContainer2?.visibility = View.GONE
                }
            } else {
                // A list that is present but empty hides both right containers and creates
                // neither.
                bottomContainer1?.visibility = View.GONE
                bottomContainer2?.visibility = View.GONE
            }
        } ?: run {
            bottomContainer1?.visibility = View.GONE
            bottomContainer2?.visibility = View.GONE
        }
    }

    /**
     * Gives a lazily created container WRAP_CONTENT size and disables its clipping before adding
     * it. The final position comes from the ConstraintSet applied right after the add.
     */
    fun addContainerView(view: ImageBottomContainerView) {
        val containerLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.apply {
            layoutParams = containerLayoutParams
            clipChildren = false
        }
        addView(view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reports the viewed event only when the current data has no trackingDataList. The event
        // fires on every attach, so a view that is recycled and reattached reports again.
        if (currentData?.trackingDataList == null) {
            interaction?.onMetdataInterfaceItemViewed(currentData)
        }
    }

    /**
     * A null argument returns at once and leaves the previous binding and currentData in place.
     */
    override fun setData(data: ImageTextV2Type70Data?) {
        if (data == null) {
            return
        }

        // Must be assigned first: setImageTagContainer, the bottomContainer1 anchor choice and the
        // image-load listener all read currentData.
        currentData = data
        title.gravity = ViewUtils2.getGravityFromAlignment(data.titleData?.alignment)
        ViewUtils2.setTextData(title, currentData?.titleData)

        subtitle1.gravity = ViewUtils2.getGravityFromAlignment(currentData?.subtitleData?.alignment)
        ViewUtils2.bindTextData(subtitle1, currentData?.subtitleData)
        ViewUtils2.setTextData(subtitle2, currentData?.tagData)
        // Four-dimen gap between the text and its compound drawables on subtitle2, and again on
        // subtitle6 below.
        val dp_4 = ViewUtils2.getDimenPx(R.dimen.dimen_4, context)
        subtitle2.compoundDrawablePadding = dp_4
        ViewUtils2.setTextData(subtitle3, currentData?.greyTextData)
        ViewUtils2.bindTextData(subtitle4, currentData?.footerTextData)
        ViewUtils2.setTextData(subtitle5, currentData?.badgeTextData)
        ViewUtils2.setTextData(subtitle6, currentData?.captionData)
        subtitle6.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.dimen_4, context)

        currentData?.backgroundGradient?.let {
            // Falls back to LEFT_RIGHT when the data's gradient has no orientation that ViewUtils2
            // can resolve.
            var o = ViewUtils2.getGradientOrientation(it)
            if (o == null) {
                o = GradientDrawable.Orientation.LEFT_RIGHT
            }
            titleBgGradient.background =
                it.getGradientDrawable(
                    context,
                    o)
        } ?: run {
            titleBgGradient.background = null
        }

        // The title's gradient strip is shown whenever titleData is present, even when no
        // backgroundGradient was given.
        currentData?.titleData?.let {
            titleBgGradient.visibility = View.VISIBLE
        } ?: run {
            titleBgGradient.visibility = View.GONE
        }

        val topContainerBgColor = currentData?.topContainer?.bgColor
        if (topContainerBgColor != null) {
            val topContainerBg = ViewUtils2.getColorFromData(context, topContainerBgColor) ?: ContextCompat.getColor(context, R.color.sushi_purple_400)
            ViewUtils2.setRoundedBackground(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(), topContainerBg, topTitle)
        } else {
            topTitle.background = null
        }

        val topContainerTitle = currentData?.topContainer?.title
        if (topContainerTitle != null) {
            topTitle.visibility = View.VISIBLE
            // The top title text is always drawn in sushi_white, whatever colour the data carries.
            ViewUtils2.setTextData(topTitle, TextDataFactory.create(
                13, topContainerTitle, null, null, null,
                null, null, 0, R.color.sushi_white))
        } else {
            topTitle.visibility = View.GONE
        }

        // Clears any gradient from the previous item so a recycled view shows none until the new
        // image's listener sets one.
        bottomGradientView.background = null

        // A missing aspect ratio falls back to 0.9.
        image.setAspectRatio(currentData?.primaryImage?.aspectRatio ?: 0.9f)

        // With maxItems present the image radius comes from ViewUtils2.dpToPx(maxItems); otherwise
        // it is the sushi_spacing_base size.
        val corners = currentData?.maxItems?.let { ViewUtils2.dpToPx(it) }
            ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)

        // The gradient placeholder shows while the image loads, and the listener hides it once a
        // bitmap arrives.
        gradientView.visibility = View.VISIBLE
        bottomGradientView.visibility = View.GONE

        // On API 24 and below the image loads through Glide into a BitmapScaleTarget bound to this
        // view. This path first writes the card size into this view's layoutParams, so the view
        // must already have layout params when setData runs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            val target = BitmapScaleTarget(this)
            // A missing cardWidth means MATCH_PARENT and a missing cardHeight means WRAP_CONTENT.
            layoutParams.width = currentData?.cardWidth ?: ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = currentData?.cardHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            image.layoutParams.height =
                resources.getDimensionPixelOffset(R.dimen.dimen_0)
            // An empty or null URL clears the image instead of starting a load.
            if (!TextUtils.isEmpty(currentData?.primaryImage?.url)) Glide.with(context).load(currentData?.primaryImage?.url).into(target)
            else image.setImageDrawable(null)
        } else ViewUtils2.loadImage(image,
          currentData?.primaryImage, 0, imageLoadListener,
          ContextCompat.getDrawable(context, R.drawable.img_placeholder)
            )

        image.setCornerRadius(corners.toFloat())
        // Binds extraImage into the top-left image and its card with the size_46 dimen.
        applyImageBorder(
          topLeftImage,
          topLeftImageContainer,
          currentData?.extraImage,
          R.dimen.size_46)

        // An unparseable bgColor leaves the card transparent. The radius here takes maxItems as
        // given, not through dpToPx.
        val back = ViewUtils2.getColorFromData(context, data.bgColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent)
        ViewUtils2.setRoundedBackground(
          (currentData?.maxItems ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context)).toFloat(),
          back,
          this
        )

        // stepperHelper was built with this view and gets the interaction for stepper events. The
        // stepper's visibility after this call feeds the check at the end of setData.
        stepperHelper.bindStepperData(
            currentData,
            ZStepperData.create(currentData?.stepperData),
            interaction,
            stepperColors,
            stepperColors,
            stepperColors
        )

        // A count of 5 shows "5". A count of 0 or below, or a null count, hides the view; 0 still
        // sets the text to "0" and null clears it.
        val ratingCountVisible = if (currentData?.count != null && (currentData?.count ?: 0) > 0)
            View.VISIBLE else View.GONE
        ratingCount.visibility = ratingCountVisible
        ratingCount.text = currentData?.count?.toString()

        // The rating row shows only when ratingData is a BarRatingData with a non-empty
        // ratingItems list. Any other rating type hides it.
        val ratingData: BarRatingData? = currentData?.ratingItem?.ratingData as? BarRatingData
        val starData = ratingData?.ratingItems
        val shouldShowRating = ListUtils2.isNotNullOrEmpty(starData)
        if (shouldShowRating) {
            menuRating.visibility = View.VISIBLE
            ratingContainer.visibility = View.VISIBLE
            menuRating.setRatingData(ratingData)
        } else {
            menuRating.visibility = View.GONE
            ratingContainer.visibility = View.GONE
        }

        // The secondary rating snippet is shown and bound only when secondaryRatingItem is
        // present.
        currentData?.secondaryRatingItem?.also {
            ratingSnippet.apply {
                visibility = View.VISIBLE
                setRatingSnippetItem(it)
            }
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }

        val tagItems = currentData?.items
        if (!tagItems.isNullOrEmpty()) {
            textTagsContainer.visibility = View.VISIBLE
            // Tags without a font of their own get the default medium font
            tagItems.forEach { item ->
                val tagText = item?.tagText ?: return@forEach
                tagText.font = tagText.font ?: FontData("medium", "100")
            }
            ItemViewCreator.addTagViews(
                textTagsContainer,
                tagItems,
                2
            )
        } else {
            textTagsContainer.visibility = View.GONE
        }

        val snippetDimen16DP = ViewUtils2.getDimenPx(R.dimen.dimen_16, context)
        val snippetDimen18DP = ViewUtils2.getDimenPx(R.dimen.dimen_18, context)

        // The secondary image tag is bound at 16 dimen in both directions, even when
        // secondaryImage is null.
        ZImageTagView.bind(
          imageTag,
          TagData(image = currentData?.secondaryImage),
          snippetDimen16DP,
          snippetDimen16DP)

      // The tertiary tag is bound at 18 dimen and shown only when tertiaryImage is present.
      val topImageTagVisibility = currentData?.tertiaryImage?.let {
        ZImageTagView.bind(topImageTag, TagData(image = it), snippetDimen18DP, snippetDimen18DP)
        View.VISIBLE
      } ?: View.GONE
      topImageTag.visibility = topImageTagVisibility

        // footerItem supplies both the tag's content and its colour or gradient background.
        ZTag.setTagData(
            topTag,
            currentData?.footerItem
        )

        topTag.setBackgroundColorOrGradient(currentData?.footerItem)

        // Runs after currentData is set because the right-side anchor choice inside reads it.
        setImageTagContainer(data)

        currentData?.let {
            if (it.toggleButton != null) {
                topRightActionContainer.visibility = View.VISIBLE
                // ImageTextType70Interaction extends RestaurantInteractionImpl, so this cast
                // yields the interaction whenever one was given.
                ButtonStateHelper.bindToggleButton(
                    topRightAction,
                    it.toggleButton,
                    interaction as? RestaurantInteractionImpl
                )
            } else {
                topRightActionContainer.visibility = View.GONE
            }
        } ?: run {
            topRightActionContainer.visibility = View.GONE
        }

        currentData?.let {
            // With a clickAction the card uses V2ImageTextSnippetType18ClickListener and gains the
            // press scale animator. Without one, both are removed, which also drops the listener
            // installed in the constructor.
            if (currentData?.clickAction != null) {
                setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 18))
                stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            } else {
                setOnClickListener(null)
                stateListAnimator = null
            }
        } ?: run {
            setOnClickListener(null)
            stateListAnimator = null
        }

        ViewUtils2.setIconData(iftvEnd, currentData?.rightIcon)
        // maxItems is used as the radius in pixels for the image and both gradient overlays, with
        // no dpToPx conversion. Without it they return to dp12, so a recycled view does not keep
        // the previous item's radius.
        if (currentData?.maxItems != null) {
            val temp = currentData?.maxItems!!.toFloat()
            ViewUtils2.setCornerRadius(temp, DEFAULT_VALUE, image)
            ViewUtils2.setCornerRadius(temp, DEFAULT_VALUE, bottomGradientView)
            ViewUtils2.setCornerRadius(temp, DEFAULT_VALUE, gradientView)
        } else {
            ViewUtils2.setCornerRadius(dp12.toFloat(), DEFAULT_VALUE, image)
            ViewUtils2.setCornerRadius(dp12.toFloat(), DEFAULT_VALUE, bottomGradientView)
            ViewUtils2.setCornerRadius(dp12.toFloat(), DEFAULT_VALUE, gradientView)
        }

        ViewUtils2.setCornerRadius(dp12.toFloat(), DEFAULT_VALUE, topTitle)

        // Reads the visibility left by the text and stepper bindings above, so this check must
        // stay after them. The row hides only when subtitle5, subtitle2 and the stepper are all
        // GONE.
        if (subtitle5.visibility == View.GONE && subtitle2.visibility == View.GONE && stepper.visibility == View.GONE) {
            subtitle2AndStepperContainer.visibility = View.GONE
        } else {
            subtitle2AndStepperContainer.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Passed as the second argument to every ViewUtils2.setCornerRadius call in this view.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * One interface covers restaurant actions, such as the toggle button and stepper, together
     * with the viewed-item event sent from onAttachedToWindow.
     */
    interface ImageTextType70Interaction : RestaurantInteractionImpl, MetadataItemViewedListener {
        fun onV2ImageTextSnippetType70Clicked(data: ImageTextV2Type70Data)
    }
}
