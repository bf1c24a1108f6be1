/*
 * Forwards a view click to the host activity's back press; does nothing when detached.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.View

class BackPressedAction(
    private val fragment: StoriesFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.activity?.onBackPressed()
    }
}
