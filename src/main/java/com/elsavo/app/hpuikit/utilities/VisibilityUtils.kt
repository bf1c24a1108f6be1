package com.elsavo.app.hpuikit.utilities

import android.view.View

/** The supplies module's visibility helper: a shown view is VISIBLE, a hidden one GONE (it takes no space). */
object VisibilityUtils {
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
}

/** [VisibilityUtils.toVisibility] as an extension, as sign-up step 2 calls it. */
fun Boolean.toVisibility(): Int = VisibilityUtils.toVisibility(this)

/** The same for a flag that may be unset: unset hides the view. */
fun Boolean?.toVisibility(): Int = VisibilityUtils.toVisibility(this == true)

/** Hides the view the module's way (GONE). */
fun View.hide() {
    visibility = VisibilityUtils.toVisibility(false)
}
