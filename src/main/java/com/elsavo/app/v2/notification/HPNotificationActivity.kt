package com.elsavo.app.v2.notification

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpNotificationBinding
import com.elsavo.app.onboarding.OnboardingClickListener
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch

/**
 * The supplies notifications page: the outlet's notifications, a page at a time as the list scrolls; a tapped one
 * opens what it names. The settings button opens the notification settings.
 */
class HPNotificationActivity : BaseHPActivity() {

    lateinit var binding: ActivityHpNotificationBinding

    lateinit var viewModel: HPNotificationVM

    private val adapter = HPWidgetAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_notification)
        viewModel = ViewModelProvider(this)[HPNotificationVM::class.java]
        val layoutManager = LinearLayoutManager(this)
        binding.notificationsRv.layoutManager = layoutManager
        binding.notificationsRv.adapter = adapter
        binding.notificationsRv.addOnScrollListener(NotificationScrollLoader(this, layoutManager))
        binding.backButton.setOnClickListener(OnboardingClickListener(this, 26))
        binding.settingsButton.setOnClickListener(NotificationActionListener(this, 0))
        viewModel.widgetsLiveData.observe(this) { adapter.submitList(it) }
        viewModel.errorEvent.observe(this) { showError(it) }
        viewModel.toastLiveData.observe(this) { showToast(it) }
        viewModel.redirectionEvent.observe(this) { request -> request?.let { NotificationRedirectHandler(this).invoke(it) } }
        // The first page; the scroll loader asks for the next ones.
        viewModel.viewModelScope.launch(viewModel.launchContext) { viewModel.loadNotifications(1) }
    }
}
