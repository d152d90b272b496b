/*
 * Wraps the popup_image layout: a root ConstraintLayout holding a close ImageButton and a
 * ZoomageView from the zoomage library. bind resolves both by id and builds the binding only when
 * both are present.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.R;
import com.jsibbold.zoomage.ZoomageView;

public final class PopupImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton closeButton;

  /**
   * Typed as ZoomageView rather than a plain ImageView, so the library class's own methods are
   * reachable through this field.
   */
  public final ZoomageView myZoomageView;

  private PopupImageBinding(ConstraintLayout rootView, ImageButton closeButton,
      ZoomageView myZoomageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.myZoomageView = myZoomageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopupImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupImageBinding bind(View rootView) {
    int id;
    // closeButton is checked first, so if both views are absent the message names closeButton; the
    // root must also be a ConstraintLayout or the cast below throws ClassCastException.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.myZoomageView;
      ZoomageView myZoomageView = ViewBindings.findChildViewById(rootView, id);
      if (myZoomageView == null) {
        break missingId;
      }

      return new PopupImageBinding((ConstraintLayout) rootView, closeButton, myZoomageView);
    }
    // getResourceName gives the full resource name for the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
