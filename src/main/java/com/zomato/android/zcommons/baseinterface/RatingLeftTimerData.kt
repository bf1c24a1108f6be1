package com.zomato.android.zcommons.baseinterface

/** The rating timer that ended (CommonsSnippetListener.onTimerEnd); nothing in it is read yet. */
class RatingLeftTimerData
