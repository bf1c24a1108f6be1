package com.zomato.android.zmediakit.photos.photos.viewmodel

/** A photos screen as its view model's owner: the view model holding the screen's result. */
interface PhotosViewModelListener {
    val viewModel: PhotosViewModel
}
