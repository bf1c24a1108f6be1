package com.zomato.ui.atomiclib.data.interfaces

/** A model with a title over a server background colour. */
interface BgColorTitleProvider : BgColorProvider, TitleDataProvider
