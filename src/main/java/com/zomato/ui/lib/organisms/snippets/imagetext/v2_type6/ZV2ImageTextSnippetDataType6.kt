package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 6's card model: the plain card's image, title, subtitle and click action. */
class ZV2ImageTextSnippetDataType6 : ImageTitleCardData()
