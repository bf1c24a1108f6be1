package com.application.services.partner.order.ui.viewrenderers

/** The option chips of a rider rating question, as a rating list shows them; [RiderRateListener] keeps their picks in step. */
class RiderRateQuestionsContainer(val options: MutableList<RatingOptionItem>)
