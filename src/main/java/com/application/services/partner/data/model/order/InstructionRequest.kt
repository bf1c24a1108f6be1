package com.application.services.partner.data.model.order

/** The answer to an order instruction; sent as built. */
class InstructionRequest
