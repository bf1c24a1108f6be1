/*
 * Shows the notification settings page: on creation the activity only inflates its data-bound
 * layout and binds no model or data to it.
 */
package com.elsavo.app.v2.notificationsetting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpNotificationSettingBinding
import com.elsavo.app.v2.base.BaseHPActivity

/** The supplies module's notification settings page. */
class HPNotificationSettingActivity : BaseHPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding returned here is dropped, so no later code reaches the layout's views
        // through it.
        DataBindingUtil.setContentView<ActivityHpNotificationSettingBinding>(this, R.layout.activity_hp_notification_setting)
    }
}
