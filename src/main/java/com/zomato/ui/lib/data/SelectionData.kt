package com.zomato.ui.lib.data

/** The choice a selection snippet reports with the selected position. */
class SelectionData
