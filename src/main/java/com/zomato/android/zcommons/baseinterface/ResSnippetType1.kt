package com.zomato.android.zcommons.baseinterface

/** The restaurant snippet whose picture was tapped (CommonsSnippetListener.onPictureClick); nothing in it is read yet. */
class ResSnippetType1
