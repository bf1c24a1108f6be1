package com.zomato.android.zmediakit.photos.photos.view

/** The manage-access note's handler on the picker screen [activity]: the screen whose media access is managed. */
class ManageAccessClickHandler(val activity: SelectMediaActivity) : ManageAccessView.Listener
