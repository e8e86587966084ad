/*
 * Binds the report-creation form layout, a LinearLayout root with a title bar, a scrolling content
 * area, an editable text field, a picture list, a submit view, label/value text pairs and three
 * divider views. inflate builds the tree from R.layout.activity_report_create and hands the root
 * to bind. bind resolves all twenty-two children by id, one after another, and builds the instance
 * only when every lookup succeeds. Otherwise it throws naming the first id, in its lookup order,
 * that was not found. After construction the public final fields give fixed, typed access to each
 * child, and getRoot returns the root for use as content view.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ActivityReportCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final NestedScrollView slContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameValue;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPicTip;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUidValue;

  /**
   * The three dividers are typed as plain View, so bind accepts a view of any class under these
   * ids.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private, so only bind can create instances. Most parameters are TextViews, so a swapped
   * argument in bind's call would still compile but would point fields at the wrong views; the
   * order here and there must match.
   */
  private ActivityReportCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etContent, @NonNull FrameLayout flContent, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvPic, @NonNull NestedScrollView slContent,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvNickName,
      @NonNull TextView tvNickNameValue, @NonNull TextView tvPic, @NonNull TextView tvPicTip,
      @NonNull TextView tvReason, @NonNull TextView tvReasonValue, @NonNull TextView tvTitle,
      @NonNull TextView tvUid, @NonNull TextView tvUidValue, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.etContent = etContent;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.rvPic = rvPic;
    this.slContent = slContent;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvNickName = tvNickName;
    this.tvNickNameValue = tvNickNameValue;
    this.tvPic = tvPic;
    this.tvPicTip = tvPicTip;
    this.tvReason = tvReason;
    this.tvReasonValue = tvReasonValue;
    this.tvTitle = tvTitle;
    this.tvUid = tvUid;
    this.tvUidValue = tvUidValue;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation; attaching happens
    // separately through addView.
    View root = inflater.inflate(R.layout.activity_report_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCreateBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out, so later ids are never checked. If both tv_count and
    // tv_uid are absent, the message names only tv_count, because it comes first in this order.
    missingId: {
      id = R.id.btn_submit;
      // Each lookup returns null when no view with that id exists under rootView, which sends
      // control straight to the error path below.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.sl_content;
      NestedScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_value;
      TextView tvNickNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameValue == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_pic_tip;
      TextView tvPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTip == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_value;
      TextView tvReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_uid_value;
      TextView tvUidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUidValue == null) {
        break missingId;
      }

      // The dividers are required just like the interactive children; a layout variant without any
      // of them fails bind.
      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type; any other root type
      // raises ClassCastException.
      return new ActivityReportCreateBinding((LinearLayout) rootView, btnSubmit, clContent,
          clTitle, etContent, flContent, ivBack, rvPic, slContent, tvContent, tvCount, tvNickName,
          tvNickNameValue, tvPic, tvPicTip, tvReason, tvReasonValue, tvTitle, tvUid, tvUidValue,
          vLine1, vLine2, vLine3);
    }
    // The id left in id after the break is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
