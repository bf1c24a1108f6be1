package com.zomato.android.zcommons.baseinterface

/** The cart item a customisation tap carries (CommonsSnippetListener.onCustomisationTap); nothing in it is read yet. */
class CartItemData
