/*
 * Wraps the mykeyboard layout, a root LinearLayout holding fourteen keys: a delete ImageView and
 * TextViews for the dot, the digits 0 to 9, a double zero and ok. inflate creates the view tree
 * and bind looks up all fourteen children by id in a fixed order, so any caller that gets a
 * binding can rely on every key field being set.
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

public final class MykeyboardBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * del is the only key held as an ImageView; the other thirteen are TextViews.
   */
  public final ImageView del;

  public final TextView dot;

  public final TextView number0;

  /**
   * number00 is bound from R.id.number_00, a separate view from number0, which comes from
   * R.id.number_0.
   */
  public final TextView number00;

  public final TextView number1;

  public final TextView number2;

  public final TextView number3;

  public final TextView number4;

  public final TextView number5;

  public final TextView number6;

  public final TextView number7;

  public final TextView number8;

  public final TextView number9;

  public final TextView ok;

  /**
   * Parameters follow the order bind passes them: del, dot, number0, number00, then number1
   * through number9, then ok; since most are TextViews, reordering one side without the other
   * would still compile but put views in the wrong fields.
   */
  private MykeyboardBinding(LinearLayout rootView, ImageView del, TextView dot, TextView number0,
      TextView number00, TextView number1, TextView number2, TextView number3, TextView number4,
      TextView number5, TextView number6, TextView number7, TextView number8, TextView number9,
      TextView ok) {
    this.rootView = rootView;
    this.del = del;
    this.dot = dot;
    this.number0 = number0;
    this.number00 = number00;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.ok = ok;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MykeyboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MykeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; when attachToParent is true the
    // root is added through parent.addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mykeyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MykeyboardBinding bind(View rootView) {
    int id;
    // The fourteen lookups run del, dot, number_0, number_00, number_1 to number_9, then ok, and
    // the first null ends the block with id still set to that key; for example, a layout lacking
    // number_5 and ok reports number_5.
    missingId: {
      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.number_0;
      TextView number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number_00;
      TextView number00 = ViewBindings.findChildViewById(rootView, id);
      if (number00 == null) {
        break missingId;
      }

      id = R.id.number_1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number_4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number_5;
      TextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number_6;
      TextView number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number_7;
      TextView number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number_8;
      TextView number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number_9;
      TextView number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new MykeyboardBinding((LinearLayout) rootView, del, dot, number0, number00, number1,
          number2, number3, number4, number5, number6, number7, number8, number9, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
