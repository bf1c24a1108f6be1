package com.elsavo.app.hpuikit

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * [ActionMode.Callback] that declines to create an action mode and handles no menu items.
 */
class NoOpActionModeCallback : ActionMode.Callback {
    /**
     * Returning false aborts the action mode, so no contextual action bar appears, for example on
     * text selection.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) = Unit
}
