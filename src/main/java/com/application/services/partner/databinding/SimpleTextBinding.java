/*
 * Pairs a ConstraintLayout root with the single SushiTextView inside it, both supplied by the
 * caller.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SushiTextView textView;

  public SimpleTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SushiTextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the enclosing layout, not the text view.
    return rootLayout;
  }
}
