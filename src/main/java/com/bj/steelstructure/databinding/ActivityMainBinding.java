/*
 * Ties the activity_main layout to typed fields. bind takes the root itself as main and looks up
 * only moduList, then builds the binding or throws naming the missing ID. inflate creates the
 * views from the layout, optionally attaches them to a parent, and passes the root to bind.
 */
package com.bj.steelstructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bj.steelstructure.R;

/**
 * View binding for the activity_main layout: the root (main) and the module list.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout moduList;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull LinearLayout moduList) {
    this.rootView = rootView;
    this.main = main;
    this.moduList = moduList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is main.
      LinearLayout main = (LinearLayout) rootView;

      // moduList is the only child looked up by ID. If it is missing, control leaves the block
      // with id still set, and the exception names it.
      id = R.id.moduList;
      LinearLayout moduList = ViewBindings.findChildViewById(rootView, id);
      if (moduList == null) {
        break missingId;
      }

      // main and the first constructor argument are the same root object, cast to LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, main, moduList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
