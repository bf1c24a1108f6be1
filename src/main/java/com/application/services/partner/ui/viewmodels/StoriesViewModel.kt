package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.data.repos.StoriesRepo

/** The stories screens' model, on the stories calls. */
class StoriesViewModel(val repo: StoriesRepo) : ViewModel()
