/*
 * Binds a text widget with an optional image from an HpTextImageType1WidgetConfig. bind() casts
 * the config, then lays out the logo and the label according to whether an image is present. It
 * then styles the container's background and border and sets the container's click listener. The
 * view binding is inflated lazily, so the layout's children are attached to this
 * LinearLayoutCompat during the first bind() call. Nothing resets the views between binds, so any
 * property that a branch leaves untouched keeps its value from the previous bind.
 */
package com.elsavo.app.v2.widgets.hptextimagetype1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.HpItemTextImage1Binding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dp
import com.elsavo.app.v2.utilities.dpFloatOrZero
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.applyBackground
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.toPixelsFloat

class HpTextImageType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), BindableWidget {
    /**
     * Transparent color, used below as the stroke color when resolveColor yields null for the
     * border's stroke color.
     */
    val backgroundColor: Int =
        ContextCompat.getColor(context, R.color.color_transparent)

    /**
     * Inflating with attachToParent true adds the layout's views as children of this view, and
     * lazy delays that until bind() first reads the binding.
     */
    private val binding: HpItemTextImage1Binding by lazy {
        val inflater = LayoutInflater.from(context)
        HpItemTextImage1Binding.inflate(
            inflater,
            this,
            true
        )
    }

    override fun bind(config: HPWidgetConfig) {
        // Unchecked cast: a config of any other type throws ClassCastException here.
        val widgetConfig = config as HpTextImageType1WidgetConfig
        val data = widgetConfig.textImageData
        val logoView = binding.imageIv
        val textView = binding.labelTv
// Image
        val image = data?.image
        if (image != null) {
            logoView.visibility = true.toVisibility()
            logoView.setImage(image)

            // The size is applied only when both width and height are given; otherwise the logo
            // keeps its current layout params, whether from the XML or from an earlier bind.
            image.let {
                if (it.width != null && it.height != null) {
                    val width = it.width?.toPixels()
                    val height = it.height?.toPixels()
                    val parms = LayoutParams(
                        width ?: com.zomato.ui.atomiclib.init.AtomicInitHolder.getDimen(R.dimen.size_48),
                        height ?: com.zomato.ui.atomiclib.init.AtomicInitHolder.getDimen(R.dimen.size_48)
                    )
                    parms.gravity = Gravity.CENTER
                    parms.topMargin = 4.dp
                    parms.setMarginStart(4.dp); parms.setMarginEnd(4.dp)
                    logoView.layoutParams = parms
                }
            }

            // With an image the label gets 12dp side margins and without one it gets 16dp; the
            // vertical margins are 8dp in both cases.
            val labelParams = textView.layoutParams as ViewGroup.MarginLayoutParams
            labelParams.setMargins(
                12f.dpToPx(), 8f.dpToPx(), 12f.dpToPx(), 8f.dpToPx()
            )
            textView.layoutParams = labelParams
        } else {
            logoView.visibility = false.toVisibility()
            val labelParams = textView.layoutParams as ViewGroup.MarginLayoutParams
            labelParams.setMargins(
                16f.dpToPx(), 8f.dpToPx(), 16f.dpToPx(), 8f.dpToPx()
            )
            textView.layoutParams = labelParams
        }
        textView.setTextData(TextDataFactory.create(55, data?.text))

// Container
        binding.containerLayout.let { containerView ->
            val strokeColor = containerView.context.resolveColor(
                data?.border?.strokeColor
            ) ?: backgroundColor
            // Stroke width falls back to the dimen_0 resource size when the border or its width is
            // absent.
            val strokeWidth = data?.border?.strokeWidth?.toPixelsFloat()
                ?: containerView.context.resources.getDimensionPixelSize(R.dimen.dimen_0)
            // Background color comes from data.background and falls back to white; a missing
            // corner radius becomes 0 through dpFloatOrZero.
            containerView.applyBackground(
                context.resolveColor(
                    data?.background
                ) ?: ContextCompat.getColor(getContext(), R.color.white),
                data?.border?.cornerRadius.dpFloatOrZero(),
                strokeColor,
                strokeWidth
            )
            containerView.setOnClickListener(
                TextImageClickListener(
                    this, data,
                    binding,
                    widgetConfig,
                    0
                )
            )
        }
    }

    override fun getScrollStateKey(): String? = null
}
