package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.viewmodels.NPSFeedbackData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class NpsQuestionRvData(val question: NPSFeedbackData) : ListItem {

    /**
     * The row's id is the question id as text.
     */
    override fun getStableId(): String = question.id.toString()
}
