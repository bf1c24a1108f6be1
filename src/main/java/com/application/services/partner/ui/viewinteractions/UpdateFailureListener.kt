/*
 * Sets the owner's state to FAILED when a Play update-info request fails, which also unregisters
 * its install listener.
 */
package com.application.services.partner.ui.viewinteractions

import com.google.android.gms.tasks.OnFailureListener

class UpdateFailureListener(
    private val owner: InAppUpdateManager
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        owner.setUpdateState(UpdateState.FAILED)
    }
}
