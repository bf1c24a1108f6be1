package com.zomato.ui.lib.organisms.snippets.snackbar

/** The undo button of a simple snackbar; a tap hands it to the listener. */
class SimpleUndoSnackbarButtonConfig
