/*
 * Binds the view_profile_tab layout, whose root is a ConstraintLayout, to three tab labels and
 * three indicator views. inflate creates the tree and defers to bind, which finds all six children
 * by id before calling the private constructor. Every field is therefore either fully set or no
 * binding exists at all.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ViewProfileTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabAccompany;

  @NonNull
  public final TextView tvTabEvaluation;

  @NonNull
  public final TextView tvTabInformation;

  /**
   * The indicators are typed as plain View, so any widget class carrying these ids satisfies the
   * lookup and needs no cast.
   */
  @NonNull
  public final View vIndicatorAccompany;

  @NonNull
  public final View vIndicatorEvaluation;

  @NonNull
  public final View vIndicatorInformation;

  private ViewProfileTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabAccompany, @NonNull TextView tvTabEvaluation,
      @NonNull TextView tvTabInformation, @NonNull View vIndicatorAccompany,
      @NonNull View vIndicatorEvaluation, @NonNull View vIndicatorInformation) {
    this.rootView = rootView;
    this.tvTabAccompany = tvTabAccompany;
    this.tvTabEvaluation = tvTabEvaluation;
    this.tvTabInformation = tvTabInformation;
    this.vIndicatorAccompany = vIndicatorAccompany;
    this.vIndicatorEvaluation = vIndicatorEvaluation;
    this.vIndicatorInformation = vIndicatorInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens by hand afterwards, so
    // bind is always given the layout root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_profile_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileTabBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in the listed order, the three labels first and then the three indicators. Each
    // one records its id first, so a break leaves id naming the first missing view. For example,
    // if only v_indicator_evaluation is absent, five lookups run and the error names that id.
    missingId: {
      id = R.id.tv_tab_accompany;
      TextView tvTabAccompany = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAccompany == null) {
        break missingId;
      }

      id = R.id.tv_tab_evaluation;
      TextView tvTabEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_tab_information;
      TextView tvTabInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTabInformation == null) {
        break missingId;
      }

      id = R.id.v_indicator_accompany;
      View vIndicatorAccompany = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorAccompany == null) {
        break missingId;
      }

      id = R.id.v_indicator_evaluation;
      View vIndicatorEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorEvaluation == null) {
        break missingId;
      }

      id = R.id.v_indicator_information;
      View vIndicatorInformation = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorInformation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewProfileTabBinding((ConstraintLayout) rootView, tvTabAccompany,
          tvTabEvaluation, tvTabInformation, vIndicatorAccompany, vIndicatorEvaluation,
          vIndicatorInformation);
    }
    // This line runs only after a break. getResourceName turns the stored id into its full name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
