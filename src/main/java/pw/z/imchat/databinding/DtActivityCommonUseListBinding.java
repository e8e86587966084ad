/*
 * Binds the views of layout dt_activity_common_use_list to typed fields. inflate creates the view
 * tree and passes it to bind, which looks up five children by ID in order, including a
 * SwipeRecyclerView. The first ID not found stops the lookups and causes an exception naming it.
 * On success the binding exposes the top-level ConstraintLayout through getRoot.
 */
package pw.z.imchat.databinding;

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

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import pw.imchat.R;

public final class DtActivityCommonUseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SwipeRecyclerView, so the layout must place that class under this ID; a plain
   * RecyclerView here would fail the cast in bind.
   */
  @NonNull
  public final SwipeRecyclerView commonUseRv;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested ConstraintLayout found by ID, separate from the root view.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind once all five lookups return non-null views.
   */
  private DtActivityCommonUseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView commonUseRv, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout titleBar, @NonNull View topView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonUseRv = commonUseRv;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtActivityCommonUseListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller is responsible for attaching getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtActivityCommonUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root; parent, when present,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dt_activity_common_use_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtActivityCommonUseListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Each failed lookup breaks out with id still naming that view, so the throw reports the
    // earliest missing one; if common_use_rv is absent, nothing after it is checked.
    missingId: {
      id = R.id.common_use_rv;
      SwipeRecyclerView commonUseRv = ViewBindings.findChildViewById(rootView, id);
      if (commonUseRv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after all five children are found, so a
      // wrong root type surfaces as ClassCastException at this point.
      return new DtActivityCommonUseListBinding((ConstraintLayout) rootView, commonUseRv, ivBack,
          titleBar, topView, tvTitle);
    }
    // Converts the ID to its full package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
