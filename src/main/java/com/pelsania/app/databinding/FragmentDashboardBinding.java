/*
 * Binds the dashboard layout. inflate builds fragment_dashboard, whose root is a
 * CoordinatorLayout, and bind resolves its children by id, failing with a NullPointerException
 * that names the first one absent. The header child is not stored as a plain view. It is wrapped
 * in a ComponentHeaderBinding built from that view, so callers reach the header through this
 * nested binding.
 */
package com.pelsania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelsania.app.R;

/**
 * Binding class for dashboard fragment layout
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addBaselineButton;

  @NonNull
  public final LinearLayout emptyState;

  /**
   * Built by ComponentHeaderBinding.bind from the view found under R.id.header, not the raw view.
   */
  @NonNull
  public final ComponentHeaderBinding header;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  private FragmentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addBaselineButton, @NonNull LinearLayout emptyState,
      @NonNull ComponentHeaderBinding header, @NonNull RecyclerView imagesRecyclerView) {
    this.rootView = rootView;
    this.addBaselineButton = addBaselineButton;
    this.emptyState = emptyState;
    this.header = header;
    this.imagesRecyclerView = imagesRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to shape the root's layout params. Attaching happens just below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_baseline_button;
      MaterialButton addBaselineButton = ViewBindings.findChildViewById(rootView, id);
      if (addBaselineButton == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header is found, so any exception it raises comes
      // before the images_recycler_view lookup.
      ComponentHeaderBinding headerBinding = ComponentHeaderBinding.bind(header);

      id = R.id.images_recycler_view;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout.
      return new FragmentDashboardBinding((CoordinatorLayout) rootView, addBaselineButton,
          emptyState, headerBinding, imagesRecyclerView);
    }
    // Only a break reaches this line. id still names the lookup that failed, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
