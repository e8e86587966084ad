/*
 * Binds the inflated fragment_reset_pwd layout and keeps final references to six named child
 * views, including an edit field and a CustomTitleBar. Both inflate overloads pass the inflated
 * root to bind, which checks every id in order and throws naming the first one it cannot find.
 * Otherwise it builds an instance whose fields all point into that same tree.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class FragmentResetPwdBinding implements ViewBinding {
  /**
   * The exact view passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final ConstraintLayout etPwdVcLl;

  @NonNull
  public final AppCompatEditText inputEdPwd;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Reached only from bind, after all six lookups succeeded, so no field is ever null.
   */
  private FragmentResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeBtn, @NonNull ConstraintLayout etPwdVcLl,
      @NonNull AppCompatEditText inputEdPwd, @NonNull LinearLayout phoneLl,
      @NonNull TextView phoneTv, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.etPwdVcLl = etPwdVcLl;
    this.inputEdPwd = inputEdPwd;
    this.phoneLl = phoneLl;
    this.phoneTv = phoneTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself; the parent,
    // if any, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPwdBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named in the error.
    int id;
    // Any null lookup jumps past the return to the throw below. With phone_ll missing, for
    // example, the three views found before it are dropped, and phone_tv and title_bar are never
    // looked up.
    missingId: {
      id = R.id.complete_btn;
      TextView completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.et_pwd_vc_ll;
      ConstraintLayout etPwdVcLl = ViewBindings.findChildViewById(rootView, id);
      if (etPwdVcLl == null) {
        break missingId;
      }

      id = R.id.input_ed_pwd;
      AppCompatEditText inputEdPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputEdPwd == null) {
        break missingId;
      }

      id = R.id.phone_ll;
      LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentResetPwdBinding((ConstraintLayout) rootView, completeBtn, etPwdVcLl,
          inputEdPwd, phoneLl, phoneTv, titleBar);
    }
    // The resource name is the readable package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
