/*
 * Binds the server selection layout, exposing its RecyclerView and title text alongside the root.
 * inflate builds the view and passes it to bind, which finds both children by ID and throws,
 * naming the first one missing.
 */
package com.solvavo.greenlinevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvavo.greenlinevpn.R;

public final class ActivitySelectServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvServers;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvServers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvServers = rvServers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ActivitySelectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectServerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the lookup that failed, so the message names rv_servers or
    // tv_title, whichever was not found first.
    missingId: {
      id = R.id.rv_servers;
      RecyclerView rvServers = (RecyclerView) rootView.findViewById(id);
      if (rvServers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout, else
      // ClassCastException.
      return new ActivitySelectServerBinding((ConstraintLayout) rootView, rvServers, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
