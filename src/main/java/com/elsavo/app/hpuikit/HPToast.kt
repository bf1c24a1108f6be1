/*
 * A toast that renders an HPToastPOJO into an inflated custom layout: an optional left image,
 * styled text, a status view shown only for negative results, and a rounded, bordered background.
 * Callers must use showToast. The plain show is overridden to throw, so the toast appears only
 * after every view has been configured. The binding is created once and reused for each call on
 * the same instance, so a second call restyles the same views.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.databinding.HpToastBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import kotlin.math.roundToInt

class HPToast(val context: Context) : Toast(context) {

    private val binding: HpToastBinding by lazy {
        HpToastBinding.inflate(LayoutInflater.from(context))
    }

    fun showToast(pojo: HPToastPOJO?) {
        pojo ?: return // Early return if pojo is null

        // Extract values from pojo, with a default background color
        val text = pojo.text

        // A null pojo or blank text shows no toast at all.
        if (text.isNullOrBlank())
            return

        val textColor = pojo.textColor
        // Without a background colour, the container falls back to black.
        val tintColor = pojo.bgColor ?: "#000000"
        val gradientColors = pojo.bgGradientColors
        val borderColor = pojo.borderColor
        val icon = pojo.imageUrl
        val isPositive = pojo.isPositive

        // Anchored to the bottom, 100 raw pixels above the edge (not converted from dp).
        setGravity(Gravity.BOTTOM, 0, 100)
        setDuration(Toast.LENGTH_SHORT)
        setView(binding.root)

        // Left image, hidden when there is no URL
        HPMediaView.loadImage(binding.leftImageHpmv, icon)

        binding.leftImageHpmv.setVisibility(ViewUtils2.toVisibility(!icon.isNullOrBlank()))

        // Apply fields to HPIconTextView with text and styles

        HPIconTextView.applyFields(
            binding.textHitv,
            text = text,
            textSize = null,
            textColor = textColor,
            textColorRes = null,
            leftImageUrl = null,
            rightImageUrl = null,
            leftDrawableRes = null,
            rightDrawableRes = null,
            tintColor = null,
            backgroundColor = null,
            backgroundColorRes = null,
            strokeColor = null,
            strokeWidth = 2,
            gradientColors = null,
            textGradientColors = null,
            cornerTopLeft = null,
            cornerTopRight = null,
            cornerBottomRight = null,
            cornerBottomLeft = null,
            widthPx = null,
            heightPx = null,
            isHtml = false,
            visible = true
        )

        // isPositive is nullable, so the status view appears only when it is explicitly false, not
        // when it is null.
        binding.statusView.setVisibility(ViewUtils2.toVisibility(isPositive == false))

        // Apply background, border and rounded corners to the container
        val radius = (12f * context.resources.displayMetrics.density).roundToInt().toFloat()
        // A 1 dp border; density 2.75 gives 2.75, which rounds to 3 px.
        val strokeWidth = (1 * context.resources.displayMetrics.density).roundToInt()
        ViewUtils2.setRoundedBackground(
            view = binding.containerRl,
            color = tintColor,
            gradientColors = gradientColors,
            rTl = radius, rTr = radius, rBl = radius, rBr = radius,
            strokeWidth = strokeWidth,
            strokeColor = borderColor
        )

        // Calls Toast.show directly, which bypasses the overridden show below.
        super.show()
    }

    override fun show() {
        throw Exception("Not Allowed")
    }
}
