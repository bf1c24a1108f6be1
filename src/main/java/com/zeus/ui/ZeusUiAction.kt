package com.zeus.ui

/** What the user did on the debug tool's screen, as its [ZeusActivity.actionFlow] carries it. */
sealed class ZeusUiAction {
    /** A view of the screen was tapped. */
    object ViewClicked : ZeusUiAction()
}
