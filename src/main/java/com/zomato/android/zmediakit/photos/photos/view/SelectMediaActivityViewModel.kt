package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel

/**
 * The picker screen's view model, kept by the screen: made on first use with the screen's extras as its arguments,
 * its host always the current screen (a screen made again after a rotation takes over from the gone one). (Outside the activity so the activity compiles while the view model is still out.)
 */
val SelectMediaActivity.viewModel: SelectMediaViewModel
    get() {
        val activity = this
        return ViewModelProvider(this, viewModelFactory {
            initializer { SelectMediaViewModel(activity.applicationContext, SelectMediaHostImpl(activity), activity.intent.extras ?: Bundle()) }
        })[SelectMediaViewModel::class.java].also { it.host = SelectMediaHostImpl(activity) }
    }
