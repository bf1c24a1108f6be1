package com.zomato.android.zmediakit.photos.photos.view

/** The picker screen as its view model's host. */
class SelectMediaHostImpl(val activity: SelectMediaActivity) : SelectMediaActivity.SelectMediaHost
