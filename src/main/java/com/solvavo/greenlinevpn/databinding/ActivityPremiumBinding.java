/*
 * Gives typed access to the premium screen's button, logo, subscription rows and price texts.
 * inflate creates the layout and hands it to bind, which resolves eight children by ID and throws
 * on the first one absent. The root is exposed twice, through getRoot and through loBuyPro, which
 * are the same object. All fields are final, so a binding always reflects the view tree it was
 * built from.
 */
package com.solvavo.greenlinevpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvavo.greenlinevpn.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final ImageView ivPremiumLogo;

  /**
   * Assigned from the root view itself with no lookup, so it can never cause a missing-view error
   * and always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout loBuyPro;

  @NonNull
  public final LinearLayout loMounthlySub;

  @NonNull
  public final LinearLayout loWeeklySub;

  @NonNull
  public final TextView tvLongText;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvWeekPrice;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnActivate,
      @NonNull ImageView ivPremiumLogo, @NonNull ConstraintLayout loBuyPro,
      @NonNull LinearLayout loMounthlySub, @NonNull LinearLayout loWeeklySub,
      @NonNull TextView tvLongText, @NonNull TextView tvMonthPrice,
      @NonNull TextView tvPremiumTitle, @NonNull TextView tvWeekPrice) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.ivPremiumLogo = ivPremiumLogo;
    this.loBuyPro = loBuyPro;
    this.loMounthlySub = loMounthlySub;
    this.loWeeklySub = loWeeklySub;
    this.tvLongText = tvLongText;
    this.tvMonthPrice = tvMonthPrice;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvWeekPrice = tvWeekPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root unattached for the caller to
    // place, e.g. via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of parent; parent, when given,
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out reports exactly the view that was not
    // found; e.g. if lo_weekly_sub is absent, the four earlier lookups pass and the message names
    // lo_weekly_sub.
    missingId: {
      id = R.id.btn_activate;
      Button btnActivate = (Button) rootView.findViewById(id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.iv_premium_logo;
      ImageView ivPremiumLogo = (ImageView) rootView.findViewById(id);
      if (ivPremiumLogo == null) {
        break missingId;
      }

      // The root layout itself is the buy-pro container
      ConstraintLayout loBuyPro = (ConstraintLayout) rootView;

      id = R.id.lo_mounthly_sub;
      LinearLayout loMounthlySub = (LinearLayout) rootView.findViewById(id);
      if (loMounthlySub == null) {
        break missingId;
      }

      id = R.id.lo_weekly_sub;
      LinearLayout loWeeklySub = (LinearLayout) rootView.findViewById(id);
      if (loWeeklySub == null) {
        break missingId;
      }

      id = R.id.tv_long_text;
      TextView tvLongText = (TextView) rootView.findViewById(id);
      if (tvLongText == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      TextView tvMonthPrice = (TextView) rootView.findViewById(id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      TextView tvPremiumTitle = (TextView) rootView.findViewById(id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_price;
      TextView tvWeekPrice = (TextView) rootView.findViewById(id);
      if (tvWeekPrice == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView appears twice, as the root and as
      // loBuyPro.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnActivate, ivPremiumLogo,
          loBuyPro, loMounthlySub, loWeeklySub, tvLongText, tvMonthPrice, tvPremiumTitle,
          tvWeekPrice);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
