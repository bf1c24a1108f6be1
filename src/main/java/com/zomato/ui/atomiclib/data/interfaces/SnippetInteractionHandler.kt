package com.zomato.ui.atomiclib.data.interfaces

/** A handler a snippet's click event may name (handleClickActionEvent). */
interface SnippetInteractionHandler
