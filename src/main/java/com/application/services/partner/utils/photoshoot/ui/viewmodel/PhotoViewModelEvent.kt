package com.application.services.partner.utils.photoshoot.ui.viewmodel

/** One-off requests from the photo flow's view model to the gallery page. */
sealed class PhotoViewModelEvent {
    object OpenCamera : PhotoViewModelEvent()

    object OpenGuideline : PhotoViewModelEvent()
}
