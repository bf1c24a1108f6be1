package com.zomato.android.zcommons.baseinterface

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.zomato.android.zcommons.utils.UpdateThemeEventType
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventEnvelope
import com.zomato.ui.atomiclib.init.AtomicInitHolder

import com.zomato.android.zcommons.init.AppCommunicator

open class BaseActivity : AppCompatActivity() {

    // Recreates the activity on a theme update, flagging the intent so the new instance knows why
    private var observer: Observer<EventEnvelope> = Observer {
        runOnUiThread {
            runDeferredAction(this)
        }
    }

    /**
     * Read in onCreate and onConfigurationChanged; subclasses override it to skip theme
     * subscription and styling.
     */
    open var disableThemeSwitcher = false

    companion object {
        const val RECREATED_ACTIVITY = "recreated_for_theme_switch"

        /** The theme update's step on the UI thread: the activity is recreated, its intent saying why. */
        @JvmStatic
        fun runDeferredAction(activity: BaseActivity) {
            activity.intent.putExtra(RECREATED_ACTIVITY, true)
            activity.recreate()
        }

        /**
         * A kit screen asked for a file upload: the envelope carries the upload service's [Intent], which is started
         * from [activity]; an event without one starts nothing.
         */
        @JvmStatic
        fun onInitiateFileUploadService(activity: BaseActivity, event: EventEnvelope) {
            (event.data as? Intent)?.let { activity.startService(it) }
        }
    }

    private fun setUpEventObservers() {
        EventBus.subscribe(UpdateThemeEventType.THEME_UPDATE, observer)
    }

    open fun applyThemedStyling() {
        // Any Throwable from theming is logged and swallowed, so it cannot abort creation or a
        // configuration change.
        try {
            AppCommunicator.communicator.applyTheme()
        } catch (e: Throwable) {
            AtomicInitHolder.logException(e)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (!disableThemeSwitcher) {
            applyThemedStyling()
            super.onConfigurationChanged(newConfig)
        } else {
            super.onConfigurationChanged(newConfig)
        }
    }

    /**
     * Subscribing and theming run before super.onCreate; with the switcher disabled neither
     * happens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!disableThemeSwitcher) {
            setUpEventObservers()
            applyThemedStyling()
            super.onCreate(savedInstanceState)
        } else {
            super.onCreate(savedInstanceState)
        }
    }

    override fun onDestroy() {
        // Runs whether or not the switcher was disabled.
        EventBus.unsubscribe(UpdateThemeEventType.THEME_UPDATE, observer)
        super.onDestroy()
    }

}
