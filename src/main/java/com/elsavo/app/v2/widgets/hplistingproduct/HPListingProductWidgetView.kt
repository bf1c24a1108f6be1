/*
 * Renders one product row of a listing as a ConstraintLayout that inflates its item layout once
 * and fills it from an HPListingProductWidgetConfig and its ProductV2 on each bind. bind first
 * switches between the shimmer and the content, then styles the card by productType and fills the
 * badges, flipper, prices, offer tags and CTAs. It also wires click listeners that report back
 * through the config's viewModel.handleAction with string action keys. Quantity changes come from
 * the stepper's counterUpdate callback or from the JSON payload of the primary CTA, and both send
 * a copy of the config carrying the new selectedQuantity and an Initial status. updateAttributes
 * is public and rebuilds the attribute rows; bind calls it with fireImpression set to false.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.ui.viewrenderers.ActionClickListener2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ProductListingItemBinding
import com.elsavo.app.databinding.ViewIconTextViewWithUnderlineBinding
import com.elsavo.app.hpuikit.ClickDispatcher
import com.elsavo.app.hpuikit.DispatchClickListener
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.login.ActionClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ViewClickDispatcher
import com.elsavo.app.v2.productdetails.MultiTypeClickListener
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.wallet.WalletActionClickListener
import com.elsavo.app.v2.wallet.WalletClickListener
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.GsonHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * bind may run many times on one instance, and nothing else resets the inflated views between
 * calls. For that reason most sections set both their visible and their hidden state. Any view a
 * branch leaves untouched keeps the value from the previous bind.
 */
class HPListingProductWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget {
    /**
     * The layout is inflated without being attached to this view. The init block reads binding
     * straight away, so inflation happens during construction, and the root is then added by hand.
     */
    private val bindingDelegate = lazy { ProductListingItemBinding.inflate(LayoutInflater.from(context), this, false) }
    private val binding: ProductListingItemBinding by bindingDelegate

