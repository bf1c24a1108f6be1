package com.application.services.partner.menu.catalogue.ui.fragment

/** The fragment-result key a menu photo is handed back under. */
object MenuPhotoRequest {
    const val MENU_PHOTO_KEY = "menu_photo_request"
}

/** The menu photo flow's event names. */
object AnalyticsEventsConstants {
    const val MENU_PHOTO_PREVIEW_BACK_CTA_CLICKED = "menu_photo_preview_back_cta_clicked"
    const val MENU_PHOTO_PREVIEW_SELECT_CTA_CLICKED = "menu_photo_preview_select_cta_clicked"
}
