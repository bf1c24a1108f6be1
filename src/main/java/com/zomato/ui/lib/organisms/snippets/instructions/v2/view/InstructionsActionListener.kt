/*
 * Single-callback contract, invoked with no arguments when an instructions action fires.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

interface InstructionsActionListener {
    fun onAction()
}
