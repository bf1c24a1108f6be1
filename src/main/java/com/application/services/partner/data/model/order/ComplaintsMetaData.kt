package com.application.services.partner.data.model.order

/** Extra server data on the complaints list; the app only carries it. */
class ComplaintsMetaData
