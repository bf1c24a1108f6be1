package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

/** The action of a crystal snippet's rating stars: reviewing the order just delivered. */
class PostOrderReviewActionData : ActionData
