package com.elsavo.app.v2.popup.sloterrorbottomsheet

import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController

/** The checkout's sheet that tells a delivery slot can't be had; its button runs its action. */
class HPSlotErrorBottomSheet : BaseHPBottomSheetFragment() {

    /** The sheet's button was tapped: the sheet closes and the screen [action] names opens (none without one). */
    fun onActionClick(action: CTAAction?) {
        dismiss()
        action ?: return
        RedirectionController.redirect(
            activity,
            RedirectionController.RedirectionRequest(action.type, JsonUtils.toJson(action.data), arrayOf(), JsonUtils.toJson(action.trackingData))
        )
    }

    companion object {
        /** The sheet's button: the action its data ("data_key", as the module's popups get theirs) carries runs. */
        @JvmStatic
        fun onSlotButtonClick(sheet: HPSlotErrorBottomSheet) {
            val action = sheet.arguments?.getString("data_key")?.let {
                runCatching { GsonProvider.getGson().fromJson(it, CTAAction::class.java) }.getOrNull()
            }
            sheet.onActionClick(action)
        }
    }
}
