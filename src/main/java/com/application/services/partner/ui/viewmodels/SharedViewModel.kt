package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.data.repos.SharedRepo

/** Outlet-wide data the home screens share. */
class SharedViewModel(private val repo: SharedRepo) : ViewModel()
