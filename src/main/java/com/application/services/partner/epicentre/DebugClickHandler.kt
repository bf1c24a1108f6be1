/*
 * Click handler that opens a new debug fragment through the activity on each click.
 */
package com.application.services.partner.epicentre

import android.view.View

import com.application.services.partner.ui.fragments.DebugFragment

class DebugClickHandler(private val activity: EpicentreActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.openFragment(DebugFragment())
    }
}
