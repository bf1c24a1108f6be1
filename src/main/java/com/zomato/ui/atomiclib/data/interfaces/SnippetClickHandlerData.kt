package com.zomato.ui.atomiclib.data.interfaces

/** The snippet data a click event comes from (handleClickActionEvent). */
interface SnippetClickHandlerData
