/*
 * Wraps the image details dialog layout so callers get its views as typed fields. inflate builds
 * R.layout.dialog_image_details, and bind collects eight child views: one ImageView, five
 * TextViews and two LinearLayouts. bind checks each view in turn and stops at the first one that
 * is missing, so every public field of a built instance refers to a view found in the tree. The
 * object holds no other state; it only gives callers typed access to those views and to the root
 * through getRoot.
 */
package com.pelsania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsania.app.R;

public final class DialogImageDetailsBinding implements ViewBinding {
  /**
   * Root passed to bind; the cast in bind requires the layout root to be a LinearLayout, else it
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogCompareButton;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogImageAccuracy;

  @NonNull
  public final TextView dialogImageDate;

  @NonNull
  public final TextView dialogImageDescription;

  @NonNull
  public final TextView dialogImageLocation;

  @NonNull
  public final TextView dialogImageName;

  @NonNull
  public final LinearLayout dialogViewOnMapButton;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private DialogImageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogCompareButton, @NonNull ImageView dialogImage,
      @NonNull TextView dialogImageAccuracy, @NonNull TextView dialogImageDate,
      @NonNull TextView dialogImageDescription, @NonNull TextView dialogImageLocation,
      @NonNull TextView dialogImageName, @NonNull LinearLayout dialogViewOnMapButton) {
    this.rootView = rootView;
    this.dialogCompareButton = dialogCompareButton;
    this.dialogImage = dialogImage;
    this.dialogImageAccuracy = dialogImageAccuracy;
    this.dialogImageDate = dialogImageDate;
    this.dialogImageDescription = dialogImageDescription;
    this.dialogImageLocation = dialogImageLocation;
    this.dialogImageName = dialogImageName;
    this.dialogViewOnMapButton = dialogViewOnMapButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.dialogCompareButton;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // LinearLayout raises ClassCastException at this assignment rather than coming back null.
      LinearLayout dialogCompareButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCompareButton == null) {
        break missingId;
      }

      id = R.id.dialogImage;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialogImageAccuracy;
      TextView dialogImageAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageAccuracy == null) {
        break missingId;
      }

      id = R.id.dialogImageDate;
      TextView dialogImageDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageDate == null) {
        break missingId;
      }

      id = R.id.dialogImageDescription;
      TextView dialogImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageDescription == null) {
        break missingId;
      }

      id = R.id.dialogImageLocation;
      TextView dialogImageLocation = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageLocation == null) {
        break missingId;
      }

      // Lookups run in a fixed order: if both dialogImageName and dialogViewOnMapButton were
      // absent, the break happens here and only dialogImageName is reported.
      id = R.id.dialogImageName;
      TextView dialogImageName = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageName == null) {
        break missingId;
      }

      id = R.id.dialogViewOnMapButton;
      LinearLayout dialogViewOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewOnMapButton == null) {
        break missingId;
      }

      return new DialogImageDetailsBinding((LinearLayout) rootView, dialogCompareButton, dialogImage,
          dialogImageAccuracy, dialogImageDate, dialogImageDescription, dialogImageLocation,
          dialogImageName, dialogViewOnMapButton);
    }
    // id keeps the last value assigned before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
