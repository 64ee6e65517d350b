/*
 * Wraps R.layout.dialog_saving_image so callers get its views as typed fields. inflate builds the
 * tree, and bind finds a CircularProgressIndicator and two TextViews by id, then stores them
 * together with the root. A caller keeps the returned object and changes those views through its
 * fields; no lookups happen after bind.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelsania.app.R;

public final class DialogSavingImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView statusText;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogSavingImageBinding(@NonNull LinearLayout rootView, @NonNull TextView detailText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.progressIndicator = progressIndicator;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, attachToParent can never be true, since that overload passes
    // false with a null parent.
    View root = inflater.inflate(R.layout.dialog_saving_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavingImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checked in the order detailText, progressIndicator, statusText; a layout lacking both
      // progressIndicator and statusText fails naming progressIndicator.
      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The generic lookup casts at this assignment, so a view with this id of another type fails
      // with ClassCastException, not the missing-view error.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new DialogSavingImageBinding((LinearLayout) rootView, detailText, progressIndicator,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
