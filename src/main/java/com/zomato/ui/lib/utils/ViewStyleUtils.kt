/*
 * Sizes, styles and fills Android views from ImageData2, AnimationData, TextData2 and related
 * data, as top-level helpers and view extensions. Image helpers let an explicit width or height in
 * dp win, derive the missing side from the aspect ratio, and fall back to dimension resources.
 * Text helpers chain: appendSubtitles calls buildSubtitleText, which hands icon-bearing subtitles
 * to buildTextWithIcon and then to TextIconSupportUtils. Most helpers accept a nullable view or
 * data and either return early or hide the view when there is no URL or text. The helpers keep no
 * state of their own between calls and write only to the views, builders and overlays they are
 * given.
 */
package com.zomato.ui.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ImageDataFactory
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.stepper.StepperColorConfig
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.CardStyleData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import java.util.Locale

/**
 * Resolves the enabled and disabled color sets of config against defaultState and pushes them into
 * stepper. Variant 1 sets the stepper's own color fields and calls refresh, variant 2 hands a
 * ZStepperV2.StateColors to stepperV2, and any other variant gets nothing. Each color falls back
 * to its default when ViewUtils2.getColorFromData gives null, so a config that sets only colorA
 * changes only colorA.
 */
fun applyStepperColors(
  context: Context,
  stepper: ZStepper,
  config: StepperColorConfig?,
  defaultState: ZStepperV2.StateColors?
) {
  // Without defaults there is nothing to fall back to, so a null defaultState leaves the stepper
  // untouched even when config is set.
  defaultState ?: return

  val defaultStrokeWidth = defaultState.strokeWidth
  val defaultColorE = defaultState.colorE
  val defaultColorD = defaultState.colorD
  val defaultColorB = defaultState.colorB
  val defaultColorA = defaultState.colorA

  // The enabled block runs first. For variant 1 the disabled block below writes the same five
  // fields and calls refresh again, so when both configs are present its values are the ones the
  // stepper keeps.
  config.let { colorConfig ->
    colorConfig?.enabledConfig?.let { enabledOptions ->

      /* Calculate colors */
      val colorA = ViewUtils2.getColorFromData(context, enabledOptions.colorA) ?: defaultColorA
      val colorB = ViewUtils2.getColorFromData(context, enabledOptions.colorB) ?: defaultColorB
      val colorD = ViewUtils2.getColorFromData(context, enabledOptions.colorD) ?: defaultColorD
      // The config's bgColor maps onto colorE, which variant 1 uses as bgColorValue.
      val colorE = ViewUtils2.getColorFromData(context, enabledOptions.bgColor) ?: defaultColorE

      val strokeWidth = ViewUtils2.getColorFromData(context, enabledOptions.strokeWidth) ?: defaultStrokeWidth

      /* Apply calculated colors according to the variant */
      when (stepper.variant) {
        1 -> {
          stepper.apply {
            bgColorValue = colorE
            primaryValue = colorB
            secondaryValue = colorB
            tertiaryValue = colorD
            iconValue = colorA
            refresh()
          }
        }
        2 -> {
          // Variant 2 stores the enabled colors as the non-zero state of stepperV2; colorBDrawable
          // receives the same value as colorB.
          stepper.stepperV2.setEnabledNonZeroColorConfig(
            ZStepperV2.StateColors(
              colorA = colorA,
              colorB = colorB,
              colorBDrawable = colorB,
              colorD = colorD,
              colorE = colorE,
              strokeWidth = strokeWidth
            )
          )
        }
      }
    }
  }

  // The disabled block mirrors the enabled one, except that each resolved color passes through
  // toInt before the fallback is applied.
  config.let { colorConfig ->
    colorConfig?.disabledConfig?.let { disabledOptions ->

      /* Calculate colors */
      val colorA = ViewUtils2.getColorFromData(context, disabledOptions.colorA)?.toInt() ?: defaultColorA
      val colorB = ViewUtils2.getColorFromData(context, disabledOptions.colorB)?.toInt() ?: defaultColorB
      val colorD = ViewUtils2.getColorFromData(context, disabledOptions.colorD)?.toInt() ?: defaultColorD
      val colorE = ViewUtils2.getColorFromData(context, disabledOptions.bgColor)?.toInt() ?: defaultColorE

      val strokeWidth = ViewUtils2.getColorFromData(context, disabledOptions.strokeWidth) ?: defaultStrokeWidth

      /* Apply calculated colors according to the variant */
      when (stepper.variant) {
        1 -> {
          stepper.apply {
            bgColorValue = colorE
            primaryValue = colorB
            secondaryValue = colorB
            tertiaryValue = colorD
            iconValue = colorA
            refresh()
          }
        }
        2 -> {
          stepper.stepperV2.setEnabledZeroColorConfig(
            ZStepperV2.StateColors(
              colorA = colorA,
              colorB = colorB,
              colorBDrawable = colorB,
              colorD = colorD,
              colorE = colorE,
              strokeWidth = strokeWidth
            )
          )
        }
      }
    }
  }
}

/**
 * Sets the view's layout size in pixels from data and subtracts twice the border width from each
 * side. Height comes from data.height through dpToPx, else imageHeightRes. Width comes from
 * data.width, else height times aspectRatio when only the height is known, else imageWidthRes.
 * Example: height 40 with dpToPx = 80, ratio 1.5, border width 1 gives height 80 − 2 = 78 and
 * width 120 − 2 = 118.
 */
fun sizeImageView(view: ImageView?, data: ImageData2?, imageWidthRes: Int, imageHeightRes: Int) {
  if (view == null) return
  // No URL means nothing will be loaded, so the current size is kept.
  if (data?.url.isNullOrEmpty()) return
  val dataHeight = data?.height
  val height = if (dataHeight != null) {
    ViewUtils2.dpToPx(dataHeight)
  } else {
    ViewUtils2.getDimensionPixelSize(imageHeightRes, view.context)
  }

  // The border is doubled because it sits on both edges; the doubled value is truncated to Int and
  // is 0 when there is no border.
  val borderAdj = data?.border?.width?.let { borderWidth -> (borderWidth * 2).toInt() } ?: 0
  val finalHeight = height - borderAdj
  val dataWidth = data?.width
  // When only the height is known the width follows the ratio; a null aspectRatio counts as 0
  // there, giving width 0 before the border adjustment.
  val width = if (dataWidth != null) {
    ViewUtils2.dpToPx(dataWidth)
  } else if (dataHeight != null) {
    (ViewUtils2.dpToPx(dataHeight).toFloat() * (data?.aspectRatio ?: 0f)).toInt()
  } else {
    ViewUtils2.getDimensionPixelSize(imageWidthRes, view.context)
  }
  val widthBorderAdj = data?.border?.width?.let { borderWidth -> (borderWidth * 2).toInt() } ?: 0
  val finalWidth = width - widthBorderAdj
  // The view must already have layout params, meaning it is inflated or attached to a parent.
  val layoutParams = view.layoutParams
  // Skipping an unchanged size avoids a needless requestLayout when the same data is bound again.
  if (layoutParams.height == finalHeight && layoutParams.width == finalWidth) {
    return
  }
  layoutParams.width = finalWidth
  layoutParams.height = finalHeight
  view.layoutParams = layoutParams
  view.requestLayout()
}

/**
 * Works like sizeImageView, but the width always follows the ratio of the border-adjusted height,
 * with defaultAspectRatio used when data has none. It writes the size without checking whether it
 * changed. Example: imageHeightRes of 100 px, border width 2 and ratio 1.5 give height 96 and
 * width 144.
 */
fun sizeAspectImageView(
  view: AppCompatImageView?,
  data: ImageData2?,
  defaultAspectRatio: Float,
  imageHeightRes: Int
) {
  if (view == null) return
  if (data?.url.isNullOrEmpty()) return
  val dataHeight = data?.height
  val height = if (dataHeight != null) {
    ViewUtils2.dpToPx(dataHeight)
  } else {
    ViewUtils2.getDimensionPixelSize(imageHeightRes, view.context)
  }

  val borderAdj = data?.border?.width?.let { borderWidth -> (borderWidth * 2).toInt() } ?: 0

  val finalHeight = height - borderAdj
  val aspectRatio = data?.aspectRatio ?: defaultAspectRatio
  val width = (aspectRatio * finalHeight).toInt()
  val layoutParams = view.layoutParams
  layoutParams.width = width
  layoutParams.height = finalHeight
  view.layoutParams = layoutParams
  view.requestLayout()
}

