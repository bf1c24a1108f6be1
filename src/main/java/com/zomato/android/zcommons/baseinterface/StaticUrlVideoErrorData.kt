package com.zomato.android.zcommons.baseinterface

/** A static video error the toolbar reports (CommonsSnippetListener.onToolbarError); nothing in it is read yet. */
class StaticUrlVideoErrorData
