package com.zomato.android.zcommons.baseinterface

/** The restaurant a cart row opens (CommonsSnippetListener.openRestaurantPage1); nothing in it is read yet. */
class CartRestaurant
