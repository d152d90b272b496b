/*
 * Wraps the item_select_popup_view layout: a root LinearLayout with a divider, a check image, an
 * item image, a name and a tip text. inflate creates the views and bind resolves each child by id,
 * failing with a NullPointerException that names the first id it cannot find. The resulting object
 * exposes those views to the caller.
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

public final class ItemSelectPopupViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final ImageView itemCheck;

  public final ImageView itemImage;

  public final TextView itemName;

  public final TextView tipTextView;

  private ItemSelectPopupViewBinding(LinearLayout rootView, View divider, ImageView itemCheck,
      ImageView itemImage, TextView itemName, TextView tipTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemCheck = itemCheck;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.tipTextView = tipTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static ItemSelectPopupViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectPopupViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectPopupViewBinding bind(View rootView) {
    int id;
    // Lookups run in field order, divider first and tipTextView last; because id is overwritten
    // before each one, breaking out leaves the failing id for the error message. If both
    // item_check and tipTextView are missing, only item_check is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_check;
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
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

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      return new ItemSelectPopupViewBinding((LinearLayout) rootView, divider, itemCheck, itemImage,
          itemName, tipTextView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
