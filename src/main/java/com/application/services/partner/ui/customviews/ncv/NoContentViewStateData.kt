package com.application.services.partner.ui.customviews.ncv

import android.text.method.MovementMethod
import com.application.services.uikit.utils.ButtonData

/**
 * What a NoContentView shows. stateCode picks the default texts: 1 no network, 2 error, 3 empty,
 * 5 loading; other codes show only what is given.
 */
data class NoContentViewStateData(
    val stateCode: Int,
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val buttonText: String? = null,
    val imageId: Int? = null,
    val animationUrl: String? = null,
    val animationResId: Int? = null,
    /** The button's own action, when the page gives one. */
    val buttonData: ButtonData? = null,
    /** How the description takes taps (a link in it needs LinkMovementMethod). */
    val movementMethod: MovementMethod? = null,
) {
    val type: Int
        get() = stateCode

    object NoContentViewStateBuilder {
        fun create(
            stateType: Int,
            topTitle: CharSequence? = null,
            description: CharSequence? = null,
            buttonText: String? = null,
            imageId: Int? = null,
        ) = NoContentViewStateData(stateType, topTitle, description, buttonText, imageId)

        fun build(
            stateType: Int,
            title: CharSequence? = null,
            description: CharSequence? = null,
            buttonText: String? = null,
            animationUrl: String? = null,
            animationResId: Int? = null,
        ) = NoContentViewStateData(
            stateType,
            title,
            description,
            buttonText,
            animationUrl = animationUrl,
            animationResId = animationResId,
        )
    }

    companion object {
        val stateBuilder = NoContentViewStateBuilder

        fun create(stateType: Int, title: CharSequence?, description: CharSequence?, buttonText: String?) =
            NoContentViewStateData(stateType, title, description, buttonText)
    }
}
