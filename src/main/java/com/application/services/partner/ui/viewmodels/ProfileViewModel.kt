package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager

/** The profile sheet's and the helpline page's model. */
class ProfileViewModel(
    private val featureManager: FeatureInstallManager,
    private val snippetCurator: SnippetCurator,
) : ViewModel()
