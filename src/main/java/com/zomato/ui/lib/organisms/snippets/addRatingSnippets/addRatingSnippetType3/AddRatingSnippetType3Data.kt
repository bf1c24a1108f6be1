package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The add-rating snippet, type 3: a list row that always gets a separator. */
class AddRatingSnippetType3Data : BaseSnippetData(), RecyclerItemData
