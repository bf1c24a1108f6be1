package com.zomato.ui.atomiclib.data.interfaces;

import android.view.View;

/** Told of a click on a view (the merged click groups take it with a nullable or a non-null view). */
public interface OnViewClickListener {
    void onClick(View v);
}
