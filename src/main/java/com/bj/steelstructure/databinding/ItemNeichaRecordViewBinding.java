/*
 * Wraps the item_neicha_record_view layout, whose root LinearLayout holds the two TextViews canshu
 * and value. Both inflate paths end in bind, which checks that both children exist before building
 * the object, so a binding never holds a null view.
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

public final class ItemNeichaRecordViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView canshu;

  public final TextView value;

  private ItemNeichaRecordViewBinding(LinearLayout rootView, TextView canshu, TextView value) {
    this.rootView = rootView;
    this.canshu = canshu;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemNeichaRecordViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and then added by hand when attachToParent is true;
   * parent is still passed so the root gets layout params for it, and it must be non-null when
   * attaching because addView is called on it.
   */
  public static ItemNeichaRecordViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_neicha_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNeichaRecordViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.canshu;
      TextView canshu = ViewBindings.findChildViewById(rootView, id);
      if (canshu == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemNeichaRecordViewBinding((LinearLayout) rootView, canshu, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
