/*
 * Wraps the item_list_view layout: inflate builds the view tree and passes its root to bind, which
 * finds the divider, image, name and tip views by id and stores them with the root LinearLayout.
 * Every field is final, so a binding keeps pointing at the views it was created with.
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
 * 列表项视图绑定类
 */
public final class ItemListViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final ImageView itemImage;

  public final TextView itemName;

  public final TextView itemTip;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found.
   */
  private ItemListViewBinding(LinearLayout rootView, View divider, ImageView itemImage,
      TextView itemName, TextView itemTip) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemTip = itemTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemListViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemListViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListViewBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that was not found;
    // with item_name absent, the message names item_name even though divider and item_image were
    // found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_tip;
      TextView itemTip = ViewBindings.findChildViewById(rootView, id);
      if (itemTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemListViewBinding((LinearLayout) rootView, divider, itemImage, itemName, itemTip
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
