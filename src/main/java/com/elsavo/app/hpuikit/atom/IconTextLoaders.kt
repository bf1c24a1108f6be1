package com.elsavo.app.hpuikit.atom

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import com.elsavo.app.hpuikit.HPUtils

/** Puts a loaded image at the start of [view], sized as the view asks and tinted [tintColor] when given. */
class IconTextLeftLoader(private val view: HPIconTextView, private val tintColor: Int? = null) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        tintColor?.let { drawable.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        view.applyDrawableBounds()
    }
}

/** Puts a loaded image at the end of [view], sized as the view asks. */
class IconTextRightLoader(private val view: HPIconTextView) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        view.applyDrawableBounds()
    }
}

/** Takes the loaded start image, then loads [rightImageUrl] and shows both ends of [view]. */
class IconTextDualLoader(private val view: HPIconTextView, private val rightImageUrl: String) : (Drawable) -> Unit {
    override fun invoke(left: Drawable) {
        HPUtils.loadImage(view.context, rightImageUrl) { right ->
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, right, null)
            view.applyDrawableBounds()
        }
    }
}