/**
 * Sizes a ZLottieAnimationView from AnimationData by the same precedence. Height and width are
 * truncated to Int before dpToPx, there is no border adjustment, and when only the height is given
 * the width is the pixel height times data.aspectRatio. Example: height 24.6 becomes 24; if
 * dpToPx(24) = 72 and the ratio is 2, the view is 144 × 72.
 */
fun sizeLottieView(
  view: ZLottieAnimationView?,
  data: AnimationData?,
  imageWidthRes: Int,
  imageHeightRes: Int
) {
  if (view == null) return
  if (data?.url.isNullOrEmpty()) return
  val height = data?.height
  val heightPx = if (height != null) {
    ViewUtils2.dpToPx(height.toInt())
  } else {
    ViewUtils2.getDimensionPixelSize(imageHeightRes, view.context)
  }
  val width = data?.width
  val widthPx = if (width != null) {
    ViewUtils2.dpToPx(width.toInt())
  } else if (data != null && height != null) {
    (data.aspectRatio * ViewUtils2.dpToPx(height.toInt()).toFloat()).toInt()
  } else {
    ViewUtils2.getDimensionPixelSize(imageWidthRes, view.context)
  }
  val layoutParams = view.layoutParams
  if (layoutParams.height == heightPx && layoutParams.width == widthPx) {
    return
  }
  layoutParams.width = widthPx
  layoutParams.height = heightPx
  view.layoutParams = layoutParams
  view.requestLayout()
}

/**
 * Hides imageView when there is no URL. Otherwise it shows the view and has Glide load data.url
 * into an ImageTarget built from drawableRes, the view and data, which receives the result.
 */
fun loadRoundedImage(data: ImageData2?, imageView: ZRoundedImageView, drawableRes: Int) {
  if (data == null || data.url.isNullOrEmpty()) {
    imageView.visibility = View.GONE
  } else {
    imageView.visibility = View.VISIBLE
    Glide.with(imageView.context).load(data.url).into(
      ImageTarget(
        drawableRes,
        imageView,
        data
      )
    )
  }
}

/**
 * Uses the same visibility rule as loadRoundedImage. The drawable is cleared first so that a
 * reused view does not keep showing its previous image while the new one loads.
 */
fun loadImage(data: ImageData2?, view: ZRoundedImageView, drawableRes: Int, asGif: Boolean = false) {
  if (data == null || data.url.isNullOrEmpty()) {
    view.visibility = View.GONE
  } else {
    view.visibility = View.VISIBLE
    view.setImageDrawable(null)
    val target = ImageTarget(drawableRes, view, data)
    if (asGif) {
      Glide.with(view.context).`as`(Drawable::class.java).load(data.url).into(target)
    } else {
      Glide.with(view.context).load(data.url).into(target)
    }
  }
}

/** Sizes view imageHeightRes tall at the image's ratio (defaultAspectRatio when it gives none), then loads it. */
fun loadImage(view: ZRoundedImageView?, data: ImageData2?, defaultAspectRatio: Float, imageHeightRes: Int) {
  view ?: return
  sizeAspectImageView(view, data, defaultAspectRatio, imageHeightRes)
  loadImage(data, view, imageHeightRes)
}

/**
 * Joins subtitles into one spannable with subtitleSeparator between entries. Each entry takes its
 * size and color from its own font and color data, falling back to subtitleTextSize and
 * subtitleTextColorPrimary. An entry with a prefix or suffix icon is built by buildTextWithIcon.
 * Entries that are null or have empty text add nothing.
 */
