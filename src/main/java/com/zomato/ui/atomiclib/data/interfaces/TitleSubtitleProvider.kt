package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** A model with a title and a subtitle. */
interface TitleSubtitleProvider : TitleDataProvider {
    val subtitleData: TextData?
}
