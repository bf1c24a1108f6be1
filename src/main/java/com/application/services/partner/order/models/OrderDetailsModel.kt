package com.application.services.partner.order.models

/** An order's details as the orders tab's status observer receives them; the app only carries it. */
class OrderDetailsModel
