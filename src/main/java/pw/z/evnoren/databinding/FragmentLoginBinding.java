/*
 * Builds an object that holds typed, non-null references to the eighteen views that bind looks up
 * in the fragment_login layout. inflate inflates the layout and passes its root to bind. bind
 * looks up every required id in a fixed order and stops at the first one that is missing. The
 * private constructor runs only after all lookups succeed, so every public field of a built
 * instance is set. The instance holds those references, and getRoot returns the top-level
 * ConstraintLayout.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;
import pw.z.evnoren.view.AgreementCheckBox;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgreementCheckBox agreementCheckbox;

  @NonNull
  public final Group etGetCodeGroup;

  @NonNull
  public final TextView etGetCodeTv;

  @NonNull
  public final LinearLayout etPhoneLl;

  @NonNull
  public final ImageView etPwdVcClear;

  @NonNull
  public final ImageView etPwdVcIv;

  @NonNull
  public final View etPwdVcLine;

  @NonNull
  public final ConstraintLayout etPwdVcLl;

  @NonNull
  public final TextView hiTip;

  @NonNull
  public final AppCompatEditText inputEdPhone;

  @NonNull
  public final AppCompatEditText inputEdPwdVc;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView loginTypeBtn;

  @NonNull
  public final LinearLayout loginTypeLl;

  @NonNull
  public final ImageView loginTypeQq;

  @NonNull
  public final TextView loginTypeQuickBtn;

  @NonNull
  public final ImageView loginTypeWx;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementCheckBox agreementCheckbox, @NonNull Group etGetCodeGroup,
      @NonNull TextView etGetCodeTv, @NonNull LinearLayout etPhoneLl, @NonNull ImageView etPwdVcClear,
      @NonNull ImageView etPwdVcIv, @NonNull View etPwdVcLine, @NonNull ConstraintLayout etPwdVcLl,
      @NonNull TextView hiTip, @NonNull AppCompatEditText inputEdPhone,
      @NonNull AppCompatEditText inputEdPwdVc, @NonNull TextView loginBtn,
      @NonNull TextView loginTypeBtn, @NonNull LinearLayout loginTypeLl, @NonNull ImageView loginTypeQq,
      @NonNull TextView loginTypeQuickBtn, @NonNull ImageView loginTypeWx,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.etGetCodeGroup = etGetCodeGroup;
    this.etGetCodeTv = etGetCodeTv;
    this.etPhoneLl = etPhoneLl;
    this.etPwdVcClear = etPwdVcClear;
    this.etPwdVcIv = etPwdVcIv;
    this.etPwdVcLine = etPwdVcLine;
    this.etPwdVcLl = etPwdVcLl;
    this.hiTip = hiTip;
    this.inputEdPhone = inputEdPhone;
    this.inputEdPwdVc = inputEdPwdVc;
    this.loginBtn = loginBtn;
    this.loginTypeBtn = loginTypeBtn;
    this.loginTypeLl = loginTypeLl;
    this.loginTypeQq = loginTypeQq;
    this.loginTypeQuickBtn = loginTypeQuickBtn;
    this.loginTypeWx = loginTypeWx;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the parent given lets LayoutInflater create
    // fitting layout params for the root. The explicit addView below does the attaching. If
    // attachToParent is true, parent has to be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById is generic, so each result is cast to the declared local type. A view
      // that has the id but is of another class throws a ClassCastException here, not a
      // missing-view error.
      id = R.id.agreement_checkbox;
      AgreementCheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      // The Group found here only has to exist under this root; bind does nothing with its
      // referenced views.
      id = R.id.et_get_code_group;
      Group etGetCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGetCodeGroup == null) {
        break missingId;
      }

      id = R.id.et_get_code_tv;
      TextView etGetCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (etGetCodeTv == null) {
        break missingId;
      }

      id = R.id.et_phone_ll;
      LinearLayout etPhoneLl = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneLl == null) {
        break missingId;
      }

      id = R.id.et_pwd_vc_clear;
      ImageView etPwdVcClear = ViewBindings.findChildViewById(rootView, id);
      if (etPwdVcClear == null) {
        break missingId;
      }

      id = R.id.et_pwd_vc_iv;
      ImageView etPwdVcIv = ViewBindings.findChildViewById(rootView, id);
      if (etPwdVcIv == null) {
        break missingId;
      }

      id = R.id.et_pwd_vc_line;
      // Declared as a plain View, so this lookup accepts any view type that carries the id.
      View etPwdVcLine = ViewBindings.findChildViewById(rootView, id);
      if (etPwdVcLine == null) {
        break missingId;
      }

      id = R.id.et_pwd_vc_ll;
      ConstraintLayout etPwdVcLl = ViewBindings.findChildViewById(rootView, id);
      if (etPwdVcLl == null) {
        break missingId;
      }

      id = R.id.hi_tip;
      TextView hiTip = ViewBindings.findChildViewById(rootView, id);
      if (hiTip == null) {
        break missingId;
      }

      id = R.id.input_ed_phone;
      AppCompatEditText inputEdPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputEdPhone == null) {
        break missingId;
      }

      id = R.id.input_ed_pwd_vc;
      AppCompatEditText inputEdPwdVc = ViewBindings.findChildViewById(rootView, id);
      if (inputEdPwdVc == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_type_btn;
      TextView loginTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeBtn == null) {
        break missingId;
      }

      id = R.id.login_type_ll;
      LinearLayout loginTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeLl == null) {
        break missingId;
      }

      id = R.id.login_type_qq;
      ImageView loginTypeQq = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeQq == null) {
        break missingId;
      }

      id = R.id.login_type_quick_btn;
      TextView loginTypeQuickBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeQuickBtn == null) {
        break missingId;
      }

      id = R.id.login_type_wx;
      ImageView loginTypeWx = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeWx == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all eighteen children were
      // found.
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself is not looked up by id; this cast requires the layout's top element to be
      // a ConstraintLayout, or it throws a ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, agreementCheckbox,
          etGetCodeGroup, etGetCodeTv, etPhoneLl, etPwdVcClear, etPwdVcIv, etPwdVcLine, etPwdVcLl,
          hiTip, inputEdPhone, inputEdPwdVc, loginBtn, loginTypeBtn, loginTypeLl, loginTypeQq,
          loginTypeQuickBtn, loginTypeWx, titleBar);
    }
    // The code gets here only through a break, with id still holding the lookup that failed.
    // Because lookups run in the order above, only the first missing view is named. For example,
    // if both login_btn and title_bar are absent, the message names login_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
