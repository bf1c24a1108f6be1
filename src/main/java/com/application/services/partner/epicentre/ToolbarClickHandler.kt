package com.application.services.partner.epicentre

import android.view.View
import com.application.services.partner.utils.ClickActionHandler

/** A tap on the growth staff shell's toolbar carries out the toolbar's own click action. */
class ToolbarClickHandler(private val activity: EpicentreActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val action = activity.viewModel.toolbarState.value?.clickAction ?: return
        ClickActionHandler(activity, null, "epicentre_screen").handleClickAction(action)
    }
}
