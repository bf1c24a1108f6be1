/*
 * Shows a banner card. Its layout is inflated once, and bind then fills it from an
 * HPDismissBannerWidgetConfig. bind sets the card colour, the heading and subheading, loads two
 * images with Glide, and attaches one click listener to the bell image and one to the whole view.
 * The view keeps no state beyond its binding. Each bind overwrites the previous one, except that
 * the colour and the images stay as they were when their values are missing.
 */
package com.elsavo.app.v2.widgets.hpdismissbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpDismissBannerBinding
import com.elsavo.app.hpuikit.utilities.toIntAsColor
import com.elsavo.app.v2.wallet.WalletClickListener
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcagetory.WidgetClickListener

class DismissBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget {

    /**
     * Inflated without attaching to this view so that init can add the root itself. Because the
     * property is lazy, the first access in init does the inflation.
     */
    private val binding: AdapterItemHpDismissBannerBinding by lazy {
        AdapterItemHpDismissBannerBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Fills the parent's width and takes the height of its content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Passing any other config type throws ClassCastException here.
        val hpDismissBannerWidgetConfig = config as HPDismissBannerWidgetConfig
        binding.apply {
            // The color is applied only when the banner has a bgColor that parses as a colour.
            // Otherwise the card keeps the color it already had.
            hpDismissBannerWidgetConfig.banner?.getBgColor()?.let {
                it.toIntAsColor()
            }?.let {
                card.setCardBackgroundColor(
                    it
                )
            }
            // A null banner passes null for both the heading and the subheading.
            headingHitv.applyFields(hpDismissBannerWidgetConfig.banner?.getHeading(), hideIfEmpty = true)
            subHeadingHitv.applyFields(hpDismissBannerWidgetConfig.banner?.getSubHeading(), hideIfEmpty = true)

            getContext()?.let {context->
                hpDismissBannerWidgetConfig.banner?.getMImage()?.let {
                    Glide.with(context)
                        .load(it)
                        .into(boagImage)
                 }
                 // bellImage shows the CTA's imageUrl. The load is skipped when the CTA or its URL
                 // is null.
                 hpDismissBannerWidgetConfig.banner?.getCta()?.imageUrl?.let {
                     Glide.with(context)
                         .load(it)
                         .into(bellImage)
                 }

             }

            // Taps on the bell go to WidgetClickListener with the config and the code 4. Taps
            // anywhere else on the view go to WalletClickListener with the code 11. Both listeners
            // are replaced on every bind.
            bellImage.setOnClickListener(
                WidgetClickListener(
                    hpDismissBannerWidgetConfig,
                    4
                )
            )
            this@DismissBannerView.setOnClickListener(
                WalletClickListener(
                    hpDismissBannerWidgetConfig,
                    11
                )
            )

        }
    }

    /**
     * Always null, so this widget supplies no scroll-state key.
     */
    override fun getScrollStateKey(): String? {
        return null
    }


}
