/*
 * Binds the group invite-application layout to typed references: a swipe recycler, a title bar, a
 * top image and a plain top view. The one-argument inflate delegates to the three-argument one.
 * That one inflates the layout resource, optionally attaches it, and passes the root to bind. bind
 * resolves the four children in a fixed order. It either returns a binding holding all of them or
 * throws a NullPointerException naming the first one it could not find.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import pw.imchat.Resources2;

public final class DtActivityGroupInviteApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView inviteApplyRecycler;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final ImageView topBg;

  /**
   * Declared only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View topView;

  private DtActivityGroupInviteApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView inviteApplyRecycler, @NonNull TitleBarLayout titleBar,
      @NonNull ImageView topBg, @NonNull View topView) {
    this.rootView = rootView;
    this.inviteApplyRecycler = inviteApplyRecycler;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtActivityGroupInviteApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtActivityGroupInviteApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still lets the inflater give the root layout params without adding it.
    // Attaching happens separately below, so true with a null parent fails at addView.
    View root = inflater.inflate(Resources2.Layout.dt_activity_group_invite_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtActivityGroupInviteApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. For example, if top_bg is missing, the break leaves id
    // at top_bg, and the exception reports that name even though the recycler and title bar were
    // found.
    missingId: {
      id = Resources2.Id.invite_apply_recycler;
      SwipeRecyclerView inviteApplyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inviteApplyRecycler == null) {
        break missingId;
      }

      id = Resources2.Id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = Resources2.Id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = Resources2.Id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new DtActivityGroupInviteApplyBinding((ConstraintLayout) rootView,
          inviteApplyRecycler, titleBar, topBg, topView);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
