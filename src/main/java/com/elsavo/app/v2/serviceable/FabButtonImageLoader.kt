/*
 * Loads a FAB category button's image URL into the fragment's fabImage view with Glide. It does
 * nothing when the button or its image is null.
 */
package com.elsavo.app.v2.serviceable

import com.bumptech.glide.Glide
import com.elsavo.app.v2.beans.FABCategoryButton
import kotlin.jvm.internal.Lambda

class FabButtonImageLoader(private val fragment: HPServiceableFragment) : Lambda<Unit>(1), (FABCategoryButton?) -> Unit {
    override fun invoke(button: FABCategoryButton?) {
        val binder = fragment.binding
        button
            ?.image
            ?.let { url ->
                Glide.with(fragment.requireActivity())
                    .load(url)
                    .into(binder.fabImage)
            }
    }
}
