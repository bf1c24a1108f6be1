package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

/** What a host of the instruction snippets takes; the v4 listener and the commons snippet listener extend it. */
interface InstructionsCallbacks
