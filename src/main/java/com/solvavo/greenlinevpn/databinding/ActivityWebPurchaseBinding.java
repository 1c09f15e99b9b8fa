/*
 * Binds the web purchase screen, exposing its single WebView next to the root. inflate creates the
 * layout and calls bind, which finds the WebView by ID and throws, naming the ID, when it is
 * absent.
 */
package com.solvavo.greenlinevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvavo.greenlinevpn.R;

public final class ActivityWebPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference, so any setup of the page, such as loading a URL, goes through this
   * field.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; attaching to parent, when requested, happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, breaking out always means web_view was not found, and id still holds it for
    // the message.
    missingId: {
      id = R.id.web_view;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebPurchaseBinding((ConstraintLayout) rootView, webView);
    }
    // Resolves the numeric ID to its resource name before throwing, so the message reads
    // id/web_view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
