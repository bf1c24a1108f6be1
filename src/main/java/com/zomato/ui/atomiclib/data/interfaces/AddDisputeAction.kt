package com.zomato.ui.atomiclib.data.interfaces

/** A model whose snippet lets the user raise a dispute on it. */
interface AddDisputeAction
