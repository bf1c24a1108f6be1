package com.zomato.android.zcommons.baseinterface

/** A cart error to show (CommonsSnippetListener.handleCartErrorWrapper); nothing in it is read yet. */
class ErrorDialogData
