package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel

/**
 * The picker screen's view model, kept by the screen: made on first use with the screen as its host and the screen's
 * extras as its arguments. (Outside the activity so the activity compiles while the view model is still out.)
 */
val SelectMediaActivity.viewModel: SelectMediaViewModel
    get() {
        val activity = this
        return ViewModelProvider(this, viewModelFactory {
            initializer { SelectMediaViewModel(activity, SelectMediaHostImpl(activity), activity.intent.extras ?: Bundle()) }
        })[SelectMediaViewModel::class.java]
    }
