/*
 * Binds the view_agreement_checkbox layout, a LinearLayout root holding a CheckBox and a TextView.
 * inflate produces the detached root and hands it to bind, which requires both IDs and throws
 * naming the first one not found.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ViewAgreementCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox serviceCheckbox;

  @NonNull
  public final TextView serviceTv;

  private ViewAgreementCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox serviceCheckbox, @NonNull TextView serviceTv) {
    this.rootView = rootView;
    this.serviceCheckbox = serviceCheckbox;
    this.serviceTv = serviceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ViewAgreementCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgreementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the LinearLayout root, not the parent, is what bind
    // receives. The parent is added to only when attachToParent is true and must then be non-null.
    View root = inflater.inflate(R.layout.view_agreement_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgreementCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.service_checkbox;
      CheckBox serviceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (serviceCheckbox == null) {
        break missingId;
      }

      id = R.id.service_tv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type passes both lookups and then
      // throws ClassCastException here.
      return new ViewAgreementCheckboxBinding((LinearLayout) rootView, serviceCheckbox, serviceTv);
    }
    // Example: if service_checkbox is found but service_tv is absent, id is left at
    // R.id.service_tv and the message names service_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
