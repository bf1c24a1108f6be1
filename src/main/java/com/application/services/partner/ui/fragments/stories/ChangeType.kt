package com.application.services.partner.ui.fragments.stories

/** What moved the stories screen last: a story within the campaign, a campaign change, or a page's callback. */
enum class ChangeType { TYPE_STORY, TYPE_CAMPAIGN, TYPE_CALLBACK }
