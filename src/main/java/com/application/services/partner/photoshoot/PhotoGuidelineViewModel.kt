package com.application.services.partner.photoshoot

import androidx.lifecycle.ViewModel

/** The photo-shoot guidelines screen's model. */
class PhotoGuidelineViewModel : ViewModel()
