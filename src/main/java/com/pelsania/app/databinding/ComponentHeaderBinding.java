/*
 * Wraps the header layout so callers get its views as typed fields. inflate builds
 * R.layout.component_header and passes the root to bind, which looks up the title text and the
 * title bar by id before any instance exists. Callers reach both views through the public fields
 * and the layout root through getRoot.
 */
package com.pelsania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsania.app.R;

public final class ComponentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final LinearLayout screenTitleBar;

  private ComponentHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView screenTitle,
      @NonNull LinearLayout screenTitleBar) {
    this.rootView = rootView;
    this.screenTitle = screenTitle;
    this.screenTitleBar = screenTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps the parent's layout parameters
    // while leaving the one attach to addView; a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.component_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // When screen_title is found but screen_title_bar is not, id still holds
      // R.id.screen_title_bar at the break, so the message names that view.
      id = R.id.screen_title_bar;
      LinearLayout screenTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (screenTitleBar == null) {
        break missingId;
      }

      return new ComponentHeaderBinding((LinearLayout) rootView, screenTitle, screenTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
