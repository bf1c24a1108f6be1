package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 31: an image card with a title and subtitle. */
class ImageTextSnippetDataType31 : ImageTitleCardData()
