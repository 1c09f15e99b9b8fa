/*
 * Holds typed references to the main screen's views so callers skip repeated lookups and casts.
 * Both inflate overloads end in bind, and a caller may also pass an already inflated root to bind
 * directly. bind looks up each required child by ID, stops at the first one that is absent and
 * throws with its resource name. Otherwise it returns a holder whose fields never change after
 * construction.
 */
package com.solvavo.greenlinevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.solvavo.greenlinevpn.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a layout with
   * another top-level type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConnectVpn;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llSelectServer;

  @NonNull
  public final SwitchButton swEnableVpn;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Typed as Chronometer, so callers can set its base and start or stop the clock without casting.
   */
  @NonNull
  public final Chronometer tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivConnectVpn,
      @NonNull ImageView ivFlag, @NonNull ImageView ivLocation, @NonNull ImageView ivSettings,
      @NonNull LinearLayout llSelectServer, @NonNull SwitchButton swEnableVpn,
      @NonNull TextView tvCountryName, @NonNull Chronometer tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivConnectVpn = ivConnectVpn;
    this.ivFlag = ivFlag;
    this.ivLocation = ivLocation;
    this.ivSettings = ivSettings;
    this.llSelectServer = llSelectServer;
    this.swEnableVpn = swEnableVpn;
    this.tvCountryName = tvCountryName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from the root's layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root rather than
    // parent; parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried, so the error names
    // the first missing view in lookup order; e.g. with iv_flag absent, iv_connect_vpn passes and
    // the message ends in id/iv_flag.
    missingId: {
      id = R.id.iv_connect_vpn;
      ImageView ivConnectVpn = (ImageView) rootView.findViewById(id);
      if (ivConnectVpn == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = (ImageView) rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = (ImageView) rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_select_server;
      LinearLayout llSelectServer = (LinearLayout) rootView.findViewById(id);
      if (llSelectServer == null) {
        break missingId;
      }

      id = R.id.sw_enable_vpn;
      SwitchButton swEnableVpn = (SwitchButton) rootView.findViewById(id);
      if (swEnableVpn == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = (TextView) rootView.findViewById(id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      Chronometer tvTime = (Chronometer) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; each cast assumes the ID belongs to a view of
      // the declared type.
      return new ActivityMainBinding((ConstraintLayout) rootView, ivConnectVpn, ivFlag, ivLocation,
          ivSettings, llSelectServer, swEnableVpn, tvCountryName, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
