package com.zomato.android.zcommons.baseinterface

/** A search page error the toolbar reports (CommonsSnippetListener.onToolbarError); nothing in it is read yet. */
class SearchPageErrorData
