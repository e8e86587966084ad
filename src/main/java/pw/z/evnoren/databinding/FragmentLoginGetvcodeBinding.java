/*
 * Builds an object with typed, non-null references to the children of the fragment_login_getvcode
 * layout. Either inflate overload inflates the layout and passes its root to bind. bind checks the
 * required ids one after another and calls the private constructor only when every lookup returns
 * a view. A missing view ends the process with a NullPointerException that names it. The resulting
 * object just keeps those references, and getRoot returns the top-level ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;
import pw.z.evnoren.view.AgreementCheckBox;

public final class FragmentLoginGetvcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgreementCheckBox agreementCheckbox;

  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final TextView etGetCodeTv;

  @NonNull
  public final LinearLayout etPhoneLl;

  @NonNull
  public final ImageView etPwdVcIv;

  @NonNull
  public final View etPwdVcLine;

  @NonNull
  public final ConstraintLayout etPwdVcLl;

  @NonNull
  public final TextView hiTip;

  @NonNull
  public final TextView hiTip2;

  @NonNull
  public final AppCompatEditText inputEdPhone;

  @NonNull
  public final AppCompatEditText inputEdPwdVc;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Only bind calls this, after checking all fourteen arguments for null, so the public fields are
   * never null on a built instance.
   */
  private FragmentLoginGetvcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementCheckBox agreementCheckbox, @NonNull TextView backToLogin,
      @NonNull TextView etGetCodeTv, @NonNull LinearLayout etPhoneLl, @NonNull ImageView etPwdVcIv,
      @NonNull View etPwdVcLine, @NonNull ConstraintLayout etPwdVcLl, @NonNull TextView hiTip,
      @NonNull TextView hiTip2, @NonNull AppCompatEditText inputEdPhone,
      @NonNull AppCompatEditText inputEdPwdVc, @NonNull TextView loginBtn,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.backToLogin = backToLogin;
    this.etGetCodeTv = etGetCodeTv;
    this.etPhoneLl = etPhoneLl;
    this.etPwdVcIv = etPwdVcIv;
    this.etPwdVcLine = etPwdVcLine;
    this.etPwdVcLl = etPwdVcLl;
    this.hiTip = hiTip;
    this.hiTip2 = hiTip2;
    this.inputEdPhone = inputEdPhone;
    this.inputEdPwdVc = inputEdPwdVc;
    this.loginBtn = loginBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginGetvcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginGetvcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only so LayoutInflater can build layout params for the root.
    // Attaching happens through addView below. A true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_login_getvcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginGetvcodeBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each lookup casts its result to the local's declared type, so a view that has the right id
      // but a different class throws a ClassCastException rather than taking the missing-view
      // path.
      id = R.id.agreement_checkbox;
      AgreementCheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.back_to_login;
      TextView backToLogin = ViewBindings.findChildViewById(rootView, id);
      if (backToLogin == null) {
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

      id = R.id.et_pwd_vc_iv;
      ImageView etPwdVcIv = ViewBindings.findChildViewById(rootView, id);
      if (etPwdVcIv == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class carrying this id is accepted.
      id = R.id.et_pwd_vc_line;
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

      // The id hi_tip_2 maps to the field hiTip2.
      id = R.id.hi_tip_2;
      TextView hiTip2 = ViewBindings.findChildViewById(rootView, id);
      if (hiTip2 == null) {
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

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A ConstraintLayout is required at the top of the layout; any other root type throws a
      // ClassCastException from this cast.
      return new FragmentLoginGetvcodeBinding((ConstraintLayout) rootView, agreementCheckbox,
          backToLogin, etGetCodeTv, etPhoneLl, etPwdVcIv, etPwdVcLine, etPwdVcLl, hiTip, hiTip2,
          inputEdPhone, inputEdPwdVc, loginBtn, titleBar);
    }
    // Only a break reaches this line, so id holds the first lookup that failed in the order above.
    // For example, if both back_to_login and login_btn are absent, only back_to_login appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
