package com.elsavo.app.hpuikit

/** Action names the supplies kit's popups report through their result callbacks. */
object Constants {
    const val PARTNER_POPUP_BTN_OK_ACTION = "partner_popup_btn_ok_action"
    const val PARTNER_POPUP_BTN_CANCEL_ACTION = "partner_popup_btn_cancel_action"
    const val PARTNER_POPUP_BTN_BACKGROUND_ACTION = "partner_popup_btn_background_action"
}