fun buildSubtitleText(
  context: Context,
  subtitles: List<TextData2?>,
  subtitleTextSize: Float?,
  subtitleTextColorPrimary: Int?,
  subtitleSeparator: String,
  iconSpacingMicro: Boolean
): SpannableStringBuilder {
  val spanBuilder = SpannableStringBuilder("")

  // The separator test below uses the list index, so a skipped last entry still leaves a separator
  // after the entry before it: [A, B, null] gives A, separator, B, separator.
  subtitles.forEachIndexed { index, subtitle ->
    val subtitleSafe = subtitle
      ?.takeIf { !it.text.isNullOrEmpty() }
      ?: return@forEachIndexed

    val textSize = subtitleSafe.font?.let { ViewUtils2.getFontSizeValue(it).toFloat() }
        ?: subtitleTextSize

    val textColor = ViewUtils2.getColorFromData(context, subtitleSafe.color)
        ?: subtitleTextColorPrimary

    // A prefix icon wins over a suffix icon; iconFront below is true exactly when the prefix icon
    // is the one used.
    val icon = subtitleSafe.prefixIcon ?: subtitleSafe.suffixIcon
    val iconColor = ViewUtils2.getColorFromData(context, icon?.color) ?: subtitleTextColorPrimary

    // An icon size is set only when the icon declares a fontSize, resolved to pixels from the
    // dimension that ViewUtils2.getIconFontSizeDimen picks; otherwise no size array is passed on.
    val iconSize = if (icon?.fontSize != null) {
      RemoteConfigCallbacks.getDimensionPixelOffsetFor(
        ZTextView.Companion,
        ViewUtils2.getIconFontSizeDimen(icon),
        context.getResources()
      ).toFloat()
    } else {
      null
    }

    // The icon path needs a non-empty glyph code and a resolved text size and color. If any of
    // these is missing, the entry falls back to plain text and the icon is dropped.
    val spanUtils = if (icon != null &&
      !icon.getTrimmedCode().isNullOrEmpty() &&
      textSize != null &&
      textColor != null
    ) {
      SpannableStringBuilder(
        buildTextWithIcon(
          context = context,
          iconFront = subtitleSafe.prefixIcon != null,
          icon = icon.getTrimmedCode().orEmpty(),
          text = subtitleSafe.text ?: "",
          textSize = textSize,
          textColor = textColor,
          iconSpacingMicro = iconSpacingMicro,
          iconColor = iconColor,
          iconSize = iconSize?.let { floatArrayOf(it) }
        )
      )
    } else {
      // textType 1 sends the text through ViewUtils2.buildEllipsizedText with maxLines defaulting
      // to 1; other types use the text unchanged.
      val text = when (subtitleSafe.textType) {
        1 ->
          ViewUtils2.buildEllipsizedText(
            context,
            subtitleSafe.text,
            false,
            subtitleSafe.maxLines ?: 1,
            null
          )

        else -> subtitleSafe.text
      }

      SpannableStringBuilder(text)
    }

    // An explicit color is spanned across the whole entry, icon included, after the icon path has
    // built it. A color that does not resolve falls back to the default text color.
    subtitleSafe.color?.let { colorData ->
      val color =
        ViewUtils2.getColorFromData(context, colorData)
          ?: ViewUtils2.getDefaultTextColor(context)
      spanUtils.setSpan(
        ForegroundColorSpan(color),
        0,
        spanUtils.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }

    spanBuilder.append(spanUtils)
    if (index != subtitles.lastIndex) {
      spanBuilder.append(subtitleSeparator)
    }
  }

  return spanBuilder
}

/**
 * Binds textData to this ZTextView, with white as the default color. Without icons it defers to
 * ViewUtils2.setTextData with textType. With an icon it sets the color, builds the text with
 * buildTextWithIcon sized from the text view type, and then sets that type on the view. A font on
 * textData replaces textType, so both the size and the final type follow the font.
 */
fun ZTextView.setTextWithIcon(textData: TextData2, textType: Int) {
  var textViewType = textType
  if (textData.prefixIcon == null && textData.suffixIcon == null) {
    ViewUtils2.setTextData(
      this,
      TextDataFactory.create(
        textViewType,
        textData,
        colorResId = R.color.sushi_color_white
      )
    )
  } else {
    val icon = textData.prefixIcon ?: textData.suffixIcon
    if (icon != null) {
      val iconCode = icon.getTrimmedCode().orEmpty()
      val colorResolver = ColorResolver.create(textData.color, R.color.sushi_color_white)
      // This must run before the size lookup below, which reads textViewType.
      textData.font?.let { font -> textViewType = ViewUtils2.getFontSizeValue(font) }
      val textColor = colorResolver.resolve(context)
      val iconSize = if (icon.fontSize != null) {
        RemoteConfigCallbacks.getDimensionPixelOffsetFor(
          ZTextView.Companion,
          ViewUtils2.getIconFontSizeDimen(icon),
          context.resources
        ).toFloat()
      } else {
        null
      }
      setTextColor(textColor)
      // iconSpacingMicro is always true here, so a space separates icon and text; the icon color
      // may be null when icon.color does not resolve.
      text = buildTextWithIcon(
        context,
        textData.prefixIcon != null,
        iconCode,
        textData.text ?: "",
        RemoteConfigCallbacks.getDimensionPixelOffsetFor(
          ZTextView.Companion,
          textViewType,
          context.resources
        ).toFloat(),
        textColor,
        true,
        ViewUtils2.getColorFromData(context, icon.color),
        iconSize?.let { size -> floatArrayOf(size) }
      )
      setTextViewType(textViewType)
    }
  }
}

/**
 * Shows subtitle lines either in verticalLinearLayout, built view by view, or in the three fixed
 * rows of customView, and hides the other container. tagStartPadding, tagVerticalPadding,
 * simpleRowVerticalPadding and subtitleTextIconSpacing are dimension resource ids and
 * subtitleTextColorPrimary is a color resource, while subtitleImageSize is used directly as
 * pixels.
 */
fun populateSubtitleLayout(
  context: Context,
  it: List<VerticalSubtitleListingData>,
  verticalLinearLayout: LinearLayout,
  subtitleTextTypePrimary: Int,
  subtitleTextColorPrimary: Int,
  subtitleTextIconSpacing: Int? = null,
  simpleRowVerticalPadding: Int? = null,
  subtitleTextSize: Int = Integer.MIN_VALUE,
  customView: VerticalSubtitleView? = null,
  tagVerticalPadding: Int? = null,
  tagStartPadding: Int? = null,
  subtitleImageSize: Int? = null,
  shouldDisplayFirstImportantColumnOnly: Boolean? = null,
  isTagsModernVariant: Boolean = false
) {
  // Rows with tags, several subtitles or more than three rows need the generic row layout
  if (it.size > 3 || it.any { line -> line.tags != null || (line.subtitles?.size ?: 0) > 1 }) {
    customView?.visibility = View.GONE
    verticalLinearLayout.visibility = View.VISIBLE
    // Views from an earlier bind are cleared before rebuilding, so binding again does not
    // duplicate rows.
    verticalLinearLayout.removeAllViews()
    it.forEach { lineInfo ->
      val row = LinearLayout(context)
      row.orientation = LinearLayout.HORIZONTAL
      row.gravity = Gravity.CENTER_VERTICAL

      // A line with tags shows only its tags; its subtitles are ignored.
      if (lineInfo.tags != null) {
        val tags = lineInfo.tags
        row.removeAllViews()
        val startEndHorizontalPadding = ViewUtils2.getDimensionPixelSize(
          tagStartPadding ?: R.dimen.sushi_spacing_mini,
          context
        )
        val verticalPadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_micro, context)
        tags?.forEach { tag ->
            val tagView = ZTextView(context)
            ViewUtils2.setTextData(
              tagView,
              TextDataFactory.create(
                subtitleTextTypePrimary,
                tag.text,
                colorResId = subtitleTextColorPrimary
              )
            )

            val color = ColorResolver.create(
              tag.color,
              R.color.color_transparent
            )
              .resolve(context)

            // The corner radius comes from the tag's paddingDimen through dpToPx, else the micro
            // spacing.
            val radius = tag.paddingDimen?.let { dimen -> ViewUtils2.dpToPx(dimen).toFloat() }
              ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_micro, context).toFloat()
            // Fill and stroke get the same color with stroke width 0, so only the fill shows; the
            // tag color defaults to the transparent color resource.
            ViewUtils2.setRoundedBackground(tagView, color, radius, color, 0)

            tagView.setPadding(
              startEndHorizontalPadding,
              verticalPadding,
              startEndHorizontalPadding,
              verticalPadding
            )

            // addView must come before the layout-params cast. A new view has no params until the
            // LinearLayout supplies its defaults, so reading them earlier would give null and skip
            // the margin.
            row.addView(tagView)
            subtitleTextIconSpacing?.let { spacing ->
              tagView.compoundDrawablePadding = ViewUtils2.getDimensionPixelSize(spacing, tagView.context)
            }

            val layoutParams = tagView.layoutParams as? LinearLayout.LayoutParams
            if (layoutParams != null) {
              layoutParams.setMarginEnd(
                context.getResources()
                  .getDimensionPixelSize(R.dimen.sushi_spacing_micro)
              )
            }
            tagView.layoutParams = layoutParams
          }

        // Rows are spaced from the one above by top padding only.
        row.setPadding(
          0,
          context.resources.getDimensionPixelSize(tagVerticalPadding ?: R.dimen.sushi_spacing_micro),
          0,
          0
        )
      } else {
        val subtitles = lineInfo.subtitles

        row.removeAllViews()
        subtitles?.forEach { simpleSubtitle ->
            if (simpleSubtitle.imageData != null) {
              // The image defaults to a square of subtitleImageSize or the dimen_10 resource. A
              // width in the data fixes the width and derives height = width / ratio; otherwise a
              // height derives width = height × ratio. The ratio defaults to 1. Example:
              // dpToPx(width) = 30 with ratio 1.5 gives 30 × 20.
              val imageView = ImageView(context)
              var height = subtitleImageSize
                ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
              var width = subtitleImageSize
                ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
              var aspectRatio = 1f
              if (simpleSubtitle.imageData?.width != null) {
                simpleSubtitle.imageData?.width?.let { imageWidth ->
                  width = ViewUtils2.dpToPx(imageWidth)
                }
                val widthValue = width.toFloat()
                simpleSubtitle.imageData?.aspectRatio?.let { ratio -> aspectRatio = ratio }
                height = (widthValue / aspectRatio).toInt()
              } else if (simpleSubtitle.imageData?.height != null) {
                simpleSubtitle.imageData?.height?.let { imageHeight ->
                  height = ViewUtils2.dpToPx(imageHeight)
                }
                simpleSubtitle.imageData?.aspectRatio?.let { ratio -> aspectRatio = ratio }
                width = (height * aspectRatio).toInt()
              }

              // Plain ViewGroup params are converted by the LinearLayout when the view is added to
              // it.
              imageView.layoutParams = ViewGroup.LayoutParams(
                width,
                height
              )

              ViewUtils2.setZImageData(
                imageView,
                ImageDataFactory.create(
                  simpleSubtitle.imageData,
                  scaleType = ImageView.ScaleType.FIT_XY
                )
              )
              row.addView(imageView)
            }
            val textView = ZTextView(context)
            ViewUtils2.setTextData(
              textView,
              TextDataFactory.create(
                subtitleTextTypePrimary,
                simpleSubtitle,
                colorResId = subtitleTextColorPrimary
              )
            )

            row.addView(textView)
            subtitleTextIconSpacing?.let { spacing ->
              textView.compoundDrawablePadding = ViewUtils2.getDimensionPixelSize(spacing, textView.context)
            }

            // Text that follows an image is set further from it (micro spacing) than text without
            // an image (femto spacing).
            val layoutParams = textView.layoutParams as? LinearLayout.LayoutParams
            if (layoutParams != null) {
              layoutParams.setMarginStart(
                if (simpleSubtitle.imageData != null) {
                  context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                } else {
                  context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                }
              )
              layoutParams.setMarginEnd(
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
              )
            }

            textView.layoutParams = layoutParams
          }

        row.setPadding(
          0,
          context.resources.getDimensionPixelSize(simpleRowVerticalPadding ?: R.dimen.sushi_spacing_nano),
          0,
          0
        )
      }

      verticalLinearLayout.addView(row)
    }
  } else {
    // This path binds only the first subtitle of each of the first three lines; missing lines or
    // subtitles bind null. When customView is null, the branch only hides verticalLinearLayout and
    // nothing is shown.
    customView?.visibility = View.VISIBLE
    verticalLinearLayout.visibility = View.GONE

    if (customView != null) {
      with(HorizontalSubtitleView) {
        // The text size is the subtitle's own textSize, else subtitleTextSize, which is
        // Integer.MIN_VALUE when the caller gives none.
        customView.firstRow.bind(
        ListUtils2.getOrNull(0, it)?.subtitles?.let { rowSubtitles -> ListUtils2.getOrNull(0, rowSubtitles) },
        subtitleTextTypePrimary,
        subtitleTextColorPrimary,
        subtitleTextIconSpacing,
        ListUtils2.getOrNull(0, it)
          ?.subtitles
          ?.let { rowSubtitles -> ListUtils2.getOrNull(0, rowSubtitles) }
          ?.textSize
          ?: subtitleTextSize,
        subtitleImageSize,
        isTagsModernVariant
        )
      }
      // The first row's top padding is femto only when shouldDisplayFirstImportantColumnOnly is
      // explicitly false; true and null both use simpleRowVerticalPadding or nano.
      customView.firstRow.setPadding(
        0,
        if (shouldDisplayFirstImportantColumnOnly == false) {
          customView.context.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        } else {
          customView.context.getResources().getDimensionPixelSize(simpleRowVerticalPadding ?: R.dimen.sushi_spacing_nano)
        },
        0,
        0
      )

      with(HorizontalSubtitleView) {
        customView.secondRow.bind(
        ListUtils2.getOrNull(1, it)?.subtitles?.let { rowSubtitles -> ListUtils2.getOrNull(0, rowSubtitles) },
        subtitleTextTypePrimary,
        subtitleTextColorPrimary,
        subtitleTextIconSpacing,
        ListUtils2.getOrNull(1, it)
          ?.subtitles
          ?.let { rowSubtitles -> ListUtils2.getOrNull(0, rowSubtitles) }
          ?.textSize
          ?: subtitleTextSize,
        subtitleImageSize,
        isTagsModernVariant
        )
      }
      customView.secondRow.setPadding(
        0,
        customView.context.getResources().getDimensionPixelSize(simpleRowVerticalPadding ?: R.dimen.sushi_spacing_nano),
        0,
        0
      )

      with(HorizontalSubtitleView) {
        customView.thirdRow.bind(
        ListUtils2.getOrNull(2, it)?.subtitles?.let { rowSubtitles -> ListUtils2.getOrNull(0, rowSubtitles) },
        subtitleTextTypePrimary,
        subtitleTextColorPrimary,
        subtitleTextIconSpacing,
        ListUtils2.getOrNull(2, it)
          ?.subtitles
          ?.let { rowSubtitles -> ListUtils2.getOrNull(0, rowSubtitles) }
          ?.textSize
          ?: subtitleTextSize,
        subtitleImageSize,
        isTagsModernVariant
        )
      }
      customView.thirdRow.setPadding(
        0,
        customView.context.getResources().getDimensionPixelSize(simpleRowVerticalPadding ?: R.dimen.sushi_spacing_nano),
        0,
        0
      )
    }
  }
}

