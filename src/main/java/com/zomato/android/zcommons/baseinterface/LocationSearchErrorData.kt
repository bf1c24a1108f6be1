package com.zomato.android.zcommons.baseinterface

/** A location search error the toolbar reports (CommonsSnippetListener.onToolbarError); nothing in it is read yet. */
class LocationSearchErrorData
