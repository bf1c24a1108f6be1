/*
 * Handles the discard button by popping the preview's parent back stack at once, ignoring the
 * action id.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import com.application.services.uikit.customviews.BoxDialog

class DiscardListener(val fragment: PhotoPreviewFragment) : BoxDialog.ClickListener {
    override fun onButtonClick(actionId: Int) {
        fragment.parentFragmentManager.popBackStackImmediate()
    }
}
