/*
 * Wraps the fragment_neicha layout, whose root is a ConstraintLayout, in an object holding a typed
 * reference to each of its id'd views. Callers create it through inflate, which always ends in
 * bind, or by calling bind directly on a view tree they already hold. bind looks up each required
 * child in a fixed order and either builds the binding with all of them or throws an error naming
 * the first missing id. The root is exposed twice, as getRoot and as the rootLayout field, and
 * both return the same object. Instances keep no state beyond these final references.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.MyKeyboardView;
import com.bj.steelstructure.R;

public final class FragmentNeichaBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; the cast happens midway through bind, before
   * the later lookups run.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bq;

  @NonNull
  public final View divider;

  @NonNull
  public final ScrollView history;

  @NonNull
  public final LinearLayout historySheet;

  /**
   * A project-specific view type, found by the same generic lookup, so a view of another class
   * under this id fails with a ClassCastException in bind.
   */
  @NonNull
  public final MyKeyboardView mkeyboard;

  @NonNull
  public final RadioButton radiod;

  @NonNull
  public final RadioButton radios;

  /**
   * The same object as rootView. It is not looked up as a child, because the root itself carries
   * this id and findChildViewById only searches below the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout sheet;

  @NonNull
  public final RadioGroup styleRadioGroup;

  @NonNull
  public final TextView textView4;

  /**
   * Among the x and y fields, x12, x21, x22, x23 and x32 are TextViews and the rest are EditTexts.
   * Changing a view's type in the layout means changing its field, its constructor parameter and
   * its local variable in bind together.
   */
  @NonNull
  public final EditText x;

  @NonNull
  public final EditText x1;

  @NonNull
  public final EditText x11;

  @NonNull
  public final TextView x12;

  @NonNull
  public final EditText x13;

  @NonNull
  public final EditText x2;

  @NonNull
  public final TextView x21;

  @NonNull
  public final TextView x22;

  @NonNull
  public final TextView x23;

  @NonNull
  public final EditText x3;

  @NonNull
  public final EditText x31;

  @NonNull
  public final TextView x32;

  @NonNull
  public final EditText x33;

  @NonNull
  public final EditText y;

  @NonNull
  public final EditText y1;

  @NonNull
  public final EditText y2;

  @NonNull
  public final EditText y3;

  /**
   * Private, so every instance comes from bind, after every argument has been checked for
   * presence.
   */
  private FragmentNeichaBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bq,
      @NonNull View divider, @NonNull ScrollView history, @NonNull LinearLayout historySheet,
      @NonNull MyKeyboardView mkeyboard, @NonNull RadioButton radiod, @NonNull RadioButton radios,
      @NonNull ConstraintLayout rootLayout, @NonNull Button saveButton, @NonNull LinearLayout sheet,
      @NonNull RadioGroup styleRadioGroup, @NonNull TextView textView4, @NonNull EditText x,
      @NonNull EditText x1, @NonNull EditText x11, @NonNull TextView x12, @NonNull EditText x13,
      @NonNull EditText x2, @NonNull TextView x21, @NonNull TextView x22, @NonNull TextView x23,
      @NonNull EditText x3, @NonNull EditText x31, @NonNull TextView x32, @NonNull EditText x33,
      @NonNull EditText y, @NonNull EditText y1, @NonNull EditText y2, @NonNull EditText y3) {
    this.rootView = rootView;
    this.bq = bq;
    this.divider = divider;
    this.history = history;
    this.historySheet = historySheet;
    this.mkeyboard = mkeyboard;
    this.radiod = radiod;
    this.radios = radios;
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.sheet = sheet;
    this.styleRadioGroup = styleRadioGroup;
    this.textView4 = textView4;
    this.x = x;
    this.x1 = x1;
    this.x11 = x11;
    this.x12 = x12;
    this.x13 = x13;
    this.x2 = x2;
    this.x21 = x21;
    this.x22 = x22;
    this.x23 = x23;
    this.x3 = x3;
    this.x31 = x31;
    this.x32 = x32;
    this.x33 = x33;
    this.y = y;
    this.y1 = y1;
    this.y2 = y2;
    this.y3 = y3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as rootLayout.
    return rootView;
  }

  @NonNull
  public static FragmentNeichaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNeichaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns this layout's root instead of parent. A non-null
    // parent still supplies the layout parameters, and attachment is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_neicha, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeichaBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so after a break it still identifies the missing
    // view for the error message.
    int id;
    // Any failed lookup breaks out of this labeled block, and only a full set of views reaches the
    // return inside it. Because the order is fixed, if both sheet and y3 are absent, the error
    // reports sheet, which is checked first.
    missingId: {
      id = R.id.bq;
      // findChildViewById searches only the descendants of rootView and yields null when none
      // carries the id.
      LinearLayout bq = ViewBindings.findChildViewById(rootView, id);
      if (bq == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.history;
      ScrollView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.historySheet;
      LinearLayout historySheet = ViewBindings.findChildViewById(rootView, id);
      if (historySheet == null) {
        break missingId;
      }

      id = R.id.mkeyboard;
      MyKeyboardView mkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mkeyboard == null) {
        break missingId;
      }

      id = R.id.radiod;
      RadioButton radiod = ViewBindings.findChildViewById(rootView, id);
      if (radiod == null) {
        break missingId;
      }

      id = R.id.radios;
      RadioButton radios = ViewBindings.findChildViewById(rootView, id);
      if (radios == null) {
        break missingId;
      }

      // The cast runs before the lookups from saveButton onward. If the root is not a
      // ConstraintLayout, bind throws a ClassCastException here even when a later child is also
      // missing, and id does not change at this step.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sheet;
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.styleRadioGroup;
      RadioGroup styleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (styleRadioGroup == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.x;
      EditText x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.x1;
      EditText x1 = ViewBindings.findChildViewById(rootView, id);
      if (x1 == null) {
        break missingId;
      }

      id = R.id.x11;
      EditText x11 = ViewBindings.findChildViewById(rootView, id);
      if (x11 == null) {
        break missingId;
      }

      id = R.id.x12;
      TextView x12 = ViewBindings.findChildViewById(rootView, id);
      if (x12 == null) {
        break missingId;
      }

      id = R.id.x13;
      EditText x13 = ViewBindings.findChildViewById(rootView, id);
      if (x13 == null) {
        break missingId;
      }

      id = R.id.x2;
      EditText x2 = ViewBindings.findChildViewById(rootView, id);
      if (x2 == null) {
        break missingId;
      }

      id = R.id.x21;
      TextView x21 = ViewBindings.findChildViewById(rootView, id);
      if (x21 == null) {
        break missingId;
      }

      id = R.id.x22;
      TextView x22 = ViewBindings.findChildViewById(rootView, id);
      if (x22 == null) {
        break missingId;
      }

      id = R.id.x23;
      TextView x23 = ViewBindings.findChildViewById(rootView, id);
      if (x23 == null) {
        break missingId;
      }

      id = R.id.x3;
      EditText x3 = ViewBindings.findChildViewById(rootView, id);
      if (x3 == null) {
        break missingId;
      }

      id = R.id.x31;
      EditText x31 = ViewBindings.findChildViewById(rootView, id);
      if (x31 == null) {
        break missingId;
      }

      id = R.id.x32;
      TextView x32 = ViewBindings.findChildViewById(rootView, id);
      if (x32 == null) {
        break missingId;
      }

      id = R.id.x33;
      EditText x33 = ViewBindings.findChildViewById(rootView, id);
      if (x33 == null) {
        break missingId;
      }

      id = R.id.y;
      EditText y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.y1;
      EditText y1 = ViewBindings.findChildViewById(rootView, id);
      if (y1 == null) {
        break missingId;
      }

      id = R.id.y2;
      EditText y2 = ViewBindings.findChildViewById(rootView, id);
      if (y2 == null) {
        break missingId;
      }

      id = R.id.y3;
      EditText y3 = ViewBindings.findChildViewById(rootView, id);
      if (y3 == null) {
        break missingId;
      }

      // Reached only when all 28 child lookups succeeded. rootView is cast again here and passed
      // as a separate argument from rootLayout, although both refer to one object.
      return new FragmentNeichaBinding((ConstraintLayout) rootView, bq, divider, history,
          historySheet, mkeyboard, radiod, radios, rootLayout, saveButton, sheet, styleRadioGroup,
          textView4, x, x1, x11, x12, x13, x2, x21, x22, x23, x3, x31, x32, x33, y, y1, y2, y3);
    }
    // Converts the last tried id into its full resource name for the message, then throws a
    // NullPointerException, so a layout missing any required view fails when binding rather than
    // when a field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
