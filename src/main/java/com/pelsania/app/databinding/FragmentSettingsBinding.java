/*
 * Binds the settings layout, whose root is a ConstraintLayout. inflate builds fragment_settings
 * and bind resolves each control by id in a fixed order, stopping with a NullPointerException that
 * names the first id not found. The header view is wrapped in a ComponentHeaderBinding as soon as
 * it is found. The finished object only stores these final references and the root returned by
 * getRoot.
 */
package com.pelsania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pelsania.app.R;

/**
 * Binding class for settings fragment layout
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is final and non-null once bind returns, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final MaterialButton clearDataButton;

  @NonNull
  public final MaterialButton documentationButton;

  /**
   * Created by ComponentHeaderBinding.bind from the view found under R.id.header, not the raw view
   * itself.
   */
  @NonNull
  public final ComponentHeaderBinding header;

  @NonNull
  public final SwitchMaterial highQualitySwitch;

  @NonNull
  public final SwitchMaterial locationSwitch;

  @NonNull
  public final MaterialButton privacyButton;

  @NonNull
  public final TextView storageInfo;

  @NonNull
  public final MaterialButton supportEmailButton;

  @NonNull
  public final MaterialButton tosButton;

  /**
   * Private, so instances come only from bind. Its parameter order matches the positional call in
   * bind, so the two must change together.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull MaterialButton clearDataButton, @NonNull MaterialButton documentationButton,
      @NonNull ComponentHeaderBinding header, @NonNull SwitchMaterial highQualitySwitch,
      @NonNull SwitchMaterial locationSwitch, @NonNull MaterialButton privacyButton,
      @NonNull TextView storageInfo, @NonNull MaterialButton supportEmailButton,
      @NonNull MaterialButton tosButton) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.clearDataButton = clearDataButton;
    this.documentationButton = documentationButton;
    this.header = header;
    this.highQualitySwitch = highQualitySwitch;
    this.locationSwitch = locationSwitch;
    this.privacyButton = privacyButton;
    this.storageInfo = storageInfo;
    this.supportEmailButton = supportEmailButton;
    this.tosButton = tosButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The attach below requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the missing view.
    // For example, if locationSwitch is absent, the checks for privacyButton onward never run and
    // the error names locationSwitch.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.clearDataButton;
      MaterialButton clearDataButton = ViewBindings.findChildViewById(rootView, id);
      if (clearDataButton == null) {
        break missingId;
      }

      id = R.id.documentationButton;
      MaterialButton documentationButton = ViewBindings.findChildViewById(rootView, id);
      if (documentationButton == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before highQualitySwitch is looked up, so any exception it raises
      // comes first.
      ComponentHeaderBinding headerBinding = ComponentHeaderBinding.bind(header);

      id = R.id.highQualitySwitch;
      SwitchMaterial highQualitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (highQualitySwitch == null) {
        break missingId;
      }

      id = R.id.locationSwitch;
      SwitchMaterial locationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitch == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      MaterialButton privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.storageInfo;
      TextView storageInfo = ViewBindings.findChildViewById(rootView, id);
      if (storageInfo == null) {
        break missingId;
      }

      id = R.id.supportEmailButton;
      MaterialButton supportEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailButton == null) {
        break missingId;
      }

      id = R.id.tosButton;
      MaterialButton tosButton = ViewBindings.findChildViewById(rootView, id);
      if (tosButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's top element to be
      // a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, appVersion, clearDataButton,
          documentationButton, headerBinding, highQualitySwitch, locationSwitch, privacyButton,
          storageInfo, supportEmailButton, tosButton);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
