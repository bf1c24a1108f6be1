package com.application.services.partner.photoshoot

import androidx.lifecycle.ViewModel

/** The model of the screen telling why a photo was rejected. */
class PhotoRejectInfoViewModel : ViewModel()
