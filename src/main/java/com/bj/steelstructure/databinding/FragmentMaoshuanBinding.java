/*
 * Wraps the fragment_maoshuan layout in an object that holds a typed reference to each of its id'd
 * views, so callers reach them as fields instead of doing repeated lookups. Callers either inflate
 * the layout through one of the two inflate methods, both of which end in bind, or call bind on a
 * view tree they already hold. bind looks up every required child by id in a fixed order. It
 * builds the binding only when all of them are present; otherwise it throws an error naming the
 * first id it could not find. An instance keeps no state beyond these final references.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.R;

import dev.aige.wheelpicker.WheelPicker;

public final class FragmentMaoshuanBinding implements ViewBinding {
  /**
   * The root bind was given. bind casts it to LinearLayout only after every child lookup succeeds,
   * so a root of another type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from bind's lookups and cannot be null
   * afterwards, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView Ae;

  @NonNull
  public final TextView N;

  @NonNull
  public final TextView a1;

  @NonNull
  public final TextView a2;

  @NonNull
  public final TextView b1;

  @NonNull
  public final TextView b2;

  @NonNull
  public final TextView ch;

  @NonNull
  public final TextView cv;

  @NonNull
  public final TextView d;

  @NonNull
  public final RadioGroup gangRadioGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView l;

  /**
   * The generic lookup infers its target type from the receiving variable, so a view of a class
   * other than WheelPicker under this id fails with a ClassCastException at the assignment in
   * bind, not with a null.
   */
  @NonNull
  public final WheelPicker picker;

  @NonNull
  public final RadioButton radio15;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio20;

  @NonNull
  public final RadioButton radio235;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio345;

  @NonNull
  public final RadioGroup styleRadioGroup;

  @NonNull
  public final TextView t;

  @NonNull
  public final RadioGroup tongRadioGroup;

  @NonNull
  public final ImageView tuli;

  /**
   * Private, so every instance comes from bind, which has already checked each argument.
   */
  private FragmentMaoshuanBinding(@NonNull LinearLayout rootView, @NonNull TextView Ae,
      @NonNull TextView N, @NonNull TextView a1, @NonNull TextView a2, @NonNull TextView b1,
      @NonNull TextView b2, @NonNull TextView ch, @NonNull TextView cv, @NonNull TextView d,
      @NonNull RadioGroup gangRadioGroup, @NonNull Guideline guideline, @NonNull TextView l,
      @NonNull WheelPicker picker, @NonNull RadioButton radio15, @NonNull RadioButton radio2,
      @NonNull RadioButton radio20, @NonNull RadioButton radio235, @NonNull RadioButton radio3,
      @NonNull RadioButton radio345, @NonNull RadioGroup styleRadioGroup, @NonNull TextView t,
      @NonNull RadioGroup tongRadioGroup, @NonNull ImageView tuli) {
    this.rootView = rootView;
    this.Ae = Ae;
    this.N = N;
    this.a1 = a1;
    this.a2 = a2;
    this.b1 = b1;
    this.b2 = b2;
    this.ch = ch;
    this.cv = cv;
    this.d = d;
    this.gangRadioGroup = gangRadioGroup;
    this.guideline = guideline;
    this.l = l;
    this.picker = picker;
    this.radio15 = radio15;
    this.radio2 = radio2;
    this.radio20 = radio20;
    this.radio235 = radio235;
    this.radio3 = radio3;
    this.radio345 = radio345;
    this.styleRadioGroup = styleRadioGroup;
    this.t = t;
    this.tongRadioGroup = tongRadioGroup;
    this.tuli = tuli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind was given, which is the top of the tree that all fields point
    // into.
    return rootView;
  }

  @NonNull
  public static FragmentMaoshuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaoshuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root instead of parent. A
    // non-null parent still supplies the layout parameters for that root, and attachment is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_maoshuan, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaoshuanBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it still names the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, and only a complete set of views reaches
    // the return inside it. Lookups run in a fixed order, so if both t and tuli are absent, the
    // error reports t because it is checked first.
    missingId: {
      id = R.id.Ae;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant carries the id.
      TextView Ae = ViewBindings.findChildViewById(rootView, id);
      if (Ae == null) {
        break missingId;
      }

      id = R.id.N;
      TextView N = ViewBindings.findChildViewById(rootView, id);
      if (N == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a2;
      TextView a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.b1;
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      TextView b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.ch;
      TextView ch = ViewBindings.findChildViewById(rootView, id);
      if (ch == null) {
        break missingId;
      }

      id = R.id.cv;
      TextView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.gangRadioGroup;
      RadioGroup gangRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (gangRadioGroup == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.picker;
      WheelPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.radio15;
      RadioButton radio15 = ViewBindings.findChildViewById(rootView, id);
      if (radio15 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio20;
      RadioButton radio20 = ViewBindings.findChildViewById(rootView, id);
      if (radio20 == null) {
        break missingId;
      }

      id = R.id.radio235;
      RadioButton radio235 = ViewBindings.findChildViewById(rootView, id);
      if (radio235 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio345;
      RadioButton radio345 = ViewBindings.findChildViewById(rootView, id);
      if (radio345 == null) {
        break missingId;
      }

      id = R.id.styleRadioGroup;
      RadioGroup styleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (styleRadioGroup == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tongRadioGroup;
      RadioGroup tongRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tongRadioGroup == null) {
        break missingId;
      }

      id = R.id.tuli;
      ImageView tuli = ViewBindings.findChildViewById(rootView, id);
      if (tuli == null) {
        break missingId;
      }

      // Reached only when all 23 child lookups succeeded; the root cast happens here, last.
      return new FragmentMaoshuanBinding((LinearLayout) rootView, Ae, N, a1, a2, b1, b2, ch, cv, d,
          gangRadioGroup, guideline, l, picker, radio15, radio2, radio20, radio235, radio3, radio345,
          styleRadioGroup, t, tongRadioGroup, tuli);
    }
    // Converts the last tried id into its full resource name for the message, then throws a
    // NullPointerException, so a broken layout fails at bind time instead of later at first use of
    // a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
