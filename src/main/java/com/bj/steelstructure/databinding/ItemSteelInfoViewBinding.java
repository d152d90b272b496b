/*
 * Wraps the item_steel_info_view layout: a root LinearLayout with a divider and three TextViews
 * for name, value and unit. Both inflate overloads end in bind, which looks up all four children
 * and either returns a binding holding all of them or throws, naming the first one absent.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.R;

/**
 * 钢材信息项视图绑定类
 */
public final class ItemSteelInfoViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final TextView itemName;

  public final TextView itemUnit;

  public final TextView itemValue;

  /**
   * Private; only bind calls it, after each argument has been checked for null.
   */
  private ItemSteelInfoViewBinding(LinearLayout rootView, View divider, TextView itemName,
      TextView itemUnit, TextView itemValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemName = itemName;
    this.itemUnit = itemUnit;
    this.itemValue = itemValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSteelInfoViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSteelInfoViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the view is added with
    // parent.addView below instead; parent must then be non-null, while passing it here still
    // gives the root layout params suited to that parent.
    View root = inflater.inflate(R.layout.item_steel_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSteelInfoViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_unit;
      TextView itemUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemSteelInfoViewBinding((LinearLayout) rootView, divider, itemName, itemUnit,
          itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
