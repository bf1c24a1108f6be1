package com.application.services.partner.data.model.order

/** A filter group offered over the complaints list; the app only carries it. */
class FilterCategoryItem
