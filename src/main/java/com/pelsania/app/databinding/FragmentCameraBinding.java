/*
 * Wraps the camera screen layout R.layout.fragment_camera so callers get its views as typed
 * fields. bind finds 22 child views by id and stores them in final fields before any instance
 * exists: a PreviewView, a toolbar and app bar, a capture button, ImageView toggles with their
 * LinearLayout containers, several plain View overlays and guides, and progress views. inflate
 * builds the tree and hands the root to bind. The lookups run one after another and stop at the
 * first missing id, which is reported by resource name in a NullPointerException. Once the object
 * is built, it does no further lookups.
 */
package com.pelsania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsania.app.R;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; any other root type throws
   * ClassCastException at the constructor call in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id; the same holds for
   * alignmentGuideVertical, gridOverlay and both scale overlays.
   */
  @NonNull
  public final View alignmentGuideHorizontal;

  @NonNull
  public final View alignmentGuideVertical;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout cameraPreviewContainer;

  @NonNull
  public final FloatingActionButton captureButton;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final LinearLayout gridButtonContainer;

  @NonNull
  public final View gridOverlay;

  @NonNull
  public final LinearLayout guideButtonContainer;

  @NonNull
  public final LinearLayout horizontalScaleButtonContainer;

  @NonNull
  public final View horizontalScaleOverlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView toggleGridButton;

  @NonNull
  public final ImageView toggleGuideButton;

  @NonNull
  public final ImageView toggleHorizontalScaleButton;

  @NonNull
  public final ImageView toggleVerticalScaleButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout verticalScaleButtonContainer;

  @NonNull
  public final View verticalScaleOverlay;

  /**
   * A CameraX PreviewView; bind only checks that it exists and does not start any camera use.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Takes the root plus 22 views in the same alphabetical order that bind looks them up. Many
   * neighbouring parameters share a type, so swapping two of the same type would still compile;
   * the argument list in bind must match this order exactly.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alignmentGuideHorizontal, @NonNull View alignmentGuideVertical,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout cameraPreviewContainer,
      @NonNull FloatingActionButton captureButton, @NonNull LinearLayout controlsLayout,
      @NonNull LinearLayout gridButtonContainer, @NonNull View gridOverlay,
      @NonNull LinearLayout guideButtonContainer,
      @NonNull LinearLayout horizontalScaleButtonContainer, @NonNull View horizontalScaleOverlay,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull TextView progressText, @NonNull ImageView toggleGridButton,
      @NonNull ImageView toggleGuideButton, @NonNull ImageView toggleHorizontalScaleButton,
      @NonNull ImageView toggleVerticalScaleButton, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout verticalScaleButtonContainer, @NonNull View verticalScaleOverlay,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.alignmentGuideHorizontal = alignmentGuideHorizontal;
    this.alignmentGuideVertical = alignmentGuideVertical;
    this.appBarLayout = appBarLayout;
    this.cameraPreviewContainer = cameraPreviewContainer;
    this.captureButton = captureButton;
    this.controlsLayout = controlsLayout;
    this.gridButtonContainer = gridButtonContainer;
    this.gridOverlay = gridOverlay;
    this.guideButtonContainer = guideButtonContainer;
    this.horizontalScaleButtonContainer = horizontalScaleButtonContainer;
    this.horizontalScaleOverlay = horizontalScaleOverlay;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.toggleGridButton = toggleGridButton;
    this.toggleGuideButton = toggleGuideButton;
    this.toggleHorizontalScaleButton = toggleHorizontalScaleButton;
    this.toggleVerticalScaleButton = toggleVerticalScaleButton;
    this.toolbar = toolbar;
    this.verticalScaleButtonContainer = verticalScaleButtonContainer;
    this.verticalScaleOverlay = verticalScaleOverlay;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, not a copy, so changes to it show in the view
    // tree.
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attaching, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id names the view that failed.
      id = R.id.alignmentGuideHorizontal;
      View alignmentGuideHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (alignmentGuideHorizontal == null) {
        break missingId;
      }

      id = R.id.alignmentGuideVertical;
      View alignmentGuideVertical = ViewBindings.findChildViewById(rootView, id);
      if (alignmentGuideVertical == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cameraPreviewContainer;
      ConstraintLayout cameraPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewContainer == null) {
        break missingId;
      }

      id = R.id.captureButton;
      // Generic lookup: a view with this id that is not a FloatingActionButton fails here with
      // ClassCastException rather than reaching the missing-view error.
      FloatingActionButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.gridButtonContainer;
      LinearLayout gridButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridButtonContainer == null) {
        break missingId;
      }

      id = R.id.gridOverlay;
      View gridOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gridOverlay == null) {
        break missingId;
      }

      id = R.id.guideButtonContainer;
      LinearLayout guideButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideButtonContainer == null) {
        break missingId;
      }

      id = R.id.horizontalScaleButtonContainer;
      LinearLayout horizontalScaleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScaleButtonContainer == null) {
        break missingId;
      }

      id = R.id.horizontalScaleOverlay;
      View horizontalScaleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScaleOverlay == null) {
        break missingId;
      }

      // The three progress views are checked independently; if progressLayout exists but
      // progressText does not, the error names progressText even though the bar was found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The four toggle buttons are typed as ImageView, so any ImageView subclass with these ids
      // passes the lookup.
      id = R.id.toggleGridButton;
      ImageView toggleGridButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleGridButton == null) {
        break missingId;
      }

      id = R.id.toggleGuideButton;
      ImageView toggleGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleGuideButton == null) {
        break missingId;
      }

      id = R.id.toggleHorizontalScaleButton;
      ImageView toggleHorizontalScaleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleHorizontalScaleButton == null) {
        break missingId;
      }

      id = R.id.toggleVerticalScaleButton;
      ImageView toggleVerticalScaleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleVerticalScaleButton == null) {
        break missingId;
      }

      // toolbar is the 19th lookup; a layout missing it but holding the 18 views before it throws
      // with id set to R.id.toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verticalScaleButtonContainer;
      LinearLayout verticalScaleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (verticalScaleButtonContainer == null) {
        break missingId;
      }

      id = R.id.verticalScaleOverlay;
      View verticalScaleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (verticalScaleOverlay == null) {
        break missingId;
      }

      // Last of the 22 lookups; passing it is the only way to reach the constructor call below.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order field for field; see the constructor
      // note on same-typed neighbours.
      return new FragmentCameraBinding((ConstraintLayout) rootView, alignmentGuideHorizontal,
          alignmentGuideVertical, appBarLayout, cameraPreviewContainer, captureButton,
          controlsLayout, gridButtonContainer, gridOverlay, guideButtonContainer,
          horizontalScaleButtonContainer, horizontalScaleOverlay, progressBar, progressLayout,
          progressText, toggleGridButton, toggleGuideButton, toggleHorizontalScaleButton,
          toggleVerticalScaleButton, toolbar, verticalScaleButtonContainer, verticalScaleOverlay,
          viewFinder);
    }
    // getResourceName gives package:type/name form, e.g. "com.pelsania.app:id/toolbar" when the
    // toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, so neither inflate overload returns a partly filled binding, but
    // a root already added through attachToParent stays attached to the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
