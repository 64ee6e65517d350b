/*
 * Binds the card layout item_baseline_image to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up the date, description, name and thumbnail children by id
 * and stores them with the card root. bind can also be called directly on a view inflated
 * elsewhere. A binding only exists once all four children have been found.
 */
package com.pelsania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelsania.app.R;

public final class ItemBaselineImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView imageDate;

  @NonNull
  public final TextView imageDescription;

  @NonNull
  public final TextView imageName;

  @NonNull
  public final ImageView imageThumbnail;

  /**
   * Only reached through bind, which has already null-checked every argument.
   */
  private ItemBaselineImageBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView imageDate, @NonNull TextView imageDescription,
      @NonNull TextView imageName, @NonNull ImageView imageThumbnail) {
    this.rootView = rootView;
    this.imageDate = imageDate;
    this.imageDescription = imageDescription;
    this.imageName = imageName;
    this.imageThumbnail = imageThumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaselineImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaselineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it applies the parent's layout params without
    // attaching the root; attaching happens below. With attachToParent true, parent must not be
    // null, or addView fails.
    View root = inflater.inflate(R.layout.item_baseline_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaselineImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.image_date;
      TextView imageDate = ViewBindings.findChildViewById(rootView, id);
      if (imageDate == null) {
        break missingId;
      }

      id = R.id.image_description;
      TextView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.image_name;
      TextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      // The layout's root must be a MaterialCardView; any other root type throws
      // ClassCastException on this cast.
      return new ItemBaselineImageBinding((MaterialCardView) rootView, imageDate, imageDescription,
          imageName, imageThumbnail);
    }
    // Lookups run in a fixed order, so if several children are absent the message names only the
    // first, e.g. image_description when both it and image_name are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
