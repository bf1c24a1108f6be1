/*
 * Renders a checkout delivery package card with a heading and an optionally sized image, a grey
 * divider, an optional gradient background, an optional corner tag, and a list of checkout items.
 * The binding is created lazily, but the init block forces it when it adds the root, so the layout
 * already exists whenever bind runs. Each bind call must receive an
 * HPCheckoutDeliveryPackageWidgetConfig and rewrites the title, divider, tag and list. The item
 * configs always go into the single adapter instance held for the widget's lifetime.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.CheckoutDeliveryPackageBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPCommonUtils
import com.elsavo.app.v2.utilities.dpFloatOrZero
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class HPCheckoutDeliveryPackageWidget2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), BindableWidget {

    /**
     * The layout is inflated with attachToParent false so that its root is added to this view only
     * once, by the init block.
     */
    private val bindingLazy: Lazy<CheckoutDeliveryPackageBinding> = lazy {
        CheckoutDeliveryPackageBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }
    private val binding: CheckoutDeliveryPackageBinding by bindingLazy

    private val adapter = HPWidgetAdapter()

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Passing any other config type throws ClassCastException here.
        val widgetConfig = config as HPCheckoutDeliveryPackageWidgetConfig

        binding.tvTitle.setTextData(TextDataFactory.create(13, widgetConfig.heading))

        widgetConfig.heading.let {
            binding.imgTitle.setImageData(it?.imageData)
            // The image is resized only when both width and height are present; if either is
            // missing, the layout params keep their earlier size, which may be one set by a
            // previous bind.
            it?.imageData?.let { data ->
                if (data.width != null && data.height != null) {
                    binding.imgTitle.layoutParams.height = data.height?.let { height ->
                        DimensionUtils.dpToPx(
                            height
                        )
                    } ?: 0
                    binding.imgTitle.layoutParams.width = data.width?.let { width ->
                        DimensionUtils.dpToPx(
                            width
                        )
                    } ?: 0
                }
            }
        }

        // This is read after setTextData so that the divider follows whatever visibility the title
        // ended up with.
        val show = binding.tvTitle.isVisible
        binding.imgTitleBackgroundInner.visibility = ViewUtils2.toVisibility(show)

        widgetConfig.gradientData?.let {
            binding.bgHiv.setGradientBackground(
                gradientColorData = it,
                drawableCorners = R.color.color_transparent,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
        }
        val tag = widgetConfig.tag

        // The tag icon is visible only when a tag exists.
        binding.imgTagIcon.visibility = ViewUtils2.toVisibility(tag != null)

        binding.imgTitleBackgroundInner.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.sushi_grey_200
            )
        )
        // The divider is restyled on every bind with a grey fill and a height of 1 dp converted to
        // pixels.
        binding.imgTitleBackgroundInner.layoutParams.height = DimensionUtils.dpToPx(1)

        binding.tvTagText.let {

            // With a tag, the text is shown, the icon styled and the background given per-corner
            // radii, each listed twice because the array holds an x and a y radius per corner.
            // Without a tag, both tag views are hidden.
            if (tag != null) {

                it.visibility = View.VISIBLE
                binding.imgTagIcon.applyFields(
                    alignment = tag.alignment,
                    iconData = tag.iconData,
                    bgColor = tag.bgColor
                )

                // A null or blank imageUrl skips the Glide load entirely.
                val tlCornerSrcImg =
                    HPCommonUtils.nullIfBlank(tag.imageUrl)
                tlCornerSrcImg?.let {
                    Glide.with(context)
                        .load(tlCornerSrcImg)
                        .into(binding.imgTagCornerTag)
                }

                // Corner radii in the order top-left, top-right, bottom-right, bottom-left
                ViewUtils2.setRoundedBackground(
                    it,
                    Color.parseColor(HPCommonUtils.nullIfBlank(tag.bgColor) ?: "#FFFFFF"),
                    floatArrayOf(
                        tag.radiusParams?.topLeft.dpFloatOrZero(),
                        tag.radiusParams?.topLeft.dpFloatOrZero(),
                        tag.radiusParams?.topRight.dpFloatOrZero(),
                        tag.radiusParams?.topRight.dpFloatOrZero(),
                        tag.radiusParams?.bottomRight.dpFloatOrZero(),
                        tag.radiusParams?.bottomRight.dpFloatOrZero(),
                        tag.radiusParams?.bottomLeft.dpFloatOrZero(),
                        tag.radiusParams?.bottomLeft.dpFloatOrZero()
                    ),
                    Color.parseColor(
                        HPCommonUtils.nullIfBlank(tag.bgColor) ?: "#FFFFFF"
                    ),
                    DimensionUtils.dpToPx(1)
                )

            } else {
                // The background colour above falls back to white for a blank or null bgColor; any
                // other value must be a string that Color.parseColor accepts.
                it.visibility = View.GONE
            }
        }

        binding.rvCheckoutItems.apply {
            // A new LinearLayoutManager replaces the previous one on every bind.
            layoutManager = LinearLayoutManager(context)
            // The list is submitted before the adapter is attached, and a rebind gives the new
            // list to the same adapter rather than creating another.
            this@HPCheckoutDeliveryPackageWidget2.adapter.submitList(widgetConfig.checkoutItemConfigList)
            adapter = this@HPCheckoutDeliveryPackageWidget2.adapter
        }
    }

    /**
     * Null means this widget supplies no scroll-state key.
     */
    override fun getScrollStateKey(): String? {
        return null
    }
}
