/*
 * Binds the gallery layout, whose root is a LinearLayout. inflate builds fragment_gallery and
 * passes the root to bind. bind looks up the empty-state text, the recycler view and the header in
 * that order, and throws a NullPointerException naming the first id not found. The header view is
 * wrapped in a ComponentHeaderBinding before the instance is built.
 */
package com.pelsania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsania.app.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  /**
   * A nested binding made from the view with id R.id.header, so callers reach the header's
   * contents through it.
   */
  @NonNull
  public final ComponentHeaderBinding header;

  private FragmentGalleryBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyStateText,
      @NonNull RecyclerView galleryRecyclerView, @NonNull ComponentHeaderBinding header) {
    this.rootView = rootView;
    this.emptyStateText = emptyStateText;
    this.galleryRecyclerView = galleryRecyclerView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. The
    // explicit addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.galleryRecyclerView;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist. It is the last step before
      // construction, so any exception it raises ends bind.
      ComponentHeaderBinding headerBinding = ComponentHeaderBinding.bind(header);

      return new FragmentGalleryBinding((LinearLayout) rootView, emptyStateText,
          galleryRecyclerView, headerBinding);
    }
    // id still holds the lookup that failed, because each break leaves the block right after that
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
