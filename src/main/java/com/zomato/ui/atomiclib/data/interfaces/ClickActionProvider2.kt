package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** A model shown as title and two subtitles; a model leaves out what it lacks. */
interface ClickActionProvider2 {
    val titleData: TextData? get() = null
    val subtitleData: TextData? get() = null
    val subtitle2Data: TextData? get() = null
}
