package com.application.services.partner.remoteconfig

/** Named feature flags over [RemoteConfig]. */
object RemoteConfigFlags {
    /** Reporting tabs load by the filter sheet's categories picked rather than by the filters' key-value pairs. */
    fun isFilterCategoriesEnabled(): Boolean = RemoteConfig.getBoolean("is_filter_categories_enabled")
    fun isRefundSheetEnabled(): Boolean = RemoteConfig.getBoolean("is_refund_sheet_enabled")
    fun isStatusToggleEnabled(): Boolean = RemoteConfig.getBoolean("is_status_toggle_enabled")
    fun isPhotoPickerEnabled(): Boolean = RemoteConfig.getBoolean("is_photo_picker_enabled")
    fun isSupportEscalationEnabled(): Boolean = RemoteConfig.getBoolean("is_support_escalation_enabled")
    fun isUnhappyWithAmEnabled(): Boolean = RemoteConfig.getBoolean("is_unhappy_with_am_enabled")
    fun isAutoKotPrintingEnabled(): Boolean = RemoteConfig.getBoolean("is_auto_kot_printing_enabled")
    /** Whether the orders tab's status tabs follow the list's scroll (and scroll it when tapped). */
    fun isOrderListScrollEnabled(): Boolean = RemoteConfig.getBoolean("is_order_list_scroll_enabled")

    /** Whether the menu's own editors (restaurant menu, item editor) take a menu photo back themselves (the preview leaves the back stack to them). */
    fun isFeatureEnabled(): Boolean = RemoteConfig.getBoolean("is_menu_photo_flow_v2_enabled")

    /** Whether the photo picker offers a professional photoshoot request. */
    fun isPhotoShootEnabled(): Boolean = RemoteConfig.getBoolean("is_photoshoot_enabled")

    /** Whether the bell keeps pulsing for the notification pop-up even with every notification read. */
    val notificationPopupEnabled: Boolean
        get() = RemoteConfig.getBoolean("is_notification_popup_enabled")
}
