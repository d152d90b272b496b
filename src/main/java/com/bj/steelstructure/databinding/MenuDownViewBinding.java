/*
 * Wraps the menu_down_view layout: a root LinearLayout with a divider, two ImageViews (image and
 * imageView) and two TextViews (text and xname). inflate creates the tree, optionally adds it to a
 * parent, and hands it to bind, which resolves every child before the binding is built.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.R;

/**
 * 下拉菜单视图绑定类
 */
public final class MenuDownViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  /**
   * image and imageView are separate views with distinct ids, R.id.image and R.id.imageView, and
   * are looked up independently.
   */
  public final ImageView image;

  public final ImageView imageView;

  public final TextView text;

  public final TextView xname;

  private MenuDownViewBinding(LinearLayout rootView, View divider, ImageView image,
      ImageView imageView, TextView text, TextView xname) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.imageView = imageView;
    this.text = text;
    this.xname = xname;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MenuDownViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView after inflation rather than by the inflater.
   */
  public static MenuDownViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuDownViewBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break the id left over is the one whose view
    // was missing; if only xname is absent, four views are found and the message names xname.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.xname;
      TextView xname = ViewBindings.findChildViewById(rootView, id);
      if (xname == null) {
        break missingId;
      }

      return new MenuDownViewBinding((LinearLayout) rootView, divider, image, imageView, text,
          xname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
