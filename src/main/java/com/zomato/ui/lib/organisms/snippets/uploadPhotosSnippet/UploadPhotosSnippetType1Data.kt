package com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The upload-photos snippet, type 1. */
class UploadPhotosSnippetType1Data : BaseSnippetData(), RecyclerItemData
