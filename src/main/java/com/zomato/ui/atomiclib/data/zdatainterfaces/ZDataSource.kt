package com.zomato.ui.atomiclib.data.zdatainterfaces

/** Marks a model that the kit's Z views read directly. */
interface ZDataSource
