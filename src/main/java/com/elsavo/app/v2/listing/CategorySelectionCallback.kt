package com.elsavo.app.v2.listing

/** The category menu popup's callback, bound to the listing's [viewModel] whose category the popup picks. */
class CategorySelectionCallback(val viewModel: HPListingVM<*, *>)
