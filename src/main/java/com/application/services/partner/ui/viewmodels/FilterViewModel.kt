package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.data.repos.FiltersRepo

/** The filter sheet's model, on the filter calls. */
class FilterViewModel(val repo: FiltersRepo) : ViewModel()
