/*
 * Binds the gallery card layout item_gallery_image to typed fields for its compare button, image,
 * date text and selection checkbox. Both inflate overloads end in bind, which searches the root's
 * children by id and only builds a binding when all four are present. Because the fields are
 * public and final, callers such as a list adapter can reach each child directly, without repeated
 * lookups. getRoot returns the card itself, which is the view to attach or recycle.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.pelsania.app.R;

public final class ItemGalleryImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton compareButton;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final TextView imageDate;

  @NonNull
  public final MaterialCheckBox selectionCheck;

  private ItemGalleryImageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton compareButton, @NonNull ImageView galleryImage,
      @NonNull TextView imageDate, @NonNull MaterialCheckBox selectionCheck) {
    this.rootView = rootView;
    this.compareButton = compareButton;
    this.galleryImage = galleryImage;
    this.imageDate = imageDate;
    this.selectionCheck = selectionCheck;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout file, not from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that bind always receives the card root. Passing
    // parent to inflate with true would return the parent instead. A true flag therefore needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      // Ids are checked in this order, and the first one missing is the one reported below.
      id = R.id.compareButton;
      MaterialButton compareButton = ViewBindings.findChildViewById(rootView, id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.galleryImage;
      ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.imageDate;
      TextView imageDate = ViewBindings.findChildViewById(rootView, id);
      if (imageDate == null) {
        break missingId;
      }

      id = R.id.selectionCheck;
      MaterialCheckBox selectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheck == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, even when all four
      // children were found.
      return new ItemGalleryImageBinding((MaterialCardView) rootView, compareButton, galleryImage,
          imageDate, selectionCheck);
    }
    // getResourceName turns the stored numeric id into its full resource name, so the message
    // points to the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
