/*
 * Binds the item_black_list layout: a ConstraintLayout root holding an avatar, two further image
 * views and three text views. inflate creates the hierarchy, supplying the parent only for layout
 * params, and optionally adds it afterwards. bind then finds all six children by ID in declaration
 * order and passes them to the private constructor. The first ID that cannot be found ends the
 * lookups and is reported by resource name in a NullPointerException, so a returned binding never
 * holds a null view.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's iv_black_avatar must be the imported RoundCornerImageView class for the lookup in
   * bind to succeed.
   */
  @NonNull
  public final RoundCornerImageView ivBlackAvatar;

  @NonNull
  public final ImageView ivBlackCheck;

  @NonNull
  public final ImageView ivBlackSex;

  @NonNull
  public final TextView tvBlackId;

  @NonNull
  public final TextView tvBlackName;

  @NonNull
  public final TextView tvBlackRemove;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check.
   */
  private ItemBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivBlackAvatar, @NonNull ImageView ivBlackCheck,
      @NonNull ImageView ivBlackSex, @NonNull TextView tvBlackId, @NonNull TextView tvBlackName,
      @NonNull TextView tvBlackRemove) {
    this.rootView = rootView;
    this.ivBlackAvatar = ivBlackAvatar;
    this.ivBlackCheck = ivBlackCheck;
    this.ivBlackSex = ivBlackSex;
    this.tvBlackId = tvBlackId;
    this.tvBlackName = tvBlackName;
    this.tvBlackRemove = tvBlackRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. The root is added manually below, so bind always
    // gets the item root instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Order matters for the message: with iv_black_sex and tv_black_name both absent, the thrown
    // exception names only iv_black_sex.
    missingId: {
      id = R.id.iv_black_avatar;
      RoundCornerImageView ivBlackAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackAvatar == null) {
        break missingId;
      }

      id = R.id.iv_black_check;
      ImageView ivBlackCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackCheck == null) {
        break missingId;
      }

      id = R.id.iv_black_sex;
      ImageView ivBlackSex = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackSex == null) {
        break missingId;
      }

      id = R.id.tv_black_id;
      TextView tvBlackId = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackId == null) {
        break missingId;
      }

      id = R.id.tv_black_name;
      TextView tvBlackName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackName == null) {
        break missingId;
      }

      id = R.id.tv_black_remove;
      TextView tvBlackRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackRemove == null) {
        break missingId;
      }

      // All six lookups succeeded; a root other than a ConstraintLayout would throw
      // ClassCastException here.
      return new ItemBlackListBinding((ConstraintLayout) rootView, ivBlackAvatar, ivBlackCheck,
          ivBlackSex, tvBlackId, tvBlackName, tvBlackRemove);
    }
    // Converts the last assigned ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
