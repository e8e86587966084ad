/*
 * Holds typed references to the views of the item_home_dispatcher_order layout, whose root is a
 * CardView. Both inflate overloads end in bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up twelve child views by id in a fixed order and creates the instance only
 * when all of them exist. Otherwise it throws an exception naming the first id it could not find.
 * Every field is final and is set once in the private constructor, so an instance always refers to
 * the view tree it was bound from.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemHomeDispatcherOrderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which satisfies the ViewBinding contract with
   * the narrower CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final RoundCornerImageView ivGameIcon;

  @NonNull
  public final LinearLayout llFind;

  @NonNull
  public final RecyclerView rvTagArray;

  @NonNull
  public final TextView tvFindInfo;

  @NonNull
  public final TextView tvFinding;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemHomeDispatcherOrderBinding(@NonNull CardView rootView, @NonNull TextView btnAction,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivFind,
      @NonNull RoundCornerImageView ivGameIcon, @NonNull LinearLayout llFind,
      @NonNull RecyclerView rvTagArray, @NonNull TextView tvFindInfo, @NonNull TextView tvFinding,
      @NonNull TextView tvGameName, @NonNull TextView tvSource, @NonNull View vLineBottom,
      @NonNull View vLineTop) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.flBottom = flBottom;
    this.ivFind = ivFind;
    this.ivGameIcon = ivGameIcon;
    this.llFind = llFind;
    this.rvTagArray = rvTagArray;
    this.tvFindInfo = tvFindInfo;
    this.tvFinding = tvFinding;
    this.tvGameName = tvGameName;
    this.tvSource = tvSource;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  /**
   * Returns the same view bind received, narrowed to CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so no parent contributes layout params during
   * inflation.
   */
  @NonNull
  public static ItemHomeDispatcherOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDispatcherOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent, which is what bind
    // expects; attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_home_dispatcher_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is looked up in declaration order, and the lookup stops at the first one
   * not found. Example: if the layout lacks iv_find, id holds R.id.iv_find at the break, the nine
   * later lookups never run, and the message ends with that resource's name. The root is cast to
   * CardView at the end, so a root of another type throws ClassCastException instead.
   */
  @NonNull
  public static ItemHomeDispatcherOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_find;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      RoundCornerImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ll_find;
      LinearLayout llFind = ViewBindings.findChildViewById(rootView, id);
      if (llFind == null) {
        break missingId;
      }

      id = R.id.rv_tag_array;
      RecyclerView rvTagArray = ViewBindings.findChildViewById(rootView, id);
      if (rvTagArray == null) {
        break missingId;
      }

      id = R.id.tv_find_info;
      TextView tvFindInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFindInfo == null) {
        break missingId;
      }

      id = R.id.tv_finding;
      TextView tvFinding = ViewBindings.findChildViewById(rootView, id);
      if (tvFinding == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      return new ItemHomeDispatcherOrderBinding((CardView) rootView, btnAction, flBottom, ivFind,
          ivGameIcon, llFind, rvTagArray, tvFindInfo, tvFinding, tvGameName, tvSource, vLineBottom,
          vLineTop);
    }
    // Reached only through a break; this turns the numeric id into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
