/*
 * A toggle pill wrapping one filter interface plus optional visuals: elevation, background
 * disabling, a prefix image and its size, a text layout config and an animation flag. It passes
 * only the filter interface to PillRenderer.BaseRenderer and overrides its getters to return the
 * constructor values. The disabled state, id and shouldAnimate can change later through
 * setDisabled, setId and updateShouldAnimate. Equality, hashing and toString are written by hand
 * over all nine values.
 */
package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

class TogglePillData(
    val data: FilterObject.FilterInterface,
    val pillElevationResId: Int? = null,
    val disableBackground: Boolean? = false,
    disabled: Boolean? = false,
    val prefixImageResId: Int? = null,
    val prefixImageSize: Int? = null,
    val textExtraLayoutConfig: LayoutConfigData? = null,
    var shouldAnimate: Boolean? = null,
    id: String? = null,
) : PillRenderer.BaseRenderer(data) {
    /**
     * Private copy of the disabled parameter, which setDisabled replaces and isDisabled reads
     * back.
     */
    private var disabled = disabled

    /**
     * Starts null and takes the constructor's id in the init block below; setId may overwrite it
     * afterwards.
     */
    private var id: String? = null

    init {
        this.id = id
    }

    override fun isDisabled(): Boolean? {
        return disabled
    }

    override fun getFilterInterface(): FilterObject.FilterInterface {
        return data
    }

    override fun getElevationResId(): Int? {
        return pillElevationResId
    }

    override fun shouldDisableBackground(): Boolean? {
        return disableBackground
    }

    override fun setDisabled(isDisabled: Boolean?) {
        disabled = isDisabled
    }

    override fun updateShouldAnimate(shouldAnimate: Boolean?) {
        this.shouldAnimate = shouldAnimate
    }

    override fun getPrefixImageRes(): Int? {
        return prefixImageResId
    }

    override fun getImageSize(): Int? {
        return prefixImageSize
    }

    override fun getTextLayoutConfig(): LayoutConfigData? {
        return textExtraLayoutConfig
    }

    override fun setId(id: String?) {
        this.id = id
    }

    /**
     * Compares every value, including the mutable disabled, shouldAnimate and id, so two pills
     * that are equal now can stop being equal after a setter runs on one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TogglePillData) return false

        if (data != other.data) return false
        if (pillElevationResId != other.pillElevationResId) return false
        if (disableBackground != other.disableBackground) return false
        if (disabled != other.disabled) return false
        if (prefixImageResId != other.prefixImageResId) return false
        if (prefixImageSize != other.prefixImageSize) return false
        if (textExtraLayoutConfig != other.textExtraLayoutConfig) return false
        if (shouldAnimate != other.shouldAnimate) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines the values with a multiplier of 31, in the same order as equals. Int resource ids
     * are added raw, so null and 0 hash alike: a pillElevationResId of null or of 0 both add 0.
     * Because mutable fields feed the hash, changing one while the pill is a key in a hash set or
     * map leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (pillElevationResId ?: 0)
        result = 31 * result + (disableBackground?.hashCode() ?: 0)
        result = 31 * result + (disabled?.hashCode() ?: 0)
        result = 31 * result + (prefixImageResId ?: 0)
        result = 31 * result + (prefixImageSize ?: 0)
        result = 31 * result + (textExtraLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (shouldAnimate?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TogglePillData(data=$data, pillElevationResId=$pillElevationResId, disableBackground=$disableBackground, isDisabled=$disabled, prefixImageResId=$prefixImageResId, prefixImageSize=$prefixImageSize, textExtraLayoutConfig=$textExtraLayoutConfig, shouldAnimate=$shouldAnimate, id=$id)"
    }
}
