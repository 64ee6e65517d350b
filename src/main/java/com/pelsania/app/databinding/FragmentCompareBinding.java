/*
 * Gives the compare screen typed, non-null handles on the views of its layout. inflate builds the
 * fragment_compare layout and hands the root to bind. bind looks up each required child by id and
 * passes them all to the private constructor, which only stores them. If a lookup comes back
 * empty, bind stops at once with a NullPointerException naming that id, so a returned instance
 * never holds a missing view. The object keeps no other state, and its references never change
 * after construction.
 */
package com.pelsania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

/**
 * Binding class for compare fragment layout
 */
public final class FragmentCompareBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view bind received, cast to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from a lookup that bind
   * has already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final View alignmentGuideHorizontal;

  @NonNull
  public final View alignmentGuideVertical;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView baselineImage;

  @NonNull
  public final ImageView comparisonImage;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final FloatingActionButton fabAddComparison;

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
  public final ConstraintLayout imageContainer;

  /**
   * PreviewView is the CameraX preview widget. This binding only holds the reference and starts no
   * camera work itself.
   */
  @NonNull
  public final PreviewView liveCameraPreview;

  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final TextView opacityValue;

  @NonNull
  public final LinearLayout overlayButtonContainer;

  @NonNull
  public final ImageView toggleGridButton;

  @NonNull
  public final ImageView toggleGuideButton;

  @NonNull
  public final ImageView toggleHorizontalScaleButton;

  @NonNull
  public final ImageView toggleOverlayButton;

  @NonNull
  public final ImageView toggleVerticalScaleButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout verticalScaleButtonContainer;

  @NonNull
  public final View verticalScaleOverlay;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * positional call in bind, so adding or reordering a view means changing both places together.
   */
  private FragmentCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alignmentGuideHorizontal, @NonNull View alignmentGuideVertical,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView baselineImage,
      @NonNull ImageView comparisonImage, @NonNull LinearLayout controlsLayout,
      @NonNull FloatingActionButton fabAddComparison,
      @NonNull LinearLayout gridButtonContainer, @NonNull View gridOverlay,
      @NonNull LinearLayout guideButtonContainer,
      @NonNull LinearLayout horizontalScaleButtonContainer,
      @NonNull View horizontalScaleOverlay, @NonNull ConstraintLayout imageContainer,
      @NonNull PreviewView liveCameraPreview, @NonNull SeekBar opacitySeekBar,
      @NonNull TextView opacityValue, @NonNull LinearLayout overlayButtonContainer,
      @NonNull ImageView toggleGridButton, @NonNull ImageView toggleGuideButton,
      @NonNull ImageView toggleHorizontalScaleButton, @NonNull ImageView toggleOverlayButton,
      @NonNull ImageView toggleVerticalScaleButton, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout verticalScaleButtonContainer,
      @NonNull View verticalScaleOverlay) {
    this.rootView = rootView;
    this.alignmentGuideHorizontal = alignmentGuideHorizontal;
    this.alignmentGuideVertical = alignmentGuideVertical;
    this.appBarLayout = appBarLayout;
    this.baselineImage = baselineImage;
    this.comparisonImage = comparisonImage;
    this.controlsLayout = controlsLayout;
    this.fabAddComparison = fabAddComparison;
    this.gridButtonContainer = gridButtonContainer;
    this.gridOverlay = gridOverlay;
    this.guideButtonContainer = guideButtonContainer;
    this.horizontalScaleButtonContainer = horizontalScaleButtonContainer;
    this.horizontalScaleOverlay = horizontalScaleOverlay;
    this.imageContainer = imageContainer;
    this.liveCameraPreview = liveCameraPreview;
    this.opacitySeekBar = opacitySeekBar;
    this.opacityValue = opacityValue;
    this.overlayButtonContainer = overlayButtonContainer;
    this.toggleGridButton = toggleGridButton;
    this.toggleGuideButton = toggleGuideButton;
    this.toggleHorizontalScaleButton = toggleHorizontalScaleButton;
    this.toggleOverlayButton = toggleOverlayButton;
    this.toggleVerticalScaleButton = toggleVerticalScaleButton;
    this.toolbar = toolbar;
    this.verticalScaleButtonContainer = verticalScaleButtonContainer;
    this.verticalScaleOverlay = verticalScaleOverlay;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to derive layout params from, and nothing is
   * attached. This suits callers that add the view somewhere themselves.
   */
  @NonNull
  public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's layout params
    // for that parent type while leaving attachment to the next step. The view is therefore added
    // at most once.
    View root = inflater.inflate(R.layout.fragment_compare, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only within root, so whether root was attached does not change which views it
    // finds.
    return bind(root);
  }

  /**
   * Works on any view already inflated from fragment_compare, not only one produced by inflate.
   * Lookups run in a fixed order, and the first null ends the search.
   */
  @NonNull
  public static FragmentCompareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id currently being looked up, so when a break fires it names exactly the
    // view that was not found. Later views are not checked, so only the first gap is reported. For
    // example, if gridOverlay and toolbar are both absent, the exception names gridOverlay because
    // it is checked earlier.
    missingId: {
      id = R.id.alignmentGuideHorizontal;
      // findChildViewById searches below rootView and yields null, not an exception, when no child
      // has the id. The null checks that follow rely on this.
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

      id = R.id.baselineImage;
      ImageView baselineImage = ViewBindings.findChildViewById(rootView, id);
      if (baselineImage == null) {
        break missingId;
      }

      id = R.id.comparisonImage;
      ImageView comparisonImage = ViewBindings.findChildViewById(rootView, id);
      if (comparisonImage == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.fabAddComparison;
      FloatingActionButton fabAddComparison = ViewBindings.findChildViewById(rootView, id);
      if (fabAddComparison == null) {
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

      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.liveCameraPreview;
      PreviewView liveCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (liveCameraPreview == null) {
        break missingId;
      }

      id = R.id.opacitySeekBar;
      SeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = R.id.opacityValue;
      TextView opacityValue = ViewBindings.findChildViewById(rootView, id);
      if (opacityValue == null) {
        break missingId;
      }

      id = R.id.overlayButtonContainer;
      LinearLayout overlayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayButtonContainer == null) {
        break missingId;
      }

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

      id = R.id.toggleOverlayButton;
      ImageView toggleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleOverlayButton == null) {
        break missingId;
      }

      id = R.id.toggleVerticalScaleButton;
      ImageView toggleVerticalScaleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleVerticalScaleButton == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded. The cast needs the root itself to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new FragmentCompareBinding((ConstraintLayout) rootView, alignmentGuideHorizontal,
          alignmentGuideVertical, appBarLayout, baselineImage, comparisonImage, controlsLayout,
          fabAddComparison, gridButtonContainer, gridOverlay, guideButtonContainer,
          horizontalScaleButtonContainer, horizontalScaleOverlay, imageContainer, liveCameraPreview,
          opacitySeekBar, opacityValue, overlayButtonContainer, toggleGridButton, toggleGuideButton,
          toggleHorizontalScaleButton, toggleOverlayButton, toggleVerticalScaleButton, toolbar,
          verticalScaleButtonContainer, verticalScaleOverlay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable; for example, a missing toolbar gives a
    // name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws here, with the fixed
    // prefix joined to the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
