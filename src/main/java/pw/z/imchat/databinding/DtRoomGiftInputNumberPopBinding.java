/*
 * Binds the dt_room_gift_input_number_pop layout, giving typed access to its cancel and confirm
 * text views, close image, number EditText, title text and two plain View fields. The inflate
 * overloads create the tree, optionally attach it to a parent, and pass it to bind. Bind looks up
 * all seven ids in a fixed order and only then calls the private constructor, so a binding either
 * holds every view or is never created.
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

public final class DtRoomGiftInputNumberPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftInputNumberCancelBtn;

  @NonNull
  public final ImageView giftInputNumberCloseIv;

  @NonNull
  public final TextView giftInputNumberConfirmBtn;

  /**
   * Typed as EditText, so the view under gift_input_number_edit must be an EditText or a subclass,
   * or the cast during bind fails.
   */
  @NonNull
  public final EditText giftInputNumberEdit;

  @NonNull
  public final TextView giftInputNumberTitleTv;

  /**
   * Both divide-line fields are plain View, so any view type declared under those ids is accepted.
   */
  @NonNull
  public final View horizontalDivideLine;

  @NonNull
  public final View verticalDivideLine;

  private DtRoomGiftInputNumberPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftInputNumberCancelBtn, @NonNull ImageView giftInputNumberCloseIv,
      @NonNull TextView giftInputNumberConfirmBtn, @NonNull EditText giftInputNumberEdit,
      @NonNull TextView giftInputNumberTitleTv, @NonNull View horizontalDivideLine,
      @NonNull View verticalDivideLine) {
    this.rootView = rootView;
    this.giftInputNumberCancelBtn = giftInputNumberCancelBtn;
    this.giftInputNumberCloseIv = giftInputNumberCloseIv;
    this.giftInputNumberConfirmBtn = giftInputNumberConfirmBtn;
    this.giftInputNumberEdit = giftInputNumberEdit;
    this.giftInputNumberTitleTv = giftInputNumberTitleTv;
    this.horizontalDivideLine = horizontalDivideLine;
    this.verticalDivideLine = verticalDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtRoomGiftInputNumberPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtRoomGiftInputNumberPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while the parent still
    // supplies layout parameters. The addView below then attaches the root only when asked.
    View root = inflater.inflate(Resources2.Layout.dt_room_gift_input_number_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtRoomGiftInputNumberPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Seven lookups run in order: cancel button, close image, confirm button, edit text, title,
      // horizontal line, vertical line. If the title and the vertical line are both missing, the
      // lookups stop at the title, id still holds gift_input_number_title_tv, and only that name
      // appears in the exception.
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
      EditText giftInputNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (giftInputNumberEdit == null) {
        break missingId;
      }

      id = Resources2.Id.gift_input_number_title_tv;
      TextView giftInputNumberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giftInputNumberTitleTv == null) {
        break missingId;
      }

      id = Resources2.Id.horizontal_divide_line;
      View horizontalDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivideLine == null) {
        break missingId;
      }

      id = Resources2.Id.vertical_divide_line;
      View verticalDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivideLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new DtRoomGiftInputNumberPopBinding((ConstraintLayout) rootView,
          giftInputNumberCancelBtn, giftInputNumberCloseIv, giftInputNumberConfirmBtn,
          giftInputNumberEdit, giftInputNumberTitleTv, horizontalDivideLine, verticalDivideLine);
    }
    // getResourceName turns the stored integer id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
