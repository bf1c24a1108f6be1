package com.zomato.ui.lib.data

/** Marks card view data whose background (colour or gradient, BackgroundProvider) the card draws itself. */
interface BackgroundDataHolder
