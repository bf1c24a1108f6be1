package com.application.services.partner.ui.viewmodels.hyperpure

import androidx.lifecycle.ViewModel

/** The supplies tab's model; the tab's loads run in its scope. */
class HPLandingFragmentVM : ViewModel()