/**
 * Shows view inside imageContainer, whose rounded background forms the border. The view is sized
 * by sizeImageView and rounded by getShapeCornerRadius. The container is padded by the border
 * width so its stroke shows around the image. A null view returns at once; data without a
 * non-blank URL hides both views.
 */
fun applyImageBorder(
  view: ZRoundedImageView?,
  imageContainer: FrameLayout,
  data: ImageData2?,
  imageSizeRes: Int
) {
  view ?: return

  var handled = false
  if (data != null && data.url?.isNotBlank() == true) {
    view.visibility = View.VISIBLE
    imageContainer.visibility = View.VISIBLE

    val borderWidthPx = data.border?.width?.let { borderWidth -> ViewUtils2.dpToPx(borderWidth) }

    sizeImageView(view, data, imageSizeRes, imageSizeRes)

    // For a circle the radius is half the layout width set just above, so sizeImageView must run
    // first. The container radius grows by the border width so its curve stays parallel to the
    // image's: with width 80 and a border of 4 px, the image radius is 40 and the container radius
    // 44.
    val cornerRadius = getShapeCornerRadius(view, data.shape, (view.layoutParams.width / 2).toFloat())
    val containerRadius = cornerRadius + (borderWidthPx ?: 0)

    ViewUtils2.setImageData(view, data, null)
    view.setCornerRadius(cornerRadius)

    // ---------- Background & Stroke ----------

    val ctx = view.context
    val border = data.border
    if (border != null) {
      val bgColor = ViewUtils2.getColorFromData(ctx, data.bgColor)
        ?: ContextCompat.getColor(ctx, R.color.color_transparent)

      // Only the first border color is used; with none, the border is transparent.
      val borderColorInt = ViewUtils2.getColorFromData(
        ctx,
        border.colors?.let { colors -> ListUtils2.getOrNull(0, colors) }
      )
        ?: ContextCompat.getColor(ctx, R.color.color_transparent)

      // A border without a width falls back to femto spacing for both the stroke and the padding,
      // so the two stay equal.
      ViewUtils2.setRoundedBackground(
        imageContainer,
        bgColor,
        containerRadius,
        borderColorInt,
        border.width?.let { borderWidth -> ViewUtils2.dpToPx(borderWidth) }
          ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_femto, ctx)
      )

      // Padding equal to the stroke width keeps the image inside the stroke rather than drawn over
      // it.
      val borderPadding = border.width?.let { borderWidth -> ViewUtils2.dpToPx(borderWidth.toInt()) }
        ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_femto, ctx)
      imageContainer.setPadding(borderPadding, borderPadding, borderPadding, borderPadding)
    } else {
      // Without a border, the container still gets the background color and femto padding, with a
      // stroke of width 0.
      val containerColor = ViewUtils2.getColorFromData(ctx, data.bgColor)
        ?: ContextCompat.getColor(ctx, R.color.color_transparent)
      ViewUtils2.setRoundedBackground(imageContainer, containerColor, containerRadius, containerColor, 0)

      val padding =
        ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_femto, ctx)

      imageContainer.setPadding(padding, padding, padding, padding)
    }

    handled = true
  }

  if (!handled) {
    imageContainer.visibility = View.GONE
    view.visibility = View.GONE
  }
}

/**
 * Fits view inside container so that the container's padding forms a border. The container is a
 * square of the data height (iconDefaultSize when absent), the view is smaller by twice the
 * border, and both get corners that match the shape. Example: dpToPx(height) = 80 and a 2 px
 * border give an 80 × 80 container with padding 2 and a 76 × 76 view; for a circle the radii are
 * 38 and 40.
 */
fun applyImageContainer(
  container: FrameLayout?,
  view: ZRoundedImageView?,
  iconData: ImageData2?,
  iconDefaultSize: Int,
  removeBackground: Boolean
) {
  // Returns when url is null; an empty url still goes on.
  if (view == null || container == null || iconData?.url == null) return

  val width = iconData?.height
    ?.let { height -> ViewUtils2.dpToPx(height) }
    ?: iconDefaultSize

  var scaleType = ImageView.ScaleType.FIT_XY

  val borderWidth = iconData?.border?.width
    ?.let { ViewUtils2.dpToPx(it) * 2 } ?: 0

  val heightAdj = width - borderWidth

  // Size views
  (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
    // Only FrameLayout params are resized; other param types leave the view's size as it is.
    height = heightAdj
    this.width = heightAdj
  }

  container.layoutParams?.apply {
    this.width = width
    height = width
  }

  val borderThickness =
    iconData?.border?.width
      ?.let { thickness -> ViewUtils2.dpToPx(thickness.toInt()) } ?: 0.toFloat().toInt()

  // removeBackground forces transparent. Otherwise the bgColor data wins, then bgColorHex through
  // ViewUtils2.parseColorString with transparent passed as its default.
  val bgColor: Int = if (removeBackground) {
    ContextCompat.getColor(view.context, R.color.color_transparent)
  } else {
    view.context?.let { ctx ->
      ViewUtils2.getColorFromData(ctx, iconData?.bgColor)
        ?: ViewUtils2.parseColorString(
          ContextCompat.getColor(view.context, R.color.color_transparent),
          iconData?.bgColorHex
        )
    } ?: ViewUtils2.parseColorString(
      ContextCompat.getColor(view.context, R.color.color_transparent),
      iconData?.bgColorHex
    )
  }

  // The border uses the first border color; without one it matches bgColor, so the border area
  // blends into the background.
  val borderColor = view.context?.let { ctx ->
    ViewUtils2.getColorFromData(
      ctx,
      iconData?.border?.colors?.let { colors -> ListUtils2.getOrNull(0, colors) }
    )
      ?: bgColor
  } ?: bgColor

  container.setPadding(
    borderThickness,
    borderThickness,
    borderThickness,
    borderThickness
  )
  view.setBackgroundColor(bgColor)

  var cornerRadius = 0f

  // The shape sets the default scale type and the corners. Rounded uses the corner_radius dimen
  // with CENTER, circle uses half sizes with CENTER_INSIDE, and anything else keeps square
  // corners, FIT_XY and a square container.
  when (iconData?.shape) {
    ImageShape.ROUNDED -> {
      scaleType = ImageView.ScaleType.CENTER
      view.setCornerRadius(view.resources.getDimension(R.dimen.corner_radius))
      cornerRadius = view.resources.getDimension(R.dimen.corner_radius)
    }

    ImageShape.CIRCLE -> {
      scaleType = ImageView.ScaleType.CENTER_INSIDE
      view.setCornerRadius(heightAdj / 2f)
      cornerRadius = width / 2f
    }

    else -> view.setCornerRadius(0f)
  }

  // The shape-derived scale type is passed to ViewUtils2.setImageScaleType together with
  // iconData.scaleType.
  ViewUtils2.setImageScaleType(
    view,
    iconData?.scaleType,
    scaleType
  )

  ViewUtils2.setRoundedBackground(
    container,
    bgColor,
    cornerRadius,
    borderColor,
    borderThickness
  )
}

