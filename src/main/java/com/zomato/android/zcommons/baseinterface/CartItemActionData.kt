package com.zomato.android.zcommons.baseinterface

/** The cart item an add-to-cart tap carries (CommonsSnippetListener.addToCart); nothing in it is read yet. */
class CartItemActionData
