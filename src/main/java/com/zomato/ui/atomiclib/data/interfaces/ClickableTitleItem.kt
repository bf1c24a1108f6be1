package com.zomato.ui.atomiclib.data.interfaces

/** An item showing a title that opens its click action when tapped. */
interface ClickableTitleItem : TitleDataProvider, ClickActionProvider
