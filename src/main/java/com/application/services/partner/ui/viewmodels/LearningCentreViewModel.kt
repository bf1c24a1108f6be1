package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.data.repos.SharedRepo

/** The learning centre's model. */
class LearningCentreViewModel(private val repo: SharedRepo) : ViewModel()