/**
 * Does nothing for a null view or one without layout params. Reassigning the params makes the new
 * height take effect.
 */
fun setViewHeight(
  height: Int,
  v: View?
) {
  if (v == null) return
  val layoutParams = v.layoutParams
  if (layoutParams != null) {
    layoutParams.height = height
    v.layoutParams = layoutParams
  }
}

/**
 * Puts a ripple in pressedColorRes on the view's foreground. With cornerRadius, all four corners
 * use it (eight values, x and y per corner) and the ripple is clipped to that rounded shape;
 * without it the mask is a plain rectangle.
 */
fun setRippleForeground(
  v: View?,
  pressedColorRes: Int = R.color.sushi_white,
  cornerRadius: Float? = null,
) {
  if (v == null) return

  if (cornerRadius != null) {
    val radii = floatArrayOf(
      cornerRadius,
      cornerRadius,
      cornerRadius,
      cornerRadius,
      cornerRadius,
      cornerRadius,
      cornerRadius,
      cornerRadius
    )
    v.foreground = createRippleDrawable(
      ContextCompat.getColor(v.context, pressedColorRes),
      radii,
      radii
    )
  } else {
    v.foreground = createRippleDrawable(
      ContextCompat.getColor(v.context, pressedColorRes),
      null,
      null
    )
  }
}

/**
 * Animates the view's height from its current measured height down to 0 and sets it GONE on the
 * last frame. The height param is left near 0 afterwards; expandView sets it again before
 * animating.
 */
fun collapseView(
  v: View?,
  getAnimDuration: (initialHeight: Int) -> Long,
  listener: Animation.AnimationListener? = null
) {
  if (v == null) return
  val a = v
  val initialHeight = a.measuredHeight
  val anim: Animation = object : Animation() {
    override fun applyTransformation(
      interpolatedTime: Float,
      t: Transformation?
    ) {
      if (interpolatedTime == 1f) {
        a.visibility = View.GONE
      } else {
        // The height shrinks linearly with the interpolated time: from 200 px, t = 0.25 gives 200
        // − 50 = 150.
        a.layoutParams.height =
          initialHeight - (initialHeight * interpolatedTime).toInt()
        a.requestLayout()
      }
    }

    // Reports that the animation changes the view's bounds, as the height change does.
    override fun willChangeBounds(): Boolean {
      return true
    }
  }
  // The caller picks the duration from the starting height, so taller views can take longer.
  anim.duration = getAnimDuration(initialHeight)
  anim.setAnimationListener(listener)
  a.startAnimation(anim)
}

/**
 * Bolds and colors the first case-insensitive match of substring in mainString. If the whole
 * substring is not found, characters are dropped from its end until a prefix matches. Example:
 * "Pizzeria" in "Pizza place" shrinks to "Pizz", which styles characters 0 to 4. Returns null for
 * empty input or when not even one character matches.
 */
fun highlightSubstring(
  highlightColor: Int,
  mainString: String?,
  substring: String?
): SpannableString? {
  if (TextUtils.isEmpty(mainString) || TextUtils.isEmpty(substring)) {
    return null
    // since the input is invalid
  }
  var trimmedSubstring = substring
  var index = -1
  while (true) {
    if (TextUtils.isEmpty(trimmedSubstring)) {
      break
    }
    index = mainString!!.lowercase(Locale.getDefault()).indexOf(
      trimmedSubstring!!.lowercase(Locale.getDefault()),
      0
    )
    if (index == -1) {
      // Drops one trailing character per pass; reaching an empty string ends the loop with index
      // -1.
      trimmedSubstring = trimmedSubstring.substring(0, trimmedSubstring.length - 1)
    } else break
  }
  if (index != -1) {
    val buildAction = SpannableString(mainString)
    // The span end is clamped to the text length.
    buildAction.setSpan(
      StyleSpan(Typeface.BOLD),
      index,
      if (trimmedSubstring!!.length + index < buildAction.length) trimmedSubstring.length + index else buildAction.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    buildAction.setSpan(
      ForegroundColorSpan(highlightColor),
      index,
      if (trimmedSubstring.length + index < buildAction.length) trimmedSubstring.length + index else buildAction.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return buildAction
  }
  return null
}

/**
 * Measures the view at its parent's exact width with unbounded height to find the height it wants,
 * then shows it at 1 px and lets HeightAnimation take it to that height. The parent must be a
 * View, and getAnimDuration receives the target height.
 */
fun expandView(
  v: View?,
  getAnimDuration: (initialHeight: Int) -> Long,
  listener: Animation.AnimationListener? = null
) {
  if (v == null) return
  v.measure(
    View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
  )
  val targetHeight = v.measuredHeight
  // Starting at 1 px instead of the full height keeps the view from appearing fully open before
  // the first frame.
  v.layoutParams.height =
    1.takeIf { height -> height > 0 } ?: 1
  v.visibility = View.VISIBLE
  val a = HeightAnimation(v, targetHeight)
  a.duration = getAnimDuration(targetHeight)
  a.setAnimationListener(listener)
  v.startAnimation(a)
}

/**
 * Unwraps base contexts until one is an Activity. Returns null for null, or when the chain reaches
 * a context that is neither an Activity nor a ContextWrapper.
 */
fun findActivity(context: Context?): Activity? {
  var contextWrapper = context
  while (contextWrapper is ContextWrapper) {
    if (contextWrapper is Activity) {
      return contextWrapper
    }
    contextWrapper = contextWrapper.getBaseContext()
  }
  return null
}

/**
 * Shows the icon glyph and its overlay together only when the trimmed icon code is non-empty;
 * otherwise both are hidden, so the overlay never appears without an icon.
 */
fun setOverlayIcon(
  overlayView: View,
  overLayIconView: ZIconFontTextView,
  iconData: IconData?
) {
  if ((iconData?.getTrimmedCode()?.length ?: 0) > 0) {
    overLayIconView.text = iconData?.getTrimmedCode()
    overLayIconView.visibility = View.VISIBLE
    overlayView.visibility = View.VISIBLE
  } else {
    overLayIconView.visibility = View.GONE
    overlayView.visibility = View.GONE
  }
}

/**
 * Receiver form of setViewHeight; views without layout params are left alone.
 */
fun View.setViewHeight(height: Int) {
  val layoutParams = layoutParams
  if (layoutParams != null) {
    layoutParams.height = height
    this.layoutParams = layoutParams
  }
}

/**
 * Adds a shimmer layer over this frame through its ViewOverlay and returns it so the caller can
 * control or remove it. The layer is a grey rounded ShimmerChildView inside a FrameLayout inside a
 * ShimmerView.
 */
fun FrameLayout.createShimmerOverlay(): ShimmerView {
  val shimmerChild = ShimmerChildView(this.context)
  val shimmerContainer = FrameLayout(this.context)

  val shimmerBgColor = ContextCompat.getColor(this.context, R.color.sushi_grey_200)
  val cornerRadius = this.context.getResources().getDimension(R.dimen.size_8)

  ViewUtils2.setRoundedBackground(shimmerChild, shimmerBgColor, cornerRadius, shimmerBgColor, 0)
  shimmerChild.layoutParams = FrameLayout.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
  )

  shimmerContainer.addView(shimmerChild)

  val shimmerLayout = ShimmerView(this.context)
  shimmerLayout.removeAllViews()
  shimmerLayout.shimmerContainer = shimmerContainer
  shimmerLayout.addView(shimmerContainer)

  // Views in an overlay take no part in layout, so the shimmer is measured and laid out here by
  // hand to the frame's drawing rect. It does not follow later size changes of the frame.
  val bounds = Rect()
  this.getDrawingRect(bounds)
  shimmerLayout.measure(
    View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY),
    View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY)
  )
  shimmerLayout.layout(0, 0, bounds.right, bounds.bottom)
  this.overlay.add(shimmerLayout)

  return shimmerLayout
}

