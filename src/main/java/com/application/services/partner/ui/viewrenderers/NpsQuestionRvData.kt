package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.viewmodels.NPSFeedbackData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class NPSQuestionRVData(val question: NPSFeedbackData) : ListItem {

    /**
     * The title is the question id as text, so questions with the same id share a title.
     */
    override fun getDisplayTitle(): String = question.id.toString()
}
