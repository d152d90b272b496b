/*
 * Wraps the otherapp_card layout, whose root is a CardView rather than a LinearLayout. The card
 * holds three ImageViews (appIcon, androidIcon, appleIcon) and three TextViews (appTitle,
 * appDescription, appuri); bind finds all six by id and returns them with the root, throwing a
 * NullPointerException that names the first absent id.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.R;

/**
 * 其他应用卡片视图绑定类
 */
public final class OtherappCardBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView androidIcon;

  public final TextView appDescription;

  public final ImageView appIcon;

  public final TextView appTitle;

  public final ImageView appleIcon;

  public final TextView appuri;

  private OtherappCardBinding(CardView rootView, ImageView androidIcon, TextView appDescription,
      ImageView appIcon, TextView appTitle, ImageView appleIcon, TextView appuri) {
    this.rootView = rootView;
    this.androidIcon = androidIcon;
    this.appDescription = appDescription;
    this.appIcon = appIcon;
    this.appTitle = appTitle;
    this.appleIcon = appleIcon;
    this.appuri = appuri;
  }

  /**
   * Returns CardView instead of View, so callers can use CardView methods on the root without a
   * cast.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static OtherappCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params at inflation time; the card joins parent through addView
   * when attachToParent is true, and parent must then be non-null.
   */
  public static OtherappCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.otherapp_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OtherappCardBinding bind(View rootView) {
    int id;
    // Lookups go androidIcon, appDescription, appIcon, appTitle, appleIcon, appuri; id is updated
    // before each, so if appTitle is missing the three earlier views are found and the error names
    // appTitle.
    missingId: {
      id = R.id.androidIcon;
      ImageView androidIcon = ViewBindings.findChildViewById(rootView, id);
      if (androidIcon == null) {
        break missingId;
      }

      id = R.id.appDescription;
      TextView appDescription = ViewBindings.findChildViewById(rootView, id);
      if (appDescription == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.appleIcon;
      ImageView appleIcon = ViewBindings.findChildViewById(rootView, id);
      if (appleIcon == null) {
        break missingId;
      }

      id = R.id.appuri;
      TextView appuri = ViewBindings.findChildViewById(rootView, id);
      if (appuri == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; otherwise a ClassCastException is
      // thrown instead of the NullPointerException used for missing children.
      return new OtherappCardBinding((CardView) rootView, androidIcon, appDescription, appIcon,
          appTitle, appleIcon, appuri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
