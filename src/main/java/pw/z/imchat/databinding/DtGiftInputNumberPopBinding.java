/*
 * Binds the layout for the gift number input pop-up. It follows the same path as the other
 * bindings: inflate builds the tree from the layout resource, then bind looks up six required
 * children under a ConstraintLayout root. The lookups run in a fixed order, and the first absent
 * id ends them with a NullPointerException carrying that id's resource name.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class DtGiftInputNumberPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftInputNumberCancelBtn;

  @NonNull
  public final ImageView giftInputNumberCloseIv;

  @NonNull
  public final TextView giftInputNumberConfirmBtn;

  /**
   * Declared as EditText, so the view under gift_input_number_edit must be an EditText or
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText giftInputNumberEdit;

  /**
   * Plain View type; any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View giftInputNumberLine;

  @NonNull
  public final TextView giftInputNumberTitleTv;

  /**
   * Private, so instances come only from bind with all six views already found non-null.
   */
  private DtGiftInputNumberPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftInputNumberCancelBtn, @NonNull ImageView giftInputNumberCloseIv,
      @NonNull TextView giftInputNumberConfirmBtn, @NonNull EditText giftInputNumberEdit,
      @NonNull View giftInputNumberLine, @NonNull TextView giftInputNumberTitleTv) {
    this.rootView = rootView;
    this.giftInputNumberCancelBtn = giftInputNumberCancelBtn;
    this.giftInputNumberCloseIv = giftInputNumberCloseIv;
    this.giftInputNumberConfirmBtn = giftInputNumberConfirmBtn;
    this.giftInputNumberEdit = giftInputNumberEdit;
    this.giftInputNumberLine = giftInputNumberLine;
    this.giftInputNumberTitleTv = giftInputNumberTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtGiftInputNumberPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DtGiftInputNumberPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the returned view is the layout root that bind expects,
    // not parent.
    View root = inflater.inflate(Resources2.Layout.dt_gift_input_number_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtGiftInputNumberPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching; a null result breaks out with id unchanged, so only
    // the first missing view in this order is reported even if several are absent.
    missingId: {
      id = Resources2.Id.gift_input_number_cancel_btn;
      TextView giftInputNumberCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftInputNumberCancelBtn == null) {
        break missingId;
      }

      id = Resources2.Id.gift_input_number_close_iv;
      ImageView giftInputNumberCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (giftInputNumberCloseIv == null) {
        break missingId;
      }

      id = Resources2.Id.gift_input_number_confirm_btn;
      TextView giftInputNumberConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftInputNumberConfirmBtn == null) {
        break missingId;
      }

      id = Resources2.Id.gift_input_number_edit;
      // A view of another class under this id throws ClassCastException at this assignment, not a
      // missing-view error.
      EditText giftInputNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (giftInputNumberEdit == null) {
        break missingId;
      }

      id = Resources2.Id.gift_input_number_line;
      View giftInputNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (giftInputNumberLine == null) {
        break missingId;
      }

      id = Resources2.Id.gift_input_number_title_tv;
      TextView giftInputNumberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftInputNumberTitleTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here even
      // after every child was found.
      return new DtGiftInputNumberPopBinding((ConstraintLayout) rootView, giftInputNumberCancelBtn,
          giftInputNumberCloseIv, giftInputNumberConfirmBtn, giftInputNumberEdit,
          giftInputNumberLine, giftInputNumberTitleTv);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
