/*
 * A callback that passes the single-story fragment to its permissionRequest's request method.
 */
package com.application.services.partner.ui.fragments.stories

class SingleStoryPermissionRequest(private val fragment: SingleStoryFragment) : () -> Unit {
    override fun invoke() = fragment.permissionRequest.request(fragment)
}
