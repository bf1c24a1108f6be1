package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity

/** The photos screen as its view model's navigator: the [activity] a finished pick closes. */
class PhotosActivityCallback(val activity: Activity)
