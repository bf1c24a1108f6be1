package com.application.services.partner.data.model.order

/** The answer to a feedback or support request; the app only carries it. */
class FeedbackResponse
