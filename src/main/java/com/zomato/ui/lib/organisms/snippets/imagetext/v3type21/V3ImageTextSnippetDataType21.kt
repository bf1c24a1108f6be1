package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v3 type 21's card model: the plain card's image, title, subtitle and click action. */
class V3ImageTextSnippetDataType21 : ImageTitleCardData()
