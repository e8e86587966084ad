/*
 * Binds the common-use fragment layout. Inflate creates the view tree, and bind finds four
 * required children under a ConstraintLayout root. Bind throws a NullPointerException naming the
 * first missing id, so a returned binding always has every field set.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class DtFragmentCommonUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonUseAddBtn;

  @NonNull
  public final TextView commonUseChangeBtn;

  /**
   * Typed as a plain View, so any view class under line_common_use is accepted without a cast
   * error.
   */
  @NonNull
  public final View lineCommonUse;

  @NonNull
  public final RecyclerView rvCommonUse;

  /**
   * Only stores references; it is reached solely from bind after every lookup succeeded.
   */
  private DtFragmentCommonUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonUseAddBtn, @NonNull TextView commonUseChangeBtn,
      @NonNull View lineCommonUse, @NonNull RecyclerView rvCommonUse) {
    this.rootView = rootView;
    this.commonUseAddBtn = commonUseAddBtn;
    this.commonUseChangeBtn = commonUseChangeBtn;
    this.lineCommonUse = lineCommonUse;
    this.rvCommonUse = rvCommonUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtFragmentCommonUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtFragmentCommonUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens separately below, so the inflated root
    // rather than parent reaches bind.
    View root = inflater.inflate(Resources2.Layout.dt_fragment_common_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtFragmentCommonUseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that came back null,
    // in field order: common_use_add_btn is checked first and rv_common_use last.
    missingId: {
      id = Resources2.Id.common_use_add_btn;
      TextView commonUseAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonUseAddBtn == null) {
        break missingId;
      }

      id = Resources2.Id.common_use_change_btn;
      TextView commonUseChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonUseChangeBtn == null) {
        break missingId;
      }

      id = Resources2.Id.line_common_use;
      View lineCommonUse = ViewBindings.findChildViewById(rootView, id);
      if (lineCommonUse == null) {
        break missingId;
      }

      id = Resources2.Id.rv_common_use;
      RecyclerView rvCommonUse = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonUse == null) {
        break missingId;
      }

      // rootView is cast here without a check, so a tree whose root is not a ConstraintLayout
      // throws ClassCastException even when all four children exist.
      return new DtFragmentCommonUseBinding((ConstraintLayout) rootView, commonUseAddBtn,
          commonUseChangeBtn, lineCommonUse, rvCommonUse);
    }
    // Resolves the failing id to its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
