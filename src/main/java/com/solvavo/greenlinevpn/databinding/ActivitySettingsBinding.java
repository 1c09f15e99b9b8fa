/*
 * Binds the settings screen, exposing four included rows as nested ItemSettingsBinding objects
 * plus a buy-pro container and a title. bind finds each include's view by ID and binds it at once,
 * so a failure inside a row surfaces before later lookups run. Because every row shares the same
 * inner IDs, each nested bind searches only its own row's subtree. The result is built only when
 * all six lookups succeed.
 */
package com.solvavo.greenlinevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvavo.greenlinevpn.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view, so callers reach the row's image and text directly,
   * e.g. itemPrivacy.textView.
   */
  @NonNull
  public final ItemSettingsBinding itemPrivacy;

  @NonNull
  public final ItemSettingsBinding itemReview;

  @NonNull
  public final ItemSettingsBinding itemShare;

  @NonNull
  public final ItemSettingsBinding itemSupport;

  @NonNull
  public final LinearLayout llBuyPro;

  @NonNull
  public final TextView tvTitle;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSettingsBinding itemPrivacy, @NonNull ItemSettingsBinding itemReview,
      @NonNull ItemSettingsBinding itemShare, @NonNull ItemSettingsBinding itemSupport,
      @NonNull LinearLayout llBuyPro, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemPrivacy = itemPrivacy;
    this.itemReview = itemReview;
    this.itemShare = itemShare;
    this.itemSupport = itemSupport;
    this.llBuyPro = llBuyPro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_privacy;
      // Looked up as a plain View because the include's root is passed on to ItemSettingsBinding
      // rather than cast here.
      View itemPrivacy = rootView.findViewById(id);
      if (itemPrivacy == null) {
        break missingId;
      }
      // Throws from the nested bind if this row lacks its image or text view, reporting that inner
      // ID rather than item_privacy.
      ItemSettingsBinding binditemPrivacy = ItemSettingsBinding.bind(itemPrivacy);

      id = R.id.item_review;
      View itemReview = rootView.findViewById(id);
      if (itemReview == null) {
        break missingId;
      }
      ItemSettingsBinding binditemReview = ItemSettingsBinding.bind(itemReview);

      id = R.id.item_share;
      View itemShare = rootView.findViewById(id);
      if (itemShare == null) {
        break missingId;
      }
      ItemSettingsBinding binditemShare = ItemSettingsBinding.bind(itemShare);

      id = R.id.item_support;
      View itemSupport = rootView.findViewById(id);
      if (itemSupport == null) {
        break missingId;
      }
      ItemSettingsBinding binditemSupport = ItemSettingsBinding.bind(itemSupport);

      // Lookups resume on the outer layout after the four rows, so id again tracks the outer ID
      // for the error below.
      id = R.id.ll_buy_pro;
      LinearLayout llBuyPro = (LinearLayout) rootView.findViewById(id);
      if (llBuyPro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Stores the nested bindings, not the raw include views, so their inner references are
      // resolved once here.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, binditemPrivacy,
          binditemReview, binditemShare, binditemSupport, llBuyPro, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
