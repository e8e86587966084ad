/*
 * Binds a view tree for the coupon introduction layout: a LinearLayout root holding a
 * CustomTitleBar and nineteen TextViews, laid out as five titled sections with two, three, five,
 * two and one content lines, plus a closing title. Either inflate overload builds the tree from
 * Resources2.Layout.activity_coupon_introduce and hands it to bind. bind looks up every child by
 * id and calls the private constructor only after that, so a returned binding never holds a null
 * field. Callers that already have an inflated view can call bind directly, and getRoot returns
 * the root for the caller to display.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.imchat.Resources2;

public final class ActivityCouponIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle1Content1;

  @NonNull
  public final TextView tvTitle1Content2;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle2Content1;

  @NonNull
  public final TextView tvTitle2Content2;

  @NonNull
  public final TextView tvTitle2Content3;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle3Content1;

  @NonNull
  public final TextView tvTitle3Content2;

  @NonNull
  public final TextView tvTitle3Content3;

  @NonNull
  public final TextView tvTitle3Content4;

  @NonNull
  public final TextView tvTitle3Content5;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle4Content1;

  @NonNull
  public final TextView tvTitle4Content2;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle5Content1;

  @NonNull
  public final TextView tvTitleEnd;

  private ActivityCouponIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle1Content1, @NonNull TextView tvTitle1Content2,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle2Content1,
      @NonNull TextView tvTitle2Content2, @NonNull TextView tvTitle2Content3,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle3Content1,
      @NonNull TextView tvTitle3Content2, @NonNull TextView tvTitle3Content3,
      @NonNull TextView tvTitle3Content4, @NonNull TextView tvTitle3Content5,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle4Content1,
      @NonNull TextView tvTitle4Content2, @NonNull TextView tvTitle5,
      @NonNull TextView tvTitle5Content1, @NonNull TextView tvTitleEnd) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTitle1 = tvTitle1;
    this.tvTitle1Content1 = tvTitle1Content1;
    this.tvTitle1Content2 = tvTitle1Content2;
    this.tvTitle2 = tvTitle2;
    this.tvTitle2Content1 = tvTitle2Content1;
    this.tvTitle2Content2 = tvTitle2Content2;
    this.tvTitle2Content3 = tvTitle2Content3;
    this.tvTitle3 = tvTitle3;
    this.tvTitle3Content1 = tvTitle3Content1;
    this.tvTitle3Content2 = tvTitle3Content2;
    this.tvTitle3Content3 = tvTitle3Content3;
    this.tvTitle3Content4 = tvTitle3Content4;
    this.tvTitle3Content5 = tvTitle3Content5;
    this.tvTitle4 = tvTitle4;
    this.tvTitle4Content1 = tvTitle4Content1;
    this.tvTitle4Content2 = tvTitle4Content2;
    this.tvTitle5 = tvTitle5;
    this.tvTitle5Content1 = tvTitle5Content1;
    this.tvTitleEnd = tvTitleEnd;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrowly so callers get it
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityCouponIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping the inflater's attach flag false lets the root take the parent's
   * layout params without being added. Attaching is then done by hand only when attachToParent is
   * true, so a caller asking to attach must pass a non-null parent.
   */
  @NonNull
  public static ActivityCouponIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.activity_coupon_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * Looks up the title bar and the nineteen text views in layout order. If all are found, it casts
   * the root to LinearLayout, and a root of another type makes that cast throw ClassCastException.
   */
  @NonNull
  public static ActivityCouponIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving the labeled block by break skips the return, so control falls through to the error
    // path with id still set.
    missingId: {
      // id is reassigned before each lookup because it must name the view being searched at the
      // moment the break happens.
      id = Resources2.Id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title1_content1;
      TextView tvTitle1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1Content1 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title1_content2;
      TextView tvTitle1Content2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1Content2 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title2_content1;
      TextView tvTitle2Content1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2Content1 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title2_content2;
      TextView tvTitle2Content2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2Content2 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title2_content3;
      TextView tvTitle2Content3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2Content3 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title3_content1;
      TextView tvTitle3Content1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3Content1 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title3_content2;
      TextView tvTitle3Content2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3Content2 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title3_content3;
      TextView tvTitle3Content3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3Content3 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title3_content4;
      TextView tvTitle3Content4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3Content4 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title3_content5;
      TextView tvTitle3Content5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3Content5 == null) {
        break missingId;
      }

      // Worked case: if tv_title4 is absent, the lookups for titles 1 to 3 and their contents
      // succeed, id is left at Resources2.Id.tv_title4, and tv_title4_content1 onward are never
      // searched.
      id = Resources2.Id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title4_content1;
      TextView tvTitle4Content1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4Content1 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title4_content2;
      TextView tvTitle4Content2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4Content2 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title5_content1;
      TextView tvTitle5Content1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5Content1 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title_end;
      TextView tvTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEnd == null) {
        break missingId;
      }

      // Every local is non-null here. The argument order follows the constructor's parameter list,
      // where two swapped TextViews would still compile but bind the wrong text.
      return new ActivityCouponIntroduceBinding((LinearLayout) rootView, titleBar, tvTitle1,
          tvTitle1Content1, tvTitle1Content2, tvTitle2, tvTitle2Content1, tvTitle2Content2,
          tvTitle2Content3, tvTitle3, tvTitle3Content1, tvTitle3Content2, tvTitle3Content3,
          tvTitle3Content4, tvTitle3Content5, tvTitle4, tvTitle4Content1, tvTitle4Content2,
          tvTitle5, tvTitle5Content1, tvTitleEnd);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // An id the resources do not know would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
