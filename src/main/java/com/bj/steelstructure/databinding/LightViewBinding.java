/*
 * Wraps the light_view layout, a LinearLayout holding three plain Views with ids green_view,
 * red_view and yellow_view. bind finds all three by id and returns them with the root, or throws a
 * NullPointerException naming the first id not found.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.R;

public final class LightViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The three views are typed as plain View, so only View methods are available through these
   * fields without a cast.
   */
  public final View greenView;

  public final View redView;

  public final View yellowView;

  private LightViewBinding(LinearLayout rootView, View greenView, View redView, View yellowView) {
    this.rootView = rootView;
    this.greenView = greenView;
    this.redView = redView;
    this.yellowView = yellowView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LightViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LightViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.light_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LightViewBinding bind(View rootView) {
    int id;
    // Checked in the order green, red, yellow; if red_view and yellow_view are both absent, the
    // error names red_view because the block is left at the first null.
    missingId: {
      id = R.id.green_view;
      View greenView = ViewBindings.findChildViewById(rootView, id);
      if (greenView == null) {
        break missingId;
      }

      id = R.id.red_view;
      View redView = ViewBindings.findChildViewById(rootView, id);
      if (redView == null) {
        break missingId;
      }

      id = R.id.yellow_view;
      View yellowView = ViewBindings.findChildViewById(rootView, id);
      if (yellowView == null) {
        break missingId;
      }

      return new LightViewBinding((LinearLayout) rootView, greenView, redView, yellowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