/**
 * Combines one icon glyph with text, placed before the text when iconFront and after it otherwise,
 * with a space between them when iconSpacingMicro. The placeholder text and single-element icon
 * and color arrays go to TextIconSupportUtils.getSpannableText together with the size and color
 * settings. Without a context, the text comes back unstyled.
 */
fun buildTextWithIcon(
    context: Context?,
    iconFront: Boolean,
    icon: String,
    text: CharSequence,
    textSize: Float,
    textColor: Int,
    iconSpacingMicro: Boolean,
    iconColor: Int?,
    iconSize: FloatArray?
  ): CharSequence {
    if (context == null) return text

    val builder = SpannableStringBuilder()
    val icons = ArrayList<String>()
    // A null iconColor means no color array is passed.
    val colorValues = if (iconColor != null) intArrayOf(iconColor) else null

    // "$" marks where the icon glyph is placed
    if (iconFront) {
      builder.append("$")
      if (iconSpacingMicro) {
        builder.append(" ")
      }
      builder.append(text)
    } else {
      builder.append(text)
      if (iconSpacingMicro) {
        builder.append(" ")
      }
      builder.append("$")
    }

    icons.add(icon)

    return TextIconSupportUtils.getSpannableText(
      context,
      builder,
      icons.toTypedArray(),
      colorValues,
      iconSize,
      textSize,
      textColor,
      false
    )
  }

/**
 * Builds a ripple with no content layer and a ShapeDrawable mask, so the ripple is confined to the
 * mask shape. mask becomes RoundRectShape's outer radii; radius is passed as inner radii, which
 * have no effect without an inset. Null radii give square corners.
 */
fun createRippleDrawable(color: Int, radius: FloatArray?, mask: FloatArray?): RippleDrawable {
  val colorStateList = ColorStateList.valueOf(color)
  val roundRectShape = RoundRectShape(mask, null, radius)
  val shapeDrawable = ShapeDrawable(roundRectShape)
  return RippleDrawable(colorStateList, null, shapeDrawable)
}

/**
 * The width is the screen width for one column, else the per-column width from
 * ViewUtils2.getImageWidthFor given spanCount and margin. The height is width / aspectRatio,
 * truncated. Example: 1080 px at ratio 1.5 gives 1080 × 720. aspectRatio must be non-zero.
 */
fun createImageDimension(
  context: Context,
  spanCount: Int,
  margin: Float,
  aspectRatio: Float
): SimpleImageDimension {
  return if (spanCount == 1) {
    val combinedWidth = ViewUtils2.getScreenWidth(context)
    SimpleImageDimension(
      combinedWidth,
      (combinedWidth / aspectRatio).toInt()
    )
  } else {
    val singleColumnWidth = ViewUtils2.getImageWidthFor(
      context,
      spanCount,
      margin
    )
    SimpleImageDimension(
      singleColumnWidth,
      (singleColumnWidth / aspectRatio).toInt()
    )
  }
}

/**
 * Returns the widest measurement in inputList. Each text is measured with the same paint against
 * an available width of width − padding, or the floored screen width − padding when width is null.
 * An empty list returns 0 without measuring.
 */
fun measureMaxTextWidth(
  context: Context,
  inputList: List<String>,
  padding: Float,
  typeface: Typeface?,
  textsize: Float,
  width: Float?
): Int {
  if (inputList.isEmpty()) {
    return 0
  }

  var maxWidth = 0
  val updatedWidth = if (width != null) {
    width - padding
  } else {
    (ViewUtils2.getScreenWidth(context) - padding).toDouble().let(Math::floor)
      .toFloat()
  }

  // Set up the paint once outside the loop
  val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
  paint.typeface = typeface
  paint.textSize = textsize

  for (text in inputList) {
    // Measure the width of each text item
    val textWidth = ViewUtils2.measureTextWidthWithPaint(text, updatedWidth, paint)

    // Update the maximum width if necessary
    if (textWidth > maxWidth) {
      maxWidth = textWidth
    }
  }

  return maxWidth
}

/**
 * Rounded gives the mini spacing, circle gives imageWidth (the extra spacing when null), and
 * anything else, null included, gives dimen_0. applyImageBorder passes half the layout width so
 * that a circle is fully round.
 */
fun getShapeCornerRadius(view: View, shape: ImageShape?, imageWidth: Float?): Float {
  val cornerRadius: Float = when (shape) {
    ImageShape.ROUNDED -> view.resources.getDimension(R.dimen.sushi_spacing_mini)
    ImageShape.CIRCLE -> imageWidth ?: view.resources.getDimension(R.dimen.sushi_spacing_extra)
    else -> view.resources.getDimension(R.dimen.dimen_0)
  }
  return cornerRadius
}

/**
 * Measures data.text, or its plural form when textType is 1, with a TextPaint set from data's
 * typeface, size and letter spacing. Null data or null text gives 0.
 */
fun measureTextWidth(
  context: Context,
  data: TextData2?,
  padding: Float,
  defaultFontSize: Int
): Int {
  if (data == null || data.text == null) {
    return 0
  }

  // The font's size is used only when the font has a non-empty weight; otherwise defaultFontSize
  // applies, and a null result falls back to 11 when the size resource is picked.
  val fontSize: Int? = if (!data.font?.weight.isNullOrEmpty()) {
    data.font?.let { font -> ViewUtils2.getFontSizeValue(font) }
  } else {
    defaultFontSize
  }

  // Calculate the line width using TextPaint
  val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
  textPaint.typeface = ViewUtils2.getTypefaceFor(data, context)
  textPaint.textSize =
    context.getResources().getDimension(ZTextView.getTextSizeRes(fontSize ?: 11))
  // letterSpacing is divided by 10 before use: a value of 2 gives 0.2 em, and no value gives 0.
  textPaint.letterSpacing = data.letterSpacing?.div(10) ?: 0f
  return ViewUtils2.measureTextWidthWithPaint(
    (
      if (data.textType == 1)
        ViewUtils2.getPluralText(context, data.text)
      else
        data.text
      ).toString(),
    padding,
    textPaint
  )
}

/**
 * Picks a weight from the tens digit of fontSize by integer division: 34 gives 3 (medium), 45
 * gives semibold, and 50 to 59 give bold. Null counts as 12; 1, 2 and anything outside 1 to 5 give
 * regular.
 */
fun getOkraTypeface(fontSize: Int?, context: Context): Typeface? {
  val fontType = (fontSize ?: 12) / 10

  return when (fontType) {
    1 -> ResourcesCompat.getFont(context, R.font.okra_regular)
    2 -> ResourcesCompat.getFont(context, R.font.okra_regular)
    3 -> ResourcesCompat.getFont(context, R.font.okra_medium)
    4 -> ResourcesCompat.getFont(context, R.font.okra_semibold)
    5 -> ResourcesCompat.getFont(context, R.font.okra_bold)
    else -> ResourcesCompat.getFont(context, R.font.okra_regular)
  }
}

/**
 * Returns the tight pixel bounds of text drawn at textSize; a null typeface keeps the paint's
 * default.
 */
fun measureTextBounds(text: String, textSize: Float, typeface: Typeface?): Rect {
  val textPaint = TextPaint().apply {
    isAntiAlias = true
    setTextSize(textSize)
    typeface?.let { setTypeface(it) }
  }
  val bounds = Rect()
  textPaint.getTextBounds(text, 0, text.length, bounds)
  return bounds
}

/**
 * Asks the input method to hide the keyboard for the view's window, using the root view's token.
 * Any exception goes to the provider's logException instead of being thrown, and nothing happens
 * when context is null.
 */
fun hideKeyboard(context: Context?, view: View) {
  try {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
      it.hideSoftInputFromWindow(view.rootView.windowToken, 0)
    }
  } catch (e: Exception) {
    AtomicInitHolder.provider?.logException(e)
  }
}

/**
 * Checks that every subtitle on every line shares font weight, font size, color value and color
 * type with the first line's first subtitle. A null list counts as identical, while a list with
 * one line or none returns false. If the first line has no subtitles the reference is null, so
 * only subtitles whose compared fields are all null match it.
 */
