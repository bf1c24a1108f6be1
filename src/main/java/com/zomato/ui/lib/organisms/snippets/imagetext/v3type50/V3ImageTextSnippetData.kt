package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

/** Type 50's data under the name its listeners take it by. */
typealias V3ImageTextSnippetData = V3ImageTextSnippetDataType50
