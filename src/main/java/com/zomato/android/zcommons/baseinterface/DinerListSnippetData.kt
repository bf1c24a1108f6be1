package com.zomato.android.zcommons.baseinterface

/** The diner-list snippet a diner-list tap reports (CommonsSnippetListener.onDinerList); nothing in it is read yet. */
class DinerListSnippetData
