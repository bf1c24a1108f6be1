/*
 * Holds the image input layout's root and its picture, action button and subtitle views so a
 * renderer can fill them. It has no inflate or bind of its own, so whoever builds it must supply
 * every view.
 */
package com.application.services.uikit.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.snippet.ImageInputViewRenderer
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of layout_image_input: picked image, action button and subtitle ([ImageInputViewRenderer] looks them up). */
class ImageInputBinding(
    val rootView: LinearLayout,
    val imageInputActionButton: SushiButton,
    val imageInputImageView: SushiCircleImageView,
    val imageInputSubtitle: SushiTextView,
) : ViewBinding {
    /**
     * Narrows the return type to LinearLayout, so callers get the root without a cast.
     */
    override fun getRoot(): LinearLayout = rootView
}
