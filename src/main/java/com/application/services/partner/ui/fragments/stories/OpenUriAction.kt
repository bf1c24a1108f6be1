/*
 * A callback that opens its URI with an ACTION_VIEW intent from the single-story fragment's
 * context.
 */
package com.application.services.partner.ui.fragments.stories

import android.content.Intent
import android.net.Uri

class OpenUriAction(private val fragment: SingleStoryFragment, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        // This is skipped when the fragment has no context.
        fragment.context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
