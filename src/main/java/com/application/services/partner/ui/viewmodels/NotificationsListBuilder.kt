/*
 * Builds the ordered list of row models for a notification settings screen from server
 * subscriptions, server preferences and locally stored flags. Each subscription becomes a switch
 * row if enabled, or a title, text row and button block if disabled and it has meta, and a spacer
 * follows each one. Next come an optional order-alert sound row and a fixed series of toggle rows,
 * which are built through the view model's addToggleRow on the same list. A system-notifications
 * link and an optional troubleshoot entry close the list. When server preferences are present,
 * they override the local flags and are written back to AppPreferences before the toggles are
 * built.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.data.model.notificationsubscription.NotificationPreferences
import com.application.services.partner.data.model.notificationsubscription.NotificationSubscription
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.ui.viewrenderers.NotificationPreference
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SwitchVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.partner.utils.StringUtils
import android.content.Context
import android.media.AudioManager

/**
 * Holds the inputs for one build. A null subscriptions list or null preferences object means there
 * is no server data. The view model is used only to build toggle rows into the list this class
 * creates.
 */
class NotificationsListBuilder(
    val subscriptions: List<NotificationSubscription>?,
        val preferences: NotificationPreferences?,
    val viewModel: NotificationsVM,
    ) {

        /**
         * Returns a new mixed-type list on each call, and rows appear in the order they are added.
         * When preferences is non-null, the call also writes to AppPreferences, so calling it is
         * not free of side effects.
         */
        fun curateNotificationsListRVData(): List<Any> {
            val listRVData = mutableListOf<Any>()
            // With no subscriptions, none of their rows or spacers are added, and the list may
            // still be empty when the trailing-spacer check runs.
            if (subscriptions != null) {
                for (it in subscriptions) {
                    // An enabled subscription with a null count adds no switch row, but it still
                    // gets the spacer added at the end of the loop body.
                    if (it.isEnabled()){
                        if(it.count != null){
                            // Only the first option is used, both for the subtitle suffix and for
                            // the switch's checked state.
                            val option = it.options?.firstOrNull()
                            val titleData = TextData(
                                it.title ?: "",
                                ResourceUtils2.getDimension2(R.dimen.sushi_textsize_400),
                                fontWeight = 600,
                            ).apply {
                                layoutConfigData = LayoutConfigData.ofBaseMargins().apply {
                                    marginTop = R.dimen.sushi_spacing_extra
                                    marginBottom = R.dimen.sushi_spacing_femto
                                }
                            }
                            var subTitle: CharSequence? = it.subtitle

                            // The option label is appended only when a subtitle exists. For
                            // example, subtitle "New orders" with label "Ring" becomes "New orders
                            // (Ring)" with "Ring" highlighted. A null subtitle becomes empty text
                            // and the option label is dropped.
                            if (subTitle != null) {
                                if (option != null) {
                                    // Subtitle followed by the first option's label in brackets
                                    subTitle = StringUtils.highlight("${it.subtitle} (${option.label})", option.label)
                                }
                            }else{
                                subTitle = ""
                            }

                            val subtitleData = TextData(
                                subTitle ?: "",
                                ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300),
                                ResourceUtils2.getColor(R.color.textColorSecondaryVariant),
                            ).apply {
                                layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro, marginBottom = R.dimen.sushi_spacing_extra)
                            }

                            // Builds the switch row for an enabled subscription, with its icon on
                            // the left, side margins and no divider.
                            listRVData.add(SwitchVR(titleData, subtitleData,
                                iconData = IconData(it.icon,
                                iconSize = ResourceUtils2.getDimensionSize(R.dimen.sushi_iconsize_500),
                                ResourceUtils2.getColor(R.color.textColorPrimary), null),
                                isChecked = option?.enabled ?: it.isDefault?:false ,
                                type = 7,
                                layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base,
                                    marginEnd = R.dimen.sushi_spacing_base),
                                showDivider = false,
                                compoundButtonCheckId = it.count!!.toInt()
                            ))
                        }
                    }else{
                        // A disabled subscription is shown only when it carries meta, and
                        // otherwise contributes just the spacer. The block added here is a title
                        // with an end icon on a primary background, then the meta title row, then
                        // the meta button.
                        it.meta?.let { meta ->
                            val titleData = TitleData(
                            title = TextData(
                                it.title ?: "",
                                ResourceUtils2.getDimension2(R.dimen.sushi_textsize_400),
                                fontWeight = 600,
                            ).apply {
                                layoutConfigData = LayoutConfigData().apply {
                                    paddingBottom = R.dimen.sushi_spacing_micro
                                }
                            },
                            subtitle = TextData(it.subtitle ?: "",
                                ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300),
                                ResourceUtils2.getColor(R.color.textColorSecondaryVariant),
                            ).apply {
                                layoutConfigData = LayoutConfigData(paddingStart = R.dimen.sushi_spacing_base)
                            },
                                    endIcon = IconData(it.icon, ResourceUtils2.getDimensionSize(
                                        R.dimen.sushi_iconsize_500
                                    ), ResourceUtils2.getColor(R.color.textColorPrimary), null).apply {
                                        layoutConfigData = LayoutConfigData(
                                            marginTop = R.dimen.sushi_spacing_base,
                                            marginBottom = R.dimen.sushi_spacing_micro,
                                                marginStart = R.dimen.sushi_spacing_base
                                    )
                                    }).apply {
                                bgConfigData = BgConfigData(
                                    bgColor = ResourceUtils2.getColor(R.color.colorPrimary))
                            }
                            listRVData.add(titleData)

                            // Uses meta.title, not the subscription title, and draws a coloured
                            // line under it.
                            val rowContent = RowContent(
                                text = meta.title ?: "",
                                textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_400),
                                textColor =  ResourceUtils2.getColor(R.color.textColorPrimaryVariant) ,
                                fontWeight = 500,
                                showHorizontalLineBottom = true ,
                                showHorizontalLineWithColor = true,
                            ).apply {
                                layoutConfigData = LayoutConfigData()
                                    .apply {
                                        paddingBottom = R.dimen.sushi_spacing_femto
                                        marginStart = R.dimen.sushi_rating_tag_tiny_minwidth
                                    }
                            }
                            listRVData.add(rowContent)

                            // The button uses meta.buttonText, which becomes empty text when null.
                            // It is always enabled, allows up to two lines and is centred via
                            // gravity 17.
                            val button = ButtonData(
                                text = meta.buttonText ?: "",
                                textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_400),
                                buttonType = 1,
                                maxLines = 2,
                                fontWeight = 500,
                                isEnabled = true ,
                                type = 7,
                            ).apply {
                                layoutConfigData = LayoutConfigData(
                                    marginBottom = R.dimen.sushi_spacing_base,
                                    marginStart = R.dimen.sushi_rating_tag_tiny_minwidth,
                                    paddingStart = R.dimen.sushi_spacing_base,
                                    paddingEnd = R.dimen.sushi_spacing_base,
                                    gravity = 17,
                                )
                            }
                            listRVData.add(button)
                        }

                    }
                    // A spacer is added after every subscription, including ones that produced no
                    // rows.
                    val spaceVRModel = SpaceVRModel()
                    listRVData.add(spaceVRModel)
                }
            }
            // The order-alert sound row is added only when
            // AppPreferences.isOrderNotificationsAlter() returns true.
            if (AppPreferences.isOrderNotificationsAlter()) {
                val audioManager = MerchantApp.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // The media stream's maximum volume is used as the upper bound for the volume
                // value passed to the row.
                val maxRingVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // A stored ring_volume is used only when it is zero or more. The default of -1
                // falls back to half the maximum using integer division, so a maximum of 15 gives
                // 7. The row also receives the order-notification and silent-mode ring flags.
                listRVData.add(NotificationPreference(AppPreferences.isOrderNotificationsEnabled(), AppPreferences.isRingEnabledSilentMode(), maxRingVolume, AppPreferences.getPreferenceInt("ring_volume", -1).takeIf { it>= 0 } ?: (maxRingVolume/2)))
            }

            // Adds a separating spacer only when subscription or sound rows were added above, so
            // the toggle section never starts with an extra gap.
            if (listRVData.isNotEmpty()) {
                listRVData.add(SpaceVRModel())
            }

            // Local values act as defaults. Rating, review and rider alerts default to on, and
            // live customer complaints default to off.
            var isRatingNotificationEnabled = AppPreferences.getPreferenceBoolean(
                "rating_notifications_enabled",
                true
            )
            var isReviewNotificationEnabled = AppPreferences.getPreferenceBoolean(
                "review_notifications_enabled",
                true
            )

            var isRiderNotificationEnabled = AppPreferences.getPreferenceBoolean(
                "rider_notifications_enabled",
                true
            )
            // The auto-print value comes from a dedicated AppPreferences getter, but is overridden
            // and stored under is_auto_print_kot_enabled when server preferences exist.
            var isAutoPrintEnabled = AppPreferences.isAutoPrintKotEnabled()

            var isLiveCustomerComplaintEnabled =  AppPreferences.getPreferenceBoolean("live_customer_complaint_notifications_pref_enabled", false)

            // A server value counts as on only when it equals 1, so any other value turns the
            // toggle off. The results are stored locally, so a later build without server
            // preferences shows these last values.
            preferences?.let {
                isRatingNotificationEnabled = it.rating == 1
                isReviewNotificationEnabled = it.review == 1
                isRiderNotificationEnabled = it.rider == 1
                isAutoPrintEnabled = it.autoPrint == 1
                isLiveCustomerComplaintEnabled = preferences.liveComplaint == 1
                AppPreferences.storeBoolean("rating_notifications_enabled", isRatingNotificationEnabled)
                AppPreferences.storeBoolean("review_notifications_enabled", isReviewNotificationEnabled)
                AppPreferences.storeBoolean("rider_notifications_enabled", isRiderNotificationEnabled)
                AppPreferences.storeBoolean("is_auto_print_kot_enabled", isAutoPrintEnabled)
                AppPreferences.storeBoolean("live_customer_complaint_notifications_pref_enabled", isLiveCustomerComplaintEnabled)
            }
            // The toggles are built in a fixed order: live complaint, rating, review, rider, then
            // the optional auto-KOT and order-email toggles. Each has its own check id and type
            // string, and each call gets the same list, so its row follows everything built so
            // far.
            viewModel.addToggleRow(
                titleRes = R.string.live_complaint_notification_title,
                subtitleRes = R.string.live_customer_complaint_notification_subtitle,
                iconRes = R.string.iconfont_square_star_filled,
                isChecked = isLiveCustomerComplaintEnabled,
                checkId = 15,
                listRVData = listRVData,
                type = "live_complaint_push_enabled"
            )
            viewModel.addToggleRow(
                titleRes = R.string.rating_notification_title,
                subtitleRes = R.string.rating_notification_subtitle,
                iconRes = R.string.iconfont_comments,
                isChecked = isRatingNotificationEnabled,
                checkId = 4,
                listRVData = listRVData,
                type = "rating.push.enabled"
            )

            viewModel.addToggleRow(
                titleRes = R.string.review_notification_title,
                subtitleRes = R.string.review_notification_subtitle,
                iconRes = R.string.iconfont_chat_filled,
                isChecked = isReviewNotificationEnabled,
                checkId = 5,
                listRVData = listRVData,
                type = "reviews.push.enabled"
            )

            viewModel.addToggleRow(
                titleRes = R.string.rider_notification_title,
                subtitleRes = R.string.rider_notification_subtitle,
                iconRes = R.string.iconfont_delivery,
                isChecked = isRiderNotificationEnabled,
                checkId = 6,
                listRVData = listRVData,
                type = "rider.push.enabled"
            )

            // The auto-KOT toggle appears only when the remote flag is on. Its value is still read
            // and, when server preferences exist, persisted either way.
            if (RemoteConfigFlags.isAutoKotPrintingEnabled()) {
                viewModel.addToggleRow(
                    titleRes = R.string.automatic_kot_printing ,
                    subtitleRes = R.string.choose_whether_auto_kot_printing_subtitle,
                    iconRes = R.string.iconfont_print_filled,
                    isChecked = isAutoPrintEnabled,
                    checkId = 14,
                    listRVData = listRVData,
                    type = "auto_kot_print_enabled"
                )
            }

            // The order-email toggle has no local fallback. It appears only when server
            // preferences include orderEmail, and it is checked only when that value is 1.
            preferences?.orderEmail?.let {orderEmail->
                viewModel.addToggleRow(
                    titleRes = R.string.order_reminder_email,
                    subtitleRes = R.string.order_reminder_email_subtitle,
                    iconRes = R.string.iconfont_mail,
                    isChecked = orderEmail == 1,
                    checkId = 10,
                    listRVData = listRVData,
                    type = "order_acceptance.email.enabled"
                )
            }

            // This row is always added after the toggles. It is a blue link-style row of type 6
            // with a small right arrow, pointing the user to the system notification settings.
            val rowContent = RowContent(
                text = ResourceUtils2.getString2(R.string.check_system_notifs),
                textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_400),
                textColor = ResourceUtils2.getColor(R.color.sushi_blue_500),
                fontWeight = 500,
                showHorizontalLineBottom = true ,
                showHorizontalLineWithColor = true,
                type = 6,
                arrowEndLogo =
                        IconData(null, iconSize = ResourceUtils2.getDimensionSize(R.dimen.sushi_textsize_400),
                            iconColor = ResourceUtils2.getColor(R.color.sushi_blue_500),
                            parsedIconChar = ResourceUtils2.getString2(R.string.iconfont_right_arrow_filled_small)),
            ).apply {
                            layoutConfigData = LayoutConfigData().apply {
                                marginTop = R.dimen.sushi_spacing_micro
                            }
            }
            listRVData.add(rowContent)

            // The troubleshoot entry is controlled by the remote config key
            // is_trouble_shoot_page_enabled. When present, it is the last row and carries the id
            // trouble_shoot.
            if(RemoteConfig.getBoolean("is_trouble_shoot_page_enabled")) {
                val troubleShoot = TitleData(
                    title = TextData(
                        text = ResourceUtils2.getString2(R.string.open_trouble_shoot),
                        textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_400),
                        fontWeight = 500,
                        textColor = ResourceUtils2.getColor(R.color.sushi_blue_500),
                        rightDrawableData = IconData(
                            null,
                            iconColor = ResourceUtils2.getColor(R.color.sushi_blue_500),
                            iconSize = ResourceUtils2.getDimensionSize(R.dimen.sushi_textsize_400),
                            parsedIconChar = ResourceUtils2.getString2(
                                R.string.iconfont_right_arrow_filled_small
                            )
                        )
                    ),
                    id = "trouble_shoot",
                ).apply {
                    layoutConfigData = LayoutConfigData()
                        .apply {
                            marginTop = R.dimen.sushi_spacing_micro
                            paddingTop = R.dimen.sushi_spacing_micro
                        }
                }

                listRVData.add(troubleShoot)
            }

            // The list is mutable underneath but is returned as a read-only List.
            return listRVData
        }
    }
