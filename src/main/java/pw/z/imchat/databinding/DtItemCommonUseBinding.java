/*
 * Binds the dt_item_common_use layout, exposing commonItemLine, the commonText label and the
 * sendBtn text view as final fields. The inflate overloads build the tree and pass it to bind.
 * Bind resolves each child id in turn and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class DtItemCommonUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying common_item_line satisfies the lookup.
   */
  @NonNull
  public final View commonItemLine;

  @NonNull
  public final TextView commonText;

  @NonNull
  public final TextView sendBtn;

  private DtItemCommonUseBinding(@NonNull ConstraintLayout rootView, @NonNull View commonItemLine,
      @NonNull TextView commonText, @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.commonItemLine = commonItemLine;
    this.commonText = commonText;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtItemCommonUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtItemCommonUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.dt_item_common_use, parent, false);
    // Inflating with attachToParent false and attaching afterwards lets inflate return the
    // layout's own root instead of the parent, and bind needs that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtItemCommonUseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Resources2.Id.common_item_line;
      // Lookups go through the root's children, so an id placed on the root itself would not be
      // found and would count as missing.
      View commonItemLine = ViewBindings.findChildViewById(rootView, id);
      if (commonItemLine == null) {
        break missingId;
      }

      id = Resources2.Id.common_text;
      TextView commonText = ViewBindings.findChildViewById(rootView, id);
      if (commonText == null) {
        break missingId;
      }

      id = Resources2.Id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      return new DtItemCommonUseBinding((ConstraintLayout) rootView, commonItemLine, commonText,
          sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
