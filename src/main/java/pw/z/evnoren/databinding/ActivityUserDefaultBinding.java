/*
 * Binds the user default layout, whose root is a FrameLayout, and exposes twelve required
 * children: a CardView, a RoundCornerImageView and a RecyclerView for avatars, an EditText with a
 * refresh ImageView, several TextViews, and two containers. inflate and bind form one path:
 * inflation produces the tree, and bind resolves every child in field order and either returns a
 * fully populated holder or throws. The holder shares view objects with the hierarchy, so changes
 * made through its fields show in the displayed layout.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

/**
 * Unlike the ConstraintLayout-rooted bindings in this package, this binding returns a FrameLayout
 * from getRoot, matching the root cast in bind.
 */
public final class ActivityUserDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final EditText edNickname;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivRefreshNickname;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final TextView tvChangeAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUpload;

  private ActivityUserDefaultBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSave,
      @NonNull ConstraintLayout clTitle, @NonNull CardView cvAvatar, @NonNull EditText edNickname,
      @NonNull FrameLayout flBottom, @NonNull RoundCornerImageView ivAvatar,
      @NonNull ImageView ivRefreshNickname, @NonNull RecyclerView rvAvatar,
      @NonNull TextView tvChangeAvatar, @NonNull TextView tvCount, @NonNull TextView tvSkip,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clTitle = clTitle;
    this.cvAvatar = cvAvatar;
    this.edNickname = edNickname;
    this.flBottom = flBottom;
    this.ivAvatar = ivAvatar;
    this.ivRefreshNickname = ivRefreshNickname;
    this.rvAvatar = rvAvatar;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvCount = tvCount;
    this.tvSkip = tvSkip;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; the root is attached by addView below
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDefaultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The checks run alphabetically by field, btn_save first and tv_upload last; with iv_avatar
    // and tv_skip both absent, id is left at iv_avatar and only that name is reported.
    missingId: {
      id = R.id.btn_save;
      // btnSave is typed TextView, so the btn_save element may be a Button or any other TextView
      // subclass; a view of an unrelated class under this ID throws ClassCastException here rather
      // than breaking out.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.ed_nickname;
      EditText edNickname = ViewBindings.findChildViewById(rootView, id);
      if (edNickname == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // ivAvatar needs the library RoundCornerImageView type; a plain ImageView under iv_avatar
      // fails this assignment with ClassCastException.
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_refresh_nickname;
      ImageView ivRefreshNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshNickname == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_change_avatar;
      TextView tvChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups found views; the cast requires the layout's
      // top element to be a FrameLayout.
      return new ActivityUserDefaultBinding((FrameLayout) rootView, btnSave, clTitle, cvAvatar,
          edNickname, flBottom, ivAvatar, ivRefreshNickname, rvAvatar, tvChangeAvatar, tvCount,
          tvSkip, tvUpload);
    }
    // getResourceName converts the stored integer into the package:type/entry name so the message
    // identifies the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
