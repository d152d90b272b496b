/*
 * Binds the four required views of the input_select_view layout under a LinearLayout root,
 * following the same inflate-then-bind path as the other binding. Both inflate overloads end in
 * bind, which looks up dataText, divider, text and xname in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.R;

public final class InputSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dataText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView xname;

  /**
   * Reachable only from bind; the root stays private behind getRoot, and the four views are public
   * final fields fixed at construction.
   */
  private InputSelectViewBinding(@NonNull LinearLayout rootView, @NonNull EditText dataText,
      @NonNull View divider, @NonNull TextView text, @NonNull TextView xname) {
    this.rootView = rootView;
    this.dataText = dataText;
    this.divider = divider;
    this.text = text;
    this.xname = xname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment false even when a parent is given, so root is always the layout's
    // own root; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.input_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSelectViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.dataText;
      EditText dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The layout's root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view message.
      return new InputSelectViewBinding((LinearLayout) rootView, dataText, divider, text, xname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