    init {
        // The row takes the full width of its parent and gets its height from its content.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    /**
     * Shapes the card from productType. PARENT rows get top padding and round only their top
     * corners. CHILD rows get bottom padding and round only their bottom corners. Any other value,
     * including null, gets padding on both ends and square corners. The method also shows or hides
     * the card header image and title.
     */
    private fun setParentCardBackground(product: ProductV2) {
        val binding = this.binding
        val rPadding = DimensionUtils.dpToPxInt(8f)
        val lPadding = DimensionUtils.dpToPxInt(8f)

        // The outer padding always has 8dp on both sides. For example, PARENT gives a top of 6dp
        // and a bottom of 0, CHILD gives 0 and 6dp, and any other type gives 6dp at both ends.
        when (product.productType) {
            "PARENT" -> {
                binding.rootCl.setPadding(
                    rPadding,
                    DimensionUtils.dpToPxInt(6f),
                    lPadding,
                    DimensionUtils.dpToPxInt(0f)
                )
            }
            "CHILD" -> {
                binding.rootCl.setPadding(
                    rPadding,
                    DimensionUtils.dpToPxInt(0f),
                    lPadding,
                    DimensionUtils.dpToPxInt(6f)
                )
            }
            else -> {
                binding.rootCl.setPadding(
                    rPadding,
                    DimensionUtils.dpToPxInt(6f),
                    lPadding,
                    DimensionUtils.dpToPxInt(6f)
                )
            }
        }

        // The inner padding mirrors the outer one. PARENT leaves 12dp at the bottom, CHILD leaves
        // 12dp at the top, and other types get no inner padding at all.
        when (product.productType) {
            "PARENT" -> {
                binding.parentCl.setPadding(
                    DimensionUtils.dpToPxInt(4f),
                    DimensionUtils.dpToPxInt(4f),
                    DimensionUtils.dpToPxInt(4f),
                    DimensionUtils.dpToPxInt(12f),
                )
            }
            "CHILD" -> {
                binding.parentCl.setPadding(
                    DimensionUtils.dpToPxInt(4f),
                    DimensionUtils.dpToPxInt(12f),
                    DimensionUtils.dpToPxInt(4f),
                    DimensionUtils.dpToPxInt(4f)
                )
            }
            else -> {
                binding.parentCl.setPadding(
                    DimensionUtils.dpToPxInt(0f),
                    DimensionUtils.dpToPxInt(0f),
                    DimensionUtils.dpToPxInt(0f),
                    DimensionUtils.dpToPxInt(0f)
                )
            }
        }

        // A missing backgroundColor falls back to the transparent colour resource, turned into a
        // hex string to match the string form that setRoundedBackground is given here.
        val bgColor = product.backgroundColor ?: ViewUtils2.colorToHex(ContextCompat.getColor(context, R.color.hp_color_transparent))
        // The four radii follow one rule: 24dp on the top corners for PARENT, 24dp on the bottom
        // corners for CHILD, and 0 everywhere else.
        val clTLRadius = when (product.productType) {
            "PARENT" -> {
                DimensionUtils.dpToPx(24f)
            }
            "CHILD" -> {
                DimensionUtils.dpToPx(0f)
            }
            else -> {
                DimensionUtils.dpToPx(0f)
            }
        }

        val clTRRadius = when (product.productType) {
            "PARENT" -> {
                DimensionUtils.dpToPx(24f)
            }
            "CHILD" -> {
                DimensionUtils.dpToPx(0f)
            }
            else -> {
                DimensionUtils.dpToPx(0f)
            }
        }

        val clBLRadius = when (product.productType) {
            "PARENT" -> {
                DimensionUtils.dpToPx(0f)
            }
            "CHILD" -> {
                DimensionUtils.dpToPx(24f)
            }
            else -> {
                DimensionUtils.dpToPx(0f)
            }
        }

        val clBRRadius = when (product.productType) {
            "PARENT" -> {
                DimensionUtils.dpToPx(0f)
            }
            "CHILD" -> {
                DimensionUtils.dpToPx(24f)
            }
            else -> {
                DimensionUtils.dpToPx(0f)
            }
        }

        ViewUtils2.setRoundedBackground(
            binding.parentCl,
            bgColor,
            rTl = clTLRadius,
            rTr = clTRRadius,
            rBl = clBLRadius,
            rBr = clBRRadius
        )

        val cardHeaderInfo = product.cardHeaderInfo
        val cardHeaderTextHitv = binding.cardHeaderTextHitv
        val cardHeaderHpImageView = binding.cardHeaderBgHpiv

        // With no cardHeaderInfo, both header views are hidden. Otherwise the image and the title
        // each show only when their own value is non-blank.
        if (cardHeaderInfo != null) {
            Glide.with(context).load(cardHeaderInfo.imageUrl).into(cardHeaderHpImageView)

            cardHeaderHpImageView.visibility = ViewUtils2.toVisibility(!cardHeaderInfo.imageUrl.isNullOrBlank())

            HPIconTextView.applyFields(
                cardHeaderTextHitv,
                text = cardHeaderInfo.title,
                startAligned = true,
                visible = !cardHeaderInfo.title.isNullOrBlank()
            )
        } else {
            cardHeaderHpImageView.visibility = View.GONE
            cardHeaderTextHitv.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the attribute rows from productAttribute. When productAttribute is null, the
     * container is hidden and nothing is tracked. fireImpression decides whether the tracking
     * params of the chosen variant are sent as well.
     */
    fun updateAttributes(product: ProductV2, fireImpression: Boolean) {
        val binding = this.binding
        product.productAttribute?.let {
            binding.containerAttribute.visibility = View.VISIBLE
            // Old rows are cleared first, so repeated calls replace the rows instead of adding to
            // them.
            binding.containerAttribute.removeAllViews()

            // The expanded items are used only when expanded is exactly true. Both false and null
            // fall back to collapsedData, and a null list adds no rows but still leaves the
            // container visible.
            val listOfItems = if (it.expanded == true) it.expandedData?.items else it.collapsedData?.items

            listOfItems?.forEach { item ->
                val colorData = ColorData(item.color?.color, item.color?.secondaryColor)
                // Every row uses the item's font family with the weight fixed to "200".
                val fontData = FontData(item.font?.family, "200")
                // Icons are copied through a JSON round trip so that resizing them leaves the source data untouched
                val leftIcon = item.leftIcon?.let {
                    try {
                        // If the copy fails, the icon becomes null and the row is drawn without
                        // that icon. Only a successful copy gets the 14dp size.
                        GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(it), IconData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }?.apply { size = DimensionUtils.dpToPxInt(14f) }
                val rightIcon = item.rightIcon?.let {
                    try {
                        GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(it), IconData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }?.apply { size = DimensionUtils.dpToPxInt(14f) }
                // Each item becomes one wrap-content ZTextView with 2dp of top padding, and rows
                // are added in list order.
                val textData = TextData(text = item.text, color = colorData, font = fontData, suffixIcon = rightIcon, prefixIcon = leftIcon)

                val view = ZTextView(binding.containerAttribute.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(0, DimensionUtils.dpToPxInt(2f), 0, 0)
                    AtomicViewUtils.setTextData(this, TextDataFactory.create(11, textData))
                }

                binding.containerAttribute.addView(view)
            }

            if (fireImpression) {
                // The tracking params come from the same expanded or collapsed variant that
                // supplied the rows. The event is sent only when the params serialise to non-blank
                // JSON.
                val trackingParams = if (product.productAttribute?.expanded == true) product.productAttribute?.expandedData?.trackingParams else product.productAttribute?.collapsedData?.trackingParams
                trackingParams?.let {
                    val json = JsonUtils.toJson(it)
                    if (!json.isNullOrBlank()) { AnalyticsTracker.trackFromJson(json) }
                }
            }
        } ?: run { binding.containerAttribute.visibility = View.GONE }

    }

    /**
     * Fills the whole row from the config. If isShimmer is set or product is null, only the
     * shimmer or content toggle and the clickView listener are applied, and the content views keep
     * what the previous bind put there.
     */
    override fun bind(config: HPWidgetConfig) {
        // The cast throws if a different config type is passed in, so this view must only be bound
        // with HPListingProductWidgetConfig.
        val data = config as HPListingProductWidgetConfig
        val binding = this.binding
        val product = data.product

        if (data.isShimmer) {
            binding.shimmerSfl.visibility = View.VISIBLE
            binding.contentCl.visibility = View.GONE
        } else {
            binding.shimmerSfl.visibility = View.GONE
            binding.contentCl.visibility = View.VISIBLE
        }

        if (!data.isShimmer && product != null) {
            setParentCardBackground(product)
            // A product counts as removed only when disabled is exactly true, and as out of stock
            // only when outOfStock is exactly true. Null counts as false in both cases.
            val isProductRemoved = product.disabled == true
            val isOos = product.outOfStock == true

            val badgeTag = product.badgeTag
            // The badge card and reference view show or hide together. A badge colour that cannot
            // be parsed leaves the card's previous background colour in place.
            if (badgeTag != null) {
                binding.mcvTopView.visibility = View.VISIBLE
                binding.referenceView.visibility = View.VISIBLE

                badgeTag.backgroundColor?.let {
                    val color = DimensionUtils.parseColor(it)

                    color?.let { binding.mcvTopView.setCardBackgroundColor(it.toInt()) }
                }

                Glide.with(context).load(badgeTag.imageUrl).into(binding.deliveryDescriptionHpiv)
                binding.deliveryDescriptionHpiv.visibility = ViewUtils2.toVisibility(!badgeTag.imageUrl.isNullOrBlank())

                HPIconTextView.applyFields(binding.deliveryDescriptionHitv, text = badgeTag.text, startAligned = true)

                Glide.with(context).load(badgeTag.secondaryImageUrl).into(binding.deliveryCtaHpiv)
                binding.deliveryCtaHpiv.visibility = ViewUtils2.toVisibility(!badgeTag.secondaryImageUrl.isNullOrBlank())

                // The click listener is handed the badge CTA's action type, which may be null,
                // together with the bound config.
                binding.deliveryDescriptionHitv.setOnClickListener(ClickDispatcher(23, badgeTag.cta?.action?.type, data))
            } else {
                binding.mcvTopView.visibility = View.GONE
                binding.referenceView.visibility = View.GONE
            }

            val bestSellerTag = product.bestSellerTag
            // The best-seller tag needs non-blank text. A tag with blank text is hidden exactly as
            // if there were no tag.
            if (bestSellerTag != null && !bestSellerTag.text.isNullOrBlank()) {
                binding.bestSellerCl.visibility = View.VISIBLE

                val c1 = DimensionUtils.dpToPx(4f)
                val c2 = DimensionUtils.dpToPx(4f)
                val c3 = DimensionUtils.dpToPx(4f)
                val c4 = DimensionUtils.dpToPx(4f)

                // All four corners are 4dp, with a 1dp stroke in the tag's iconColor around the
                // background or gradient.
                ViewUtils2.setRoundedBackground(
                    binding.bestSellerCl,
                    bestSellerTag.backgroundColor,
                    bestSellerTag.gradientColors,
                    rTl = c1,
                    rTr = c2,
                    rBl = c3,
                    rBr = c4,
                    strokeWidth = DimensionUtils.dpToPxInt(1f),
                    strokeColor = bestSellerTag.iconColor
                )

                HPIconTextView.applyFields(
                    binding.bestSellerHitv,
                    text = bestSellerTag.text,
                    rightImageUrl = bestSellerTag.subText
                )

                if (!bestSellerTag.imageUrl.isNullOrBlank()) {
                    val hpImageView = binding.bestSellerTagImage
                    hpImageView.visibility = View.VISIBLE
                    Glide.with(context).load(bestSellerTag.imageUrl).into(hpImageView)

                    // The tag image is greyed whenever disabled is true. The product image below
                    // is greyed only when the product is also in stock.
                    if (product.disabled == true) {
                        ViewUtils2.applyGrayscale(hpImageView)
                    } else {
                        ViewUtils2.removeGrayscale(hpImageView)
                    }
                } else {
                    binding.bestSellerTagImage.visibility = View.GONE
                }
            } else {
                binding.bestSellerCl.visibility = View.GONE
            }

            val flipper = product.flipper
            // Flipper children are removed and rebuilt on every bind, one inflated row per item,
            // so a flipper with no items is shown but empty.
            if (flipper != null) {
                binding.textFlipperVf.visibility = ViewUtils2.toVisibility(true)
                binding.textFlipperVf.removeAllViews()

                val listOfItems = flipper.items
                if (listOfItems != null) {
                    for (item in listOfItems) {
                        val inflate = ViewIconTextViewWithUnderlineBinding.inflate(LayoutInflater.from(context), binding.textFlipperVf, false)
                        AtomicViewUtils.setTextData(inflate.textZtv, TextDataFactory.create(22, item.text))
                        AtomicViewUtils.setImageData(inflate.iconZiv, item.image)

                        // The radius is set on the item's background object itself, so the value
                        // stays in the flipper data and is reused on the next bind.
                        item.background?.cornerRadius = DimensionUtils.dpToPx(100f)

                        AtomicViewUtils.setGradientBackground(inflate.underlineView, item.background, orientation = GradientDrawable.Orientation.LEFT_RIGHT)

                        // Both -2 values are WRAP_CONTENT.
                        val layoutParams = FrameLayout.LayoutParams(-2, -2)
                        // Gravity.START
                        layoutParams.gravity = 8388611
                        binding.textFlipperVf.addView(inflate.root, layoutParams)
                    }
                }

                binding.textFlipperVf.setInAnimation(context, R.anim.anim_slide_in_bottom_mid_300_no_start_offset)
                binding.textFlipperVf.setOutAnimation(context, R.anim.anim_slide_out_mid_top_300_neg_100_start_offset)
                // A null flipInterval becomes 3000ms and still starts flipping, because null is
                // not 0. An interval of 0 is applied as given and stops flipping. Any other value,
                // for example 5000, flips at that interval.
                binding.textFlipperVf.flipInterval = flipper.flipInterval ?: 3000

                if (flipper.flipInterval != 0) {
                    binding.textFlipperVf.startFlipping()
                } else {
                    binding.textFlipperVf.stopFlipping()
                }
            } else {
                binding.textFlipperVf.visibility = ViewUtils2.toVisibility(false)
            }

            Glide.with(context).load(product.imageUrl).placeholder(R.drawable.ic_product_placeholder).into(binding.productHiv)

            // The image is greyed only for a removed product that is in stock. For example,
            // disabled=true with outOfStock=true keeps full colour, and the name and price keep an
            // alpha of 1.0.
            if (isProductRemoved && !isOos) {
                ViewUtils2.applyGrayscale(binding.productHiv)
            } else {
                ViewUtils2.removeGrayscale(binding.productHiv)
            }

            HPMediaView.loadImage(binding.addToMyListHpmv, product.ingredientMeta?.text)
            // The media view is shown only when ingredientMeta text is non-blank. The click
            // listener is attached either way.
            binding.addToMyListHpmv.visibility = ViewUtils2.toVisibility(!product.ingredientMeta?.text.isNullOrBlank())
            binding.addToMyListHpmv.setOnClickListener(WalletClickListener(data, 17))

            binding.productNameHtv.text = product.name

            binding.productNameHtv.alpha = if (isProductRemoved && !isOos) 0.6f else 1.0f

            HPIconTextView.applyFields(binding.quantityDisplayValueHitv, text = product.quantity?.text)

            HPIconTextView.applyFields(
                binding.offerExclusionTextHitv,
                text = product.exclusionText,
                visible = !product.exclusionText.isNullOrBlank()
            )

            // No impression is sent from bind. The attribute container's own click goes to
            // ActionClickListener2 with this view passed in.
            updateAttributes(product, false)
            binding.containerAttribute.setOnClickListener(ActionClickListener2(28, product, this))

            AtomicViewUtils.setTextData(binding.addZtv, TextDataFactory.create(11, product.titleText))

            val bannerTag = product.offer?.bannerTag
            // The right-hand tag shows only for non-blank banner text and rounds only its top
            // corners, by 4.
            if (bannerTag != null && !bannerTag.text.isNullOrBlank()) {
                binding.ctlRightTag.visibility = View.VISIBLE
                HPIconTextView.applyFields(
                    binding.rightTagHitv,
                    text = bannerTag.text,
                    rightImageUrl = bannerTag.subText,
                    backgroundColor = bannerTag.backgroundColor,
                    strokeColor = bannerTag.iconColor,
                    gradientColors = bannerTag.gradientColors,
                    cornerTopLeft = 4f,
                    cornerTopRight = 4f,
                    cornerBottomLeft = 0f,
                    cornerBottomRight = 0f
                )
            } else {
                binding.ctlRightTag.visibility = View.GONE
            }

            val price = product.price
            val priceData = data.priceText

            // The price text comes from the config's priceText, but whether it is shown depends on
            // product.price.finalPrice. A product with a finalPrice and a blank priceText
            // therefore shows an empty line.
            binding.newUnitPriceHtv.text = priceData
            binding.newUnitPriceHtv.visibility = if (!price?.finalPrice.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.newUnitPriceHtv.alpha = if (isProductRemoved && !isOos) 0.6f else 1.0f

            // The price colour changes only when textColor parses. Otherwise the colour from an
            // earlier bind stays.
            val disabledTXTColor = DimensionUtils.parseColor(price?.textColor)
            disabledTXTColor?.let { binding.newUnitPriceHtv.setTextColor(it.toInt()) }

            binding.oldUnitPriceHtv.text = price?.strikeThroughPrice
            // Paint flag 16 is Paint.STRIKE_THRU_TEXT_FLAG. Because it is ORed in, repeated binds
            // leave the flags unchanged.
            binding.oldUnitPriceHtv.paintFlags = binding.oldUnitPriceHtv.paintFlags or 16

            binding.oldUnitPriceHtv.visibility = if (!price?.strikeThroughPrice.isNullOrBlank()) View.VISIBLE else View.GONE

            binding.priceSubheadingHitv.text = price?.originalPrice
            binding.priceSubheadingHitv.visibility = if (!price?.originalPrice.isNullOrBlank()) View.VISIBLE else View.GONE

            val originalPriceTXTColor = DimensionUtils.parseColor(price?.originalPrice)
            originalPriceTXTColor?.let { binding.priceSubheadingHitv.setTextColor(it.toInt()) }

            val offer = product.offer
            val tags = offer?.tags

            // The offer container is visible only when there is at least one tag, but its
            // background is set in every case.
            binding.offerContainer.visibility = ViewUtils2.toVisibility(!tags.isNullOrEmpty())

            val textTwelveDp1 = DimensionUtils.dpToPx(12f)
            val textTwelveDp2 = DimensionUtils.dpToPx(12f)
            val textTwelveDp3 = DimensionUtils.dpToPx(12f)
            val textTwelveDp4 = DimensionUtils.dpToPx(12f)

            ViewUtils2.setRoundedBackground(
                binding.offerContainer,
                offer?.backgroundColor,
                rTl = textTwelveDp1,
                rTr = textTwelveDp2,
                rBl = textTwelveDp3,
                rBr = textTwelveDp4
            )

            // The separator appears only when a second tag exists. For example, one tag shows no
            // separator and three tags show one.
            binding.separatorView.visibility = ViewUtils2.toVisibility(tags != null && tags.size > 1)

            // Only the first two tags are drawn, and any later tags are ignored. With no tags
            // these views keep their old values, but they sit inside the now hidden container.
            if (tags != null && tags.size > 0) {
                val firstTag = tags[0]
                HPIconTextView.applyFields(binding.offerHitv, text = firstTag?.text, rightImageUrl = firstTag?.subText, leftImageUrl = firstTag?.imageUrl)

                HPIconTextView.applyFields(binding.offerCtaHitv, text = firstTag?.cta?.title, rightImageUrl = firstTag?.cta?.rightIcon())

                binding.offerCtaHitv.visibility = ViewUtils2.toVisibility(!firstTag?.cta?.title.isNullOrEmpty())
                binding.offerCtaHitv.setOnClickListener(ActionClickListener(3, firstTag, binding, data))

                // Exactly one tag hides the second row's text and CTA.
                if (tags.size == 1) {
                    binding.offerHitv2.visibility = View.GONE
                    binding.offerCtaHitv2.visibility = View.GONE
                }

                // Each tag's CTA is shown only when its title is non-empty. The first and second
                // CTAs use different click listener types.
                if (tags.size > 1) {
                    val secondTag = tags[1]
                    HPIconTextView.applyFields(binding.offerHitv2, text = secondTag?.text, rightImageUrl = secondTag?.subText, leftImageUrl = secondTag?.imageUrl)

                    HPIconTextView.applyFields(binding.offerCtaHitv2, text = secondTag?.cta?.title, rightImageUrl = secondTag?.cta?.rightIcon())

                    binding.offerCtaHitv2.visibility = ViewUtils2.toVisibility(!secondTag?.cta?.title.isNullOrEmpty())

                    binding.offerCtaHitv2.setOnClickListener(DispatchClickListener(6, secondTag, binding, data))
                }
            }

            val superSaverTag = product.superSaverTag
            if (superSaverTag == null) {
                binding.superSaverOfferTagHitv.visibility = View.GONE
                binding.superSaverOfferLlc.visibility = View.GONE
            } else {
                // The inner tag's background is replaced only when its colour parses. Otherwise
                // the previous background stays.
                DimensionUtils.parseColor(superSaverTag.innerTag?.backgroundColor)?.let {
                    // Only the top corners are rounded
                    ViewUtils2.setRoundedBackground(
                        binding.superSaverOfferTagHitv,
                        it.toInt(),
                        floatArrayOf(
                            DimensionUtils.dpToPx(8f),
                            DimensionUtils.dpToPx(8f),
                            DimensionUtils.dpToPx(8f),
                            DimensionUtils.dpToPx(8f),
                            0f,
                            0f,
                            0f,
                            0f
                        ),
                        Color.TRANSPARENT,
                        0
                    )
                }

                HPIconTextView.applyFields(
                    binding.superSaverOfferTagHitv,
                    text = superSaverTag.innerTag?.text,
                    rightImageUrl = superSaverTag.innerTag?.subText,
                    leftImageUrl = superSaverTag.innerTag?.imageUrl,
                    visible = !superSaverTag.innerTag?.text.isNullOrBlank()
                )

                binding.superSaverOfferLlc.visibility = View.VISIBLE

                val color = ContextCompat.getColor(context, R.color.bg_color_type43)

                // A missing backgroundColor falls back to the bg_color_type43 resource as hex.
                // This block keeps its top-left corner square while the other three corners are
                // 8dp.
                ViewUtils2.setRoundedBackground(
                    binding.superSaverOfferLlc,
                    superSaverTag.backgroundColor
                        ?: ViewUtils2.colorToHex(color),
                    rTl = DimensionUtils.dpToPx(0f),
                    rTr = DimensionUtils.dpToPx(8f),
                    rBl = DimensionUtils.dpToPx(8f),
                    rBr = DimensionUtils.dpToPx(8f)
                )

                HPIconTextView.applyFields(binding.superSaverOfferHitv, text = superSaverTag.text, rightImageUrl = superSaverTag.subText, leftImageUrl = superSaverTag.imageUrl)

                HPIconTextView.applyFields(
                    binding.superSaverOfferCtaHitv,
                    text = superSaverTag.cta?.title,
                    rightImageUrl = superSaverTag.cta?.rightIcon(),
                    visible = !superSaverTag.cta?.title.isNullOrBlank()
                )

                binding.superSaverOfferCtaHitv.setOnClickListener(MultiTypeClickListener(1, superSaverTag, binding, data))
            }

            val primaryCta = product.primaryCta
            val secondaryCta = product.secondaryCta

            // The bottom card is hidden only when both CTAs are null. Each CTA then shows or hides
            // its own view inside it.
            if (primaryCta == null && secondaryCta == null) {
                binding.mcvBottomView.visibility = View.GONE
            } else {
                binding.mcvBottomView.visibility = View.VISIBLE

                if (primaryCta != null) {
                    binding.offerDescriptionLlc.visibility = View.VISIBLE

                    HPIconTextView.applyFields(binding.offerDescriptionHitv, text = product.primaryCta?.title, rightImageUrl = product.primaryCta?.rightIcon())
                    Glide.with(context)
                        .load(product.primaryCta?.imageUrl).into(binding.offerDescriptionIconHpiv)

                    // A tap on the primary CTA goes to onOfferDescriptionClick, which reads a
                    // quantity from the CTA's JSON payload.
                    ViewUtils2.setSafeClickListener(binding.offerDescriptionHitv) { onOfferDescriptionClick(product, binding, data) }
                } else {
                    binding.offerDescriptionLlc.visibility = View.GONE
                }

                if (secondaryCta != null) {
                    binding.viewSimilarHitv.visibility = View.VISIBLE

                    // The label sets the text and icon first. setClickableSpan then links the
                    // secondary CTA's title inside that view to onViewSimilarClick.
                    HPIconTextView.applyFields(binding.viewSimilarHitv, text = product.secondaryCta?.label(), rightImageUrl = product.secondaryCta?.rightIcon())

                    // A missing or malformed title colour keeps the view's current text colour.
                    ViewUtils2.setClickableSpan(
                        binding.viewSimilarHitv,
                        product.secondaryCta?.title.orEmpty(),
                        DimensionUtils.parseColor(product.secondaryCta?.titleColor) ?: binding.viewSimilarHitv.currentTextColor
                    ) { onViewSimilarClick(product, data) }
                } else {
                    binding.viewSimilarHitv.visibility = View.GONE
                }
            }

            // The customise CTA shows whenever tertiaryCta is non-null, and then both the position
            // CTA and the stepper below stay hidden.
            HPIconTextView.applyFields(
                binding.customiseHitv,
                leftImageUrl = product.tertiaryCta?.imageUrl,
                text = product.tertiaryCta?.title,
                rightImageUrl = product.tertiaryCta?.rightIcon(),
                backgroundColor = product.tertiaryCta?.bgColor,
                cornerTopLeft = 8f,
                cornerTopRight = 8f,
                cornerBottomLeft = 8f,
                cornerBottomRight = 8f,
                visible = product.tertiaryCta != null
            )

            binding.customiseHitv.setOnClickListener(WalletActionClickListener(data, 12))

            val isWalletEnabled = product.ctaBanner != null && data.isRestricted != true
            // The position CTA needs four things: a ctaBanner, isRestricted not true, no
            // tertiaryCta, and a signed-in outlet id that is null or blank. A missing signed-in
            // user also counts as blank. For example, with a banner, no tertiary CTA and outletId
            // "42", the CTA is hidden and the stepper shows instead.
            val showPositionCta = isWalletEnabled && SessionUtils.getSignedInUser()?.outlet?.outletId.isNullOrBlank() && product.tertiaryCta == null

            HPIconTextView.applyFields(
                binding.compositeCtaHitv,
                leftImageUrl = product.ctaBanner?.imageUrl,
                text = product.ctaBanner?.title,
                rightImageUrl = product.ctaBanner?.rightIcon(),
                backgroundColor = product.ctaBanner?.bgColor,
                cornerTopLeft = 6f,
                cornerTopRight = 6f,
                cornerBottomLeft = 6f,
                cornerBottomRight = 6f,
                strokeWidth = 1,
                strokeColor = product.ctaBanner?.borderColor,
                visible = showPositionCta
            )

            binding.compositeCtaHitv.setOnClickListener(ViewClickDispatcher(data, 28))

            // Of customise, position CTA and stepper, exactly one is visible, because each
            // condition excludes the other two.
            val showPrimaryCtas = product.tertiaryCta == null && !showPositionCta
            binding.stepper.visibility = ViewUtils2.toVisibility(showPrimaryCtas)
            // The stepper minimum defaults to 1 when quantity or minQuantity is null.
            binding.stepper.setMinOrderQuantity(product.quantity?.minQuantity ?: 1)

            // A removed product always shows the Removed status with 0, whatever status the config
            // holds.
            val stepperStatus = if (isProductRemoved) HPStepperView.AddingToCartStatus.Removed(0) else data.addingToCartStatus

            binding.stepper.setStatus(stepperStatus, SessionUtils.getSignedInUser()?.outlet?.outletId)

            val minQuantity = product.quantity?.minQuantity
            // The label is written only when minQuantity is known, and its visibility is left
            // untouched otherwise. It shows only for values above 1 and only when the stepper is
            // the visible control: a minimum of 1 stays hidden, while 3 reads "Min Qty 3".
            if (minQuantity != null) {
                binding.moqHitv.text = "Min Qty ${minQuantity}"
                binding.moqHitv.visibility = ViewUtils2.toVisibility(product.tertiaryCta == null && !isProductRemoved && !showPositionCta && minQuantity > 1)
            }

            // The callback is replaced on every bind, so it always refers to the latest data.
            // After the add-to-cart handling, every action, including TextChanged, is also
            // forwarded with the tracking key.
            binding.stepper.counterUpdate = { action ->
                binding.stepper.resetInput()
                // Add and plus mark the trigger as "CTA", and typed quantities mark it as
                // "KEYBOARD". Any other action keeps the previous inputType value.
                if (action is HPStepperView.StepperAction.Increment) {
                    data.inputType = "CTA"
                } else if (action is HPStepperView.StepperAction.TextInput) {
                    data.inputType = "KEYBOARD"
                }

                // TextChanged is in-progress typing. It neither commits a cart
                // quantity nor hides the keyboard; every other action does both.
                if (action !is HPStepperView.StepperAction.TextChanged) {
                    data.viewModel?.let {
                        // The add-to-cart request is built on a copy of the config, cast back to
                        // this type, and sent with the add-to-cart action key.
                        val model = data.copy() as HPListingProductWidgetConfig
                        // The new quantity and the Initial status are set on the model from
                        // toWidgetConfig(); of the bound data, only inputType is changed here.
                        model.product?.selectedQuantity = (action.quantity)
                        model.addingToCartStatus = HPStepperView.AddingToCartStatus.Initial
                        model.inputType = data.inputType
                        it.handleAction(model, "action_filter_add_to_cart_click")
                    }

                    val context = this.context
                    val baseActivity = context as? BaseHPActivity
                    try {
                        // When the context is not a BaseHPActivity, systemService is null and the
                        // cast throws. The empty catch swallows that, and the keyboard is left as
                        // it is.
                        val systemService = baseActivity?.getSystemService("input_method")
                        (systemService as InputMethodManager).hideSoftInputFromWindow(binding.stepper.getInputBox()?.windowToken, 0)
                    } catch (e: Exception) {
                    }
                    // Focus is cleared even when hiding the keyboard failed.
                    binding.stepper.clearInputFocus()
                }
                data.viewModel?.handleAction(action, "listing_action_track_add_to_cart")
            }
        }

        // This listener is set on every bind, including shimmer binds and binds with a null
        // product, and sends the whole config as the item click.
        ViewUtils2.setSafeClickListener(binding.clickView) {
            data.viewModel?.handleAction(data, "ACTION_LISTING_ITEM_CLICK")
        }
    }

    /**
     * Reads a quantity from the primary CTA's action data, which is parsed as a JSON object. It
     * always pushes that quantity to the stepper, and it sends an add-to-cart request only when
     * the quantity could be read.
     */
    private fun onOfferDescriptionClick(product: ProductV2, binding: ProductListingItemBinding, data: HPListingProductWidgetConfig) {
        // The shared Gson in GsonHolder is created on first use, and that instance is reused after
        // that.
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val gson = GsonHolder.gson!!
        // A null data string gives a null payload, and then both quantity and inputType end up
        // null.
        val payload = gson.fromJson(product.primaryCta?.action?.data, JsonObject::class.java)
        val quantity: Int? = if (payload != null) {
            try {
                if (payload.has("Quantity")) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    // The quantity is read as a string and parsed to Int. For example,
                    // {"Quantity":"5"} gives 5, while a missing key or a value such as "abc" gives
                    // null.
                    GsonHolder.gson!!.fromJson<Int?>(payload.get("Quantity")?.asString, object : TypeToken<Int?>() {}.type)
                } else null
            } catch (e: Exception) { null }
        } else null

        // The stepper is updated with QuantityChanged even when the quantity is null.
        binding.stepper.setStatus(HPStepperView.AddingToCartStatus.QuantityChanged(quantity), SessionUtils.getSignedInUser()?.outlet?.outletId)

        // No request is sent without a quantity. Otherwise the copied config carries the quantity,
        // an Initial status and the payload's InputType.
        if (quantity != null) {
            data.viewModel?.let {
                val model = data.copy() as HPListingProductWidgetConfig
                model.product?.selectedQuantity = (quantity)
                model.addingToCartStatus = HPStepperView.AddingToCartStatus.Initial

                // inputType comes from the payload's "InputType" entry and is null when that
                // entry is missing or unreadable.
                model.inputType = if (payload != null) {
                    try {
                        if (payload.has("InputType")) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = Gson()
                            }
                            GsonHolder.gson!!.fromJson<String?>(payload.get("InputType")?.asString, object : TypeToken<String?>() {}.type)
                        } else null
                    } catch (e: Exception) { null }
                } else null

                // The action key is the same one the stepper uses for add-to-cart, so both paths
                // reach the viewModel the same way.
                it.handleAction(model, "action_filter_add_to_cart_click")
            }
        }
    }

    /**
     * Only a secondary CTA whose action type is exactly "VIEW_SIMILAR" sends an event. Any other
     * type, or null, makes the tap do nothing.
     */
    private fun onViewSimilarClick(product: ProductV2, data: HPListingProductWidgetConfig) {
        val type = product.secondaryCta?.action?.type
        if (type == "VIEW_SIMILAR") {
            data.viewModel?.handleAction(data, "ACTION_VIEW_SIMILAR_PRODUCT_CLICK")
        }
    }
}
