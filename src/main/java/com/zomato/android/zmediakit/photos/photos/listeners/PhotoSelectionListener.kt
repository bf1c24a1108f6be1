package com.zomato.android.zmediakit.photos.photos.listeners

/**
 * The photos screen's listener for an album picked from its list; the screen that is one also holds the photos view
 * model (PhotosViewModelListener), which the pick is written to.
 */
interface PhotoSelectionListener
