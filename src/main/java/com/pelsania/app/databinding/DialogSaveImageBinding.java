/*
 * Wraps the save image dialog layout so callers get its two TextInputEditText fields, one for a
 * name and one for a description. inflate builds R.layout.dialog_save_image, optionally attaches
 * it, and delegates to bind. bind finds both fields by id, and callers then reach them directly
 * through the public fields.
 */
package com.pelsania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelsania.app.R;

public final class DialogSaveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputEditText nameEditText;

  private DialogSaveImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText descriptionEditText, @NonNull TextInputEditText nameEditText) {
    this.rootView = rootView;
    this.descriptionEditText = descriptionEditText;
    this.nameEditText = nameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent; attach stays false here, and addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // description_edit_text is checked before name_edit_text, so when both are absent the error
      // names description_edit_text.
      id = R.id.description_edit_text;
      TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what lets the fields carry
      // @NonNull.
      return new DialogSaveImageBinding((LinearLayout) rootView, descriptionEditText, nameEditText);
    }
    // The message is the fixed prefix followed by the full resource name, for example ending in
    // id/name_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
