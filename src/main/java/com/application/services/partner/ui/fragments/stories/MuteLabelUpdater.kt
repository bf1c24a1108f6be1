/*
 * Sets the stories fragment's sound icon text to the mute or unmute icon-font string, depending on
 * the muted flag passed to invoke.
 */
package com.application.services.partner.ui.fragments.stories

import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2

class MuteLabelUpdater(private val fragment: StoriesFragment) : (Boolean) -> Unit {
    override fun invoke(muted: Boolean) {
        // Nothing happens if the binding or its sound view is null, because both assignments are
        // null-safe.
        with(fragment.binding?.icSound) {
            if (muted) {
                this?.text = ResourceUtils2.mContext.resources.getString(R.string.iconfont_mute)
            } else {
                this?.text = ResourceUtils2.mContext.resources.getString(R.string.iconfont_unmute)
            }
        }
    }
}
