package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Snippet

/** The snippet kit's callbacks a screen's listener takes for all its snippets: a radio button type 6 row's selection. */
interface SnippetInteractionListener : RadioButtonType6Snippet.Interaction
