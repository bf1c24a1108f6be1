package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v3 type 75's card model: the plain card's fields and the space above it, which the sheet sets. */
class V3ImageTextSnippetDataType75 : ImageTitleCardData() {
    @Transient val spacingConfig: Spacing = Spacing()

    /** The card's top spacing, a dimension resource; null leaves the list's default. */
    class Spacing {
        var topSpacing: Int? = null
    }
}