fun areSubtitlesIdentical(subtitles: List<VerticalSubtitleListingData>?): Boolean {
  var commonProperties: TextData2? = null
  if (subtitles === null) return true

  if (subtitles.size > 1) {
      commonProperties = subtitles.firstOrNull()?.subtitles?.firstOrNull()
  } else {
    return false
  }

  // Iterate through all subtitles
  for (subtitle in subtitles) {
    // Lines with null subtitles are skipped; the first mismatch returns false at once.
    subtitle.subtitles?.forEach { currentSubtitle ->
      // Compare font and color with the first subtitle
      val areEqual = commonProperties?.font?.weight == currentSubtitle.font?.weight &&
        commonProperties?.font?.size == currentSubtitle.font?.size &&
        commonProperties?.color?.value == currentSubtitle.color?.value &&
        commonProperties?.color?.type == currentSubtitle.color?.type

      if (!areEqual) {
        return false
      }
    }
  }

  return true
}

/**
 * An empty colorArr leaves the background untouched. One color becomes a flat background color,
 * ignoring shape, corner radius and stroke. Two or more build a GradientDrawable, where the corner
 * radius applies only when above 0 and the stroke only when both width and color are given.
 */
fun setGradientBackgroundColors(
  view: View,
  colorArr: IntArray,
  shape: Int = GradientDrawable.RECTANGLE,
  gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
  orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP,
  cornerRadius: Float? = null,
  strokeColor: Int? = null,
  strokeWidth: Int? = null
) {
  if (colorArr.isNotEmpty()) {
    if (colorArr.size == 1) {
      view.setBackgroundColor(colorArr[0])
    } else {
      val gradientDrawable = GradientDrawable()
      gradientDrawable.shape = shape
      gradientDrawable.gradientType = gradientType
      gradientDrawable.orientation = orientation
      gradientDrawable.colors = colorArr

      if (cornerRadius != null && cornerRadius > 0) {
        gradientDrawable.cornerRadius = cornerRadius
      }
      if (strokeWidth != null && strokeColor != null) {
        gradientDrawable.setStroke(strokeWidth, strokeColor)
      }
      view.background = gradientDrawable
    }
  }
}

/**
 * Builds a rectangle linear gradient with no corners or stroke.
 */
fun setDefaultGradientBackground(
  view: View,
  colorArr: IntArray,
  orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP,
) {
  setGradientBackgroundColors(
    view,
    colorArr,
    GradientDrawable.RECTANGLE,
    GradientDrawable.LINEAR_GRADIENT,
    orientation
  )
}

/**
 * Gives the view a card background from data: a GradientDrawable with stroke, per-corner radii and
 * a solid color or gradient, plus padding and elevation. All Int parameters are resource ids:
 * dimensions, and a color for defaultBgColor. Null data clears the background, sets the padding
 * from padding and the elevation to 0.
 */
fun applyCardStyle(
  view: View,
  data: CardStyleData?,
  strokeWidth: Int = R.dimen.sushi_spacing_pico,
  cornerRadius: Int = R.dimen.corner_radius_base,
  horizontalAndVerticalPadding: Int = R.dimen.sushi_spacing_base,
  padding: Int = R.dimen.dimen_0,
  elevation: Int = R.dimen.elevation_small,
  defaultBgColor: Int = R.color.color_transparent,
  gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
  if (data != null) {
    val gradientDrawable = GradientDrawable()
    val context = view.context
    if (context != null) {
      gradientDrawable.mutate()
      // With no strokeColor the stroke has width 0, so nothing is drawn around the card.
      val strokeWidthSize =
        context.resources.getDimensionPixelSize(if (data.strokeColor == null) R.dimen.dimen_0 else strokeWidth)
      val strokeColor =
        ViewUtils2.getColorFromData(context, data.strokeColor)
          ?: ContextCompat.getColor(context, R.color.color_transparent)
      gradientDrawable.setStroke(strokeWidthSize, strokeColor)

      val cornerRadii = data.cornerRadius
      val defaultCornerRadius =
        context.resources
          .getDimensionPixelSize(data.cornerRadiusDimen ?: cornerRadius)

      // data.cornerRadius is handed to ViewUtils2.getCornerRadii with a pixel default taken from
      // cornerRadiusDimen or the cornerRadius parameter.
      gradientDrawable.cornerRadii = ViewUtils2.getCornerRadii(cornerRadii, defaultCornerRadius)
      // Fewer than two gradient colors cannot make a gradient, so the fill is solid: bgColor
      // first, then the single gradient color, then defaultBgColor.
      if ((data.gradient?.colors?.size ?: 0) < 2) {
        // Get Color from bgColor
        val backgroundColor = data.bgColor
          ?: data.gradient?.colors?.let { colors -> ListUtils2.getOrNull(0, colors) }
        val bgColor = ViewUtils2.getColorFromData(context, backgroundColor)
        gradientDrawable.setColor(
          bgColor
            ?: ContextCompat.getColor(context, defaultBgColor)
        )
      } else {
        // Fetch colors
        val defaultColor = data.gradient?.colors?.map { colorData ->
          ViewUtils2.getColorFromData(context, colorData)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        }?.toIntArray() ?: intArrayOf()

        // The gradient uses the colors resolved just above, where each color that failed to
        // resolve became white instead of being dropped, so the color count is kept.
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.orientation = gradientOrientation
        gradientDrawable.colors = defaultColor
      }
      view.background = gradientDrawable
      // padded picks horizontalAndVerticalPadding, otherwise padding; either one applies to all
      // four sides.
      if (data.padded == true) {
        val paddingValue = context.resources.getDimensionPixelSize(
          horizontalAndVerticalPadding
        )
        view.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
      } else {
        val paddingValue = context.resources.getDimensionPixelSize(padding)
        view.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
      }
      view.elevation =
        if (data.elevated == true) {
          context.resources.getDimensionPixelSize(
            elevation
          ).toFloat()
        } else {
          context.resources
          .getDimensionPixelSize(R.dimen.dimen_0)
          .toFloat()
        }
    }
  } else {
    // With no data, the view loses any earlier card background, so a reused view does not keep it.
    view.background = null

    // Set default padding (from dimens) for the view
    val paddingValue = view.context.resources
      .getDimensionPixelSize(padding)
    view.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)

    // Set default elevation as 0
    view.elevation = view.context.resources.
      getDimensionPixelSize(R.dimen.dimen_0).toFloat()
  }
}

/**
 * First sets the view to imageWidth × imageHeight and loads imageData. Then, when there is a URL,
 * it overrides the size from the data: both sides through dpToPx, or one side with the other
 * derived from imageData.aspectRatio, else aspectRatio. Example: only a height with dpToPx = 100
 * and ratio 1.5 gives width 150. Layout params are changed in place.
 */
fun ZRoundedImageView?.applyImageSize(
  imageData: ImageData2?,
  imageWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT,
  imageHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
  aspectRatio: Float = 1.0f
) {
    this?.layoutParams?.width = imageWidth
    this?.layoutParams?.height = imageHeight
    ViewUtils2.setImageData(this, imageData, null)

    this?.let { view ->
      if (imageData != null && !imageData.url.isNullOrEmpty()) {
        val dataHeight = imageData.height
        val dataWidth = imageData.width
        if (dataHeight != null && dataWidth != null) {
          view.layoutParams.width = ViewUtils2.dpToPx(dataWidth)
          view.layoutParams.height = ViewUtils2.dpToPx(dataHeight)
        } else if (dataHeight != null) {
          val heightPx = ViewUtils2.dpToPx(dataHeight)
          view.layoutParams.height = heightPx
          view.layoutParams.width =
            (heightPx * (imageData.aspectRatio ?: aspectRatio)).toInt()
        } else if (dataWidth != null) {
          val widthPx = ViewUtils2.dpToPx(dataWidth)
          view.layoutParams.width = widthPx
          view.layoutParams.height =
            (widthPx / (imageData.aspectRatio ?: aspectRatio)).toInt()
        } else {
          view.layoutParams.width = imageWidth
          view.layoutParams.height = imageHeight
        }
      }
    }
  }

/** Loads the image and sizes the view from the image's own width, height and aspect ratio. */
fun ZRoundedImageView?.setImageWithSize(imageData: ImageData2?) = applyImageSize(imageData)

/**
 * Sizes this view from imageData, starting from defaultWidth × defaultHeight, then applies corners
 * for its shape. When both sides are given, both go through dpToPx. With a ratio and one side,
 * that side is taken as given, or through RemoteConfigCallbacks.getSafeInteger when isOkra, and
 * the other side is derived: height 100 and ratio 1.5 give width 150.
 */
