/*
 * Holds the spacing and placement for a view: four margins and four paddings stored as dimension
 * resource ids rather than pixel values, two gravity values, and an optional width and height.
 * Companion factories build a fresh default instance and then mutate it through setMargins,
 * setPaddings or the single-side setters, so each call returns a new, independent object. The
 * class is Serializable so it can be written into a Parcel whole, as LottieData does.
 */
package com.application.services.uikit.utils

import android.view.Gravity
import androidx.annotation.DimenRes
import com.application.services.partner.R
import java.io.Serializable

/**
 * Every margin and padding defaults to the femto spacing resource and both gravities to START; as
 * a data class, two configs are equal only when all twelve fields match.
 */
data class LayoutConfigData(
    var marginTop: Int = R.dimen.sushi_spacing_femto,
    var marginBottom: Int = R.dimen.sushi_spacing_femto,
    var marginStart: Int = R.dimen.sushi_spacing_femto,
    var marginEnd: Int = R.dimen.sushi_spacing_femto,

    var paddingTop: Int = R.dimen.sushi_spacing_femto,
    var paddingBottom: Int = R.dimen.sushi_spacing_femto,
    var paddingStart: Int = R.dimen.sushi_spacing_femto,
    var paddingEnd: Int = R.dimen.sushi_spacing_femto,

    val layoutGravity: Int = Gravity.START,
    var gravity: Int = Gravity.START,
    var width: Int? = null,
    var height: Int? = null
) : Serializable {



    companion object {
        /** A config with every side at the default spacing. */
        @JvmStatic
        fun defaultConfig(): LayoutConfigData = LayoutConfigData()

        /**
         * Builds the same all-default config as defaultConfig; both return a new instance per
         * call, so mutating one result never affects another.
         */
        @JvmStatic
        fun createDefault(): LayoutConfigData = LayoutConfigData()

        /**
         * run is inline, so return this exits ofBaseMargins with the configured instance.
         */
        fun ofBaseMargins(): LayoutConfigData = LayoutConfigData().run {
            setMargins(R.dimen.sushi_spacing_base)
            return this
        }

        fun ofBasePaddings(): LayoutConfigData = LayoutConfigData().run {
            setPaddings(R.dimen.sushi_spacing_base)
            return this
        }

        fun ofMargins(@DimenRes margin: Int): LayoutConfigData = LayoutConfigData().run {
            setMargins(margin)
            return this
        }

        /**
         * Example: ofAxisMargins(A, B) sets start and end to A and top and bottom to B, leaving
         * paddings and gravities at their defaults.
         */
        fun ofAxisMargins(@DimenRes horizontal: Int, @DimenRes vertical: Int): LayoutConfigData =
            LayoutConfigData().run {
                marginStart = horizontal
                marginEnd = horizontal
                marginTop = vertical
                marginBottom = vertical
                return this
            }

        fun ofMarginsAndPaddings(@DimenRes margin: Int, @DimenRes padding: Int): LayoutConfigData =
            LayoutConfigData().apply {
                setMargins(margin)
                setPaddings(padding)
            }

        // marginStart is applied to both the start and the end margin.
        fun create(
            @DimenRes marginStart: Int = R.dimen.sushi_spacing_femto,
            @DimenRes marginVertical: Int = R.dimen.sushi_spacing_femto,
            @DimenRes paddingHorizontal: Int = R.dimen.sushi_spacing_femto,
            @DimenRes paddingVertical: Int = R.dimen.sushi_spacing_femto
        ): LayoutConfigData = ofMargins(marginStart).apply {
            // Overrides the top and bottom that ofMargins just set, so only start and end keep
            // marginStart; paddings are then set per axis the same way.
            setMarginTop(marginVertical)
            setMarginBottom(marginVertical)
            setPaddingTop(paddingVertical)
            setPaddingBottom(paddingVertical)
            paddingStart = paddingHorizontal
            paddingEnd = paddingHorizontal
        }

        /** An icon-font view's default: centred, no margins or paddings. */
        fun defaultIconFontConfig(): LayoutConfigData = LayoutConfigData(gravity = Gravity.CENTER)

        fun ofPaddings(@DimenRes padding: Int): LayoutConfigData = LayoutConfigData().run {
            setPaddings(padding)
            return this
        }
    }

    /**
     * Overwrites all four margins at once, so any earlier single-side values are lost; call this
     * before the per-side setters.
     */
    fun setMargins(@DimenRes margin: Int) {
        marginTop = margin
        marginBottom = margin
        marginStart = margin
        marginEnd = margin
    }

    fun setPaddings(@DimenRes padding: Int) {
        paddingTop = padding
        paddingBottom = padding
        paddingStart = padding
        paddingEnd = padding
    }

    /**
     * Kotlin already generates a JVM setter named setMarginTop for the marginTop property, so
     * without this JvmName the two would clash; Java callers see this one as updateMarginTop.
     */
    @JvmName("updateMarginTop")
    fun setMarginTop(@DimenRes marginTop: Int) {
        this.marginTop = marginTop
    }

    @JvmName("updateMarginBottom")
    fun setMarginBottom(@DimenRes marginBottom: Int) {
        this.marginBottom = marginBottom
    }

    @JvmName("updateMarginStart")
    fun setMarginStart(@DimenRes marginStart: Int) {
        this.marginStart = marginStart
    }

    @JvmName("updateMarginEnd")
    fun setMarginEnd(@DimenRes marginEnd: Int) {
        this.marginEnd = marginEnd
    }

    @JvmName("updatePaddingTop")
    fun setPaddingTop(@DimenRes paddingTop: Int) {
        this.paddingTop = paddingTop
    }

    @JvmName("updatePaddingBottom")
    fun setPaddingBottom(@DimenRes paddingBottom: Int) {
        this.paddingBottom = paddingBottom
    }
}
