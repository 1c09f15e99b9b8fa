/*
 * Binds one settings row: the row container, its icon and its label. It is used standalone through
 * inflate and also from ActivitySettingsBinding, which calls bind on each included row view. bind
 * resolves the two children inside the given root only, which keeps rows sharing the same IDs
 * apart.
 */
package com.solvavo.greenlinevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvavo.greenlinevpn.R;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root itself, so it and getRoot() are always the same object.
   */
  @NonNull
  public final ConstraintLayout clItemCountries;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCountries, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.clItemCountries = clItemCountries;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; false keeps the inflated row, not parent,
    // as the result.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A plain cast with no lookup: it cannot break out, but a row whose root is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout clItemCountries = (ConstraintLayout) rootView;

      // Found only in this row's subtree, so each of several included rows gets its own image even
      // though they share the ID.
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemSettingsBinding((ConstraintLayout) rootView, clItemCountries, imageView,
          textView);
    }
    // When called from ActivitySettingsBinding, this message names imageView or textView, not the
    // row's outer include ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
