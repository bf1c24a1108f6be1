/*
 * Holds the outlet picker's LinearLayout root, its message text and its RecyclerView. bind is the
 * only way to build one, because the constructor is private.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/** View binding of the outlet picker's layout (fragment_res_selector). */
public final class FragmentResSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resSelectorMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: instances come only from bind.
   */
  private FragmentResSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resSelectorMessage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.resSelectorMessage = resSelectorMessage;
    this.recyclerView = recyclerView;
  }

  /**
   * Narrows ViewBinding's root to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResSelectorBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants. Nothing checks its result, so an absent
    // id leaves a null in a field marked @NonNull. A root that is not a LinearLayout throws
    // ClassCastException.
    return new FragmentResSelectorBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.resSelectorMessage), rootView.findViewById(R.id.recyclerView));
  }
}