fun ZRoundedImageView.fitImageDimensions(
  imageData: ImageData2,
  defaultHeight: Int,
  defaultWidth: Int,
  cornerValue: Float,
  isOkra: Boolean
) {
  var height = defaultHeight
  var width = defaultWidth
  if (imageData.width != null && imageData.height != null) {
    imageData.height?.let {
      height = ViewUtils2.dpToPx(it)
    }
    imageData.width?.let {
      width = ViewUtils2.dpToPx(it)
    }
  } else if (imageData.aspectRatio != null && imageData.height != null) {
    val margin = if (isOkra) imageData.height?.let { RemoteConfigCallbacks.getSafeInteger(it) } else imageData.height

    height = margin ?: height
    width = (height * (imageData.aspectRatio ?: 1f)).toInt()
  } else if (imageData.aspectRatio != null && imageData.width != null) {
    val margin = if (isOkra) imageData.width?.let { RemoteConfigCallbacks.getSafeInteger(it) } else imageData.width

    width = margin ?: width
    height = (width / (imageData.aspectRatio ?: 1f)).toInt()
  }

  // Params are written only when the size differs, and they are not reassigned to the view.
  if (layoutParams?.width != width || layoutParams?.height != height) {
    layoutParams.width = width
    layoutParams.height = height
  }
  // A square view gets half its width as the circle radius, and any other size gets cornerValue;
  // rectangles and unknown shapes get dimen_0.
  applyShapeCornerRadius(
    imageData,
    this,
    resources.getDimension(R.dimen.dimen_0),
    cornerValue,
    if (height == width) (width / 2).toFloat() else cornerValue,
    resources.getDimension(R.dimen.dimen_0)
  )
}

/**
 * Maps the image shape to one of the given radii; null imageData leaves the view's corners as they
 * are.
 */
fun applyShapeCornerRadius(
  imageData: ImageData2?,
  zRoundedImageView: ZRoundedImageView,
  defaultValue: Float,
  cornerValue: Float,
  cornerRadiusSquare: Float,
  cornerRadiusRectangle: Float
) {
  imageData?.let {
    when (imageData.shape) {
      ImageShape.ROUNDED -> zRoundedImageView.setCornerRadius(cornerValue)
      ImageShape.CIRCLE -> zRoundedImageView.setCornerRadius(cornerRadiusSquare)
      ImageShape.RECTANGLE -> zRoundedImageView.setCornerRadius(cornerRadiusRectangle)
      else -> zRoundedImageView.setCornerRadius(defaultValue)
    }
  }
}

/**
 * Builds a linear rectangle gradient from gradientColorData, oriented as
 * ViewUtils2.getGradientOrientation says, or left to right. Null or empty colors leave the view
 * untouched, one color becomes a solid fill, and with more colors any that fail to resolve are
 * dropped. A null receiver builds the drawable but applies it nowhere.
 */
fun View?.setGradientBackground(
  gradientColorData: GradientColorData,
  cornerRadius: Float
) {
  val colors = gradientColorData.colors?.takeIf { it.isNotEmpty() } ?: return

  GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    gradientType = GradientDrawable.LINEAR_GRADIENT
    orientation = ViewUtils2.getGradientOrientation(gradientColorData)
      ?: GradientDrawable.Orientation.LEFT_RIGHT

    if (colors.size == 1) {
      this@setGradientBackground?.context
        ?.let { ctx -> ViewUtils2.getColorFromData(ctx, colors.first()) }
        ?.let { color -> setColor(color) }
    } else {
      this.colors = colors
        .map { colorData ->
          this@setGradientBackground?.context?.let { ctx -> ViewUtils2.getColorFromData(ctx, colorData) }
        }
        .filterNotNull()
        .toIntArray()
    }

    this.cornerRadius = cornerRadius
    this@setGradientBackground?.background = this
  }
}

/**
 * Same as setGradientBackground with a stroke added; the orientation parameter is used only when
 * the data gives none.
 */
fun View.setGradientBackgroundWithStroke(
  gradientData: GradientColorData,
  cornerRadius: Float,
  orientation: GradientDrawable.Orientation,
  colorStroke: Int,
  strokeWidth: Int
) {
  val colors = gradientData.colors?.takeIf { it.isNotEmpty() } ?: return
  val gradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    gradientType = GradientDrawable.LINEAR_GRADIENT
    this.orientation =
      ViewUtils2.getGradientOrientation(gradientData) ?: orientation
    if (colors.size == 1) {
      context?.let { ctx -> ViewUtils2.getColorFromData(ctx, colors.first()) }?.let { color -> setColor(color) }
    } else {
      this.colors = colors
        .map { color -> context?.let { ctx -> ViewUtils2.getColorFromData(ctx, color) } }
        .filterNotNull()
        .toIntArray()
    }
    this.cornerRadius = cornerRadius
    setStroke(strokeWidth, colorStroke)
  }

  background = gradientDrawable
}

/**
 * Left-to-right gradient with per-corner radii.
 */
fun View?.setGradientBackgroundRadiiLeftRight(gradientData: GradientColorData, cornerRadii: FloatArray) =
  setGradientBackgroundRadii(gradientData, cornerRadii, GradientDrawable.Orientation.LEFT_RIGHT)

/**
 * Like setGradientBackground but with per-corner radii (eight values) and always the given
 * orientation; the data's own orientation is not consulted.
 */
fun View?.setGradientBackgroundRadii(
  gradientData: GradientColorData,
  cornerRadii: FloatArray,
  orientation: GradientDrawable.Orientation
) {
  val colors = gradientData.colors?.takeIf { it.isNotEmpty() } ?: return
  GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    gradientType = GradientDrawable.LINEAR_GRADIENT
    this.orientation = orientation
    if (colors.size == 1) {
      this@setGradientBackgroundRadii?.context
        ?.let { ctx -> ViewUtils2.getColorFromData(ctx, colors.first()) }
        ?.let { color -> setColor(color) }
    } else {
      this.colors = colors
        .map { color ->
          this@setGradientBackgroundRadii?.context?.let { ctx -> ViewUtils2.getColorFromData(ctx, color) }
        }
        .filterNotNull()
        .toIntArray()
    }
    this.cornerRadii = cornerRadii
    this@setGradientBackgroundRadii?.background = this
  }
}

/**
 * Per-corner version of setGradientBackgroundWithStroke; here too the data's orientation wins over
 * the parameter.
 */
fun View.setGradientBackgroundRadiiWithStroke(
  gradientData: GradientColorData,
  cornerRadius: FloatArray,
  orientation: GradientDrawable.Orientation,
  colorStroke: Int,
  strokeWidth: Int
) {
  val colors = gradientData.colors?.takeIf { it.isNotEmpty() } ?: return
  val gradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    gradientType = GradientDrawable.LINEAR_GRADIENT
    this.orientation =
      ViewUtils2.getGradientOrientation(gradientData) ?: orientation
    if (colors.size == 1) {
      context?.let { ctx -> ViewUtils2.getColorFromData(ctx, colors.first()) }?.let { color -> setColor(color) }
    } else {
      this.colors = colors
        .map { color -> context?.let { ctx -> ViewUtils2.getColorFromData(ctx, color) } }
        .filterNotNull()
        .toIntArray()
    }
    this.cornerRadii = cornerRadius
    setStroke(strokeWidth, colorStroke)
  }

  background = gradientDrawable
}

/**
 * Appends each line's subtitles to stringBuilder as one text built by buildSubtitleText, with
 * spaceDecoration between subtitles and a newline between lines. A line whose subtitles are null
 * adds nothing itself, neither text nor newline.
 */
fun appendSubtitles(
  stringBuilder: SpannableStringBuilder,
  context: Context,
  subtitles: List<VerticalSubtitleListingData>,
  subtitleTextSize: Float? = null,
  subtitleTextColorPrimary: Int? = null,
  spaceDecoration: String = "  ",
  iconSpacingMicro: Boolean = true
) {
  subtitles.forEachIndexed { index, lineInfo ->
    lineInfo.subtitles?.let { row ->
      stringBuilder.append(
        buildSubtitleText(
          context,
          row,
          subtitleTextSize,
          subtitleTextColorPrimary,
          spaceDecoration,
          iconSpacingMicro
        )
      )
      if (index != subtitles.lastIndex) stringBuilder.append("\n")
    }
  }
}
