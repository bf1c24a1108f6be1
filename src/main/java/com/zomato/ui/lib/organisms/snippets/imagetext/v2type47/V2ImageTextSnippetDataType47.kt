package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 47's card model: the plain card's image, title, subtitle and click action. */
class V2ImageTextSnippetDataType47 : ImageTitleCardData()
