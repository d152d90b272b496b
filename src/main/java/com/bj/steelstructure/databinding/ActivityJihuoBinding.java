/*
 * Ties the activity_jihuo layout to typed fields. inflate creates the views and passes the root to
 * bind, which looks up each child by ID in a fixed order and builds the binding only if all four
 * exist. Otherwise it throws naming the first missing ID. getRoot returns the LinearLayout root.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.R;

/**
 * View binding for the activity_jihuo layout: the toolbar, the machine code (textView5) with its
 * copy button (button3) and the activation code input (textView4).
 */
public final class ActivityJihuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button3;

  @NonNull
  public final EditText textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar6;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every view exists.
   */
  private ActivityJihuoBinding(@NonNull LinearLayout rootView, @NonNull Button button3,
      @NonNull EditText textView4, @NonNull TextView textView5, @NonNull Toolbar toolbar6) {
    this.rootView = rootView;
    this.button3 = button3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolbar6 = toolbar6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJihuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJihuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout params. It is attached by
    // hand just below, and only when asked. Passing a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_jihuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJihuoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. id still holds the ID that failed, so
    // the message names it.
    missingId: {
      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      EditText textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar6;
      Toolbar toolbar6 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityJihuoBinding((LinearLayout) rootView, button3, textView4, textView5,
          toolbar6);
    }
    // Only the first missing view is reported, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
