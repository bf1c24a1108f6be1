/*
 * Binds a card from an HpTextImageType2WidgetConfig: an optional image, a title and a subtitle,
 * left and right CTA icons, and a primary CTA with a divider, followed by the container's
 * background and padding. Each optional part's visibility follows whether its data is non-null,
 * but its content is set only when present, so hidden views keep content from a previous bind.
 * Click listeners are attached to the two icons and to the primary CTA on every bind, each given
 * the config and its CTA data even when that data is null. The binding is inflated lazily, so the
 * layout's children are added during the first bind().
 */
package com.elsavo.app.v2.widgets.hptextimagetype2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.HpItemTextImage2Binding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.updateBackgroundDrawable
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dp
import com.elsavo.app.v2.utilities.dpFloat
import com.elsavo.app.v2.utilities.dpFloatOrZero
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditheader.ClickDispatchListener
import com.elsavo.app.v2.widgets.hpsearchtopcard.HpSearchTopCardClickListener
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels

class HpTextImageType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), BindableWidget {

    companion object {
        const val defaultMargin = 0
    }

    private val binding: HpItemTextImage2Binding by lazy {

        val inflater = LayoutInflater.from(context)

        HpItemTextImage2Binding.inflate(
            inflater,
            this,
            true
        )
    }

    /**
     * Gives the view full parent width and wrapped height until a parent assigns other layout
     * params.
     */
    init {

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(config: HPWidgetConfig) {

        // Unchecked cast; any other config type throws ClassCastException.
        val hpItem = config as HpTextImageType2WidgetConfig
        val logoView = binding.imageIv
        val data = hpItem.textImageData

        logoView.setImage(data?.image)

        val linearLayout = binding.contentLayout

        // let runs for a null image too, so both cases live here: with an image the content layout
        // gets 16dp padding on both sides, and without one only the right 16dp remains.
        data?.image.let {

            if (it != null) {

                logoView.visibility = true.toVisibility()

                linearLayout.setPadding(
                    16.dp,
                    0,
                    16.dp,
                    0
                )

                // Unlike the type 1 widget, only the size is set here, with no gravity or margins;
                // a missing width or height leaves the logo's previous params in place.
                if (it.width != null && it.height != null) {

                    val width = it.width?.toPixels()
                    val height = it.height?.toPixels()

                    val params = LayoutParams(
                        width ?: com.zomato.ui.atomiclib.init.AtomicInitHolder.getDimen(R.dimen.size_80),
                        height ?: com.zomato.ui.atomiclib.init.AtomicInitHolder.getDimen(R.dimen.size_80)
                    )

                    logoView.layoutParams = params
                }

            } else {

                logoView.visibility = false.toVisibility()

                linearLayout.setPadding(
                    0,
                    0,
                    16.dp,
                    0
                )
            }
        }

        val textTitle = binding.titleTv

        textTitle.visibility = (data?.title != null).toVisibility()

        // Text is set only when present; a null title just hides the view and leaves its old text.
        data?.title?.let {

            textTitle.setTextData(TextDataFactory.create(34, it))
        }

        val textSubTitle = binding.subtitleTv

        textSubTitle.visibility = (data?.subtitle != null).toVisibility()

        data?.subtitle?.let {

            textSubTitle.setTextData(TextDataFactory.create(13, it))
        }

        val leftCtaData = data?.leftCta
        val imageLeftCta = binding.leftCtaIv

        imageLeftCta.visibility = (leftCtaData != null).toVisibility()

        leftCtaData?.let { ctaData ->

            Glide.with(context)
                .load(ctaData.url)
                .into(imageLeftCta)
        }

        // The listener is set even when leftCtaData is null, so a hidden icon still carries a
        // listener holding null data.
        imageLeftCta.setOnClickListener(
            ClickDispatchListener(
                7,
                hpItem,
                leftCtaData
            )
        )

        val rightCtaData = data?.rightCta

        val imageRightCta = binding.rightCtaIv

        imageRightCta.visibility = (rightCtaData != null).toVisibility()

        rightCtaData?.let { ctaData ->

            Glide.with(context)
                .load(ctaData.url)
                .into(imageRightCta)
        }

        imageRightCta.setOnClickListener(
            HpTextImageType2ClickListener(
                0, hpItem, rightCtaData
            )
        )

        val primaryCtaData = data?.primaryCta

        // The divider shares the primary CTA's visibility, so it appears only together with a
        // primary CTA.
        binding.primaryCtaLayout.visibility = (primaryCtaData != null).toVisibility()

        binding.primaryCtaDivider.visibility = (primaryCtaData != null).toVisibility()

        val textCta = binding.primaryCtaTv

        primaryCtaData?.let { cta ->

            val ctaText: String? = cta.text

            val ctaTitle: String? = cta.subtext

            val ctaIcon: String? = cta.url

            val ctaUnit: String? = cta.text

            // ctaUnit reads the same field as ctaText, so this flag is true exactly when the CTA
            // text is non-blank.
            val shouldShowCtaUnit = !ctaUnit.isNullOrBlank()

            // The CTA's subtext goes in the title slot and its icon URL goes in the subTitle slot.
            HPIconTextView.applyFields(
                view = textCta,
                text = ctaText,
                title = ctaTitle,
                subTitle = ctaIcon
                , shouldShowCtaUnit = shouldShowCtaUnit
            )
        }

        textCta.setOnClickListener(
            HpSearchTopCardClickListener(
                2,
                hpItem,
                primaryCtaData
            )
        )

        // Only the bordered branch replaces the container's background drawable; the other branch
        // sets femto padding on the container and clears this view's own padding, leaving the
        // background as it was.
        val containerView = binding.containerLayout

// Background + border
        if (data?.hasBorder == true) {

            val border = data.border

            // Border values default to radius 0, a white stroke and 0dp width; radius and width
            // are treated as dp and converted to pixels for the drawable.
            val radius = (border?.cornerRadius ?: 0f)

            val strokeColor = context.resolveColor(
                border?.strokeColor
            ) ?: ContextCompat.getColor(
                context,
                R.color.white
            )

            val strokeWidth =
                border?.strokeWidth ?: 0.dpFloat

            // The padding calls below run in order. The later setPadding keeps the horizontal sides,
            // so the container ends with loose horizontal and 16dp vertical padding.
            updateBackgroundDrawable(
                containerView,
                ContextCompat.getColor(containerView.context,R.color.white),
                radius.dpFloatOrZero(),
                strokeColor,
                strokeWidth.dpToPx()
            )

            // Loose horizontal, femto vertical spacing
            containerView.setPaddingRes(
                R.dimen.sushi_spacing_loose,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_loose,
                R.dimen.sushi_spacing_femto
            )

            // Top + bottom padding
            containerView.setPadding(
                containerView.paddingLeft,
                16.dp,
                containerView.paddingRight,
                16.dp
            )

        } else {

            // Default padding
            containerView.setPaddingRes(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )

            // Clear this view's own padding
            setPadding(0, 0, 0, 0)
        }

    }

    override fun getScrollStateKey(): String? {
        return null
    }

}
