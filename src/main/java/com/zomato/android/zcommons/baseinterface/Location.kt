package com.zomato.android.zcommons.baseinterface

/** The location a toolbar text tap carries (CommonsSnippetListener.onToolbarTextRight*Tapped); nothing in it is read yet. */
class Location
