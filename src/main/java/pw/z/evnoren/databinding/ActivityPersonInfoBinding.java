/*
 * Connects the person-info screen layout to typed view references. The inflate overloads build the
 * view tree from R.layout.activity_person_info and hand its root to bind. bind looks up
 * twenty-seven required child views by id beneath that root and passes them to the private
 * constructor, which stores them in public final fields. Every path that creates a binding goes
 * through bind, so a binding either exists with every reference filled or is never created. The
 * binding keeps no state beyond the view references it was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

/**
 * Holds one reference per required view of the layout; instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so its declared type is LinearLayout rather than the
   * plain View the interface asks for.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and non-null once constructed, because bind refuses to build a
   * binding if any lookup returned null.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flBirthday;

  @NonNull
  public final FrameLayout flCity;

  @NonNull
  public final FrameLayout flConstellation;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flId;

  @NonNull
  public final FrameLayout flIntroduce;

  @NonNull
  public final FrameLayout flLabels;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final FrameLayout flSex;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBirthdayArrow;

  /**
   * Declared with its library image type rather than ImageView, so callers can use that class's
   * own methods without casting.
   */
  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final ImageView ivSexArrow;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLabels;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields; all lookups and null checks happen in bind before this runs.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull FrameLayout flAvatar,
      @NonNull FrameLayout flBirthday, @NonNull FrameLayout flCity,
      @NonNull FrameLayout flConstellation, @NonNull FrameLayout flCover,
      @NonNull FrameLayout flId, @NonNull FrameLayout flIntroduce, @NonNull FrameLayout flLabels,
      @NonNull FrameLayout flName, @NonNull FrameLayout flSex, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBirthdayArrow,
      @NonNull RoundCornerImageView ivCover, @NonNull ImageView ivSexArrow,
      @NonNull LinearLayout llSex, @NonNull TextView tvBirthday, @NonNull TextView tvCity,
      @NonNull TextView tvConstellation, @NonNull TextView tvCover, @NonNull TextView tvId,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLabels, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.flAvatar = flAvatar;
    this.flBirthday = flBirthday;
    this.flCity = flCity;
    this.flConstellation = flConstellation;
    this.flCover = flCover;
    this.flId = flId;
    this.flIntroduce = flIntroduce;
    this.flLabels = flLabels;
    this.flName = flName;
    this.flSex = flSex;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBirthdayArrow = ivBirthdayArrow;
    this.ivCover = ivCover;
    this.ivSexArrow = ivSexArrow;
    this.llSex = llSex;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvConstellation = tvConstellation;
    this.tvCover = tvCover;
    this.tvId = tvId;
    this.tvIntroduce = tvIntroduce;
    this.tvLabels = tvLabels;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with no attach means the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflated root; attaching is done by hand after
   * inflation.
   */
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, which is the view bind expects to search and cast.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Throws rather than returning null, so callers never receive a partly bound screen.
   */
  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any missing view breaks out of this block to the error code below; only a complete set
    // reaches the return inside it.
    missingId: {
      // Lookups run in declared order and stop at the first null. If fl_city were absent, the
      // three earlier lookups succeed and the break leaves id equal to R.id.fl_city.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.fl_birthday;
      FrameLayout flBirthday = ViewBindings.findChildViewById(rootView, id);
      if (flBirthday == null) {
        break missingId;
      }

      id = R.id.fl_city;
      FrameLayout flCity = ViewBindings.findChildViewById(rootView, id);
      if (flCity == null) {
        break missingId;
      }

      id = R.id.fl_constellation;
      FrameLayout flConstellation = ViewBindings.findChildViewById(rootView, id);
      if (flConstellation == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fl_id;
      FrameLayout flId = ViewBindings.findChildViewById(rootView, id);
      if (flId == null) {
        break missingId;
      }

      id = R.id.fl_introduce;
      FrameLayout flIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (flIntroduce == null) {
        break missingId;
      }

      id = R.id.fl_labels;
      FrameLayout flLabels = ViewBindings.findChildViewById(rootView, id);
      if (flLabels == null) {
        break missingId;
      }

      id = R.id.fl_name;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.fl_sex;
      FrameLayout flSex = ViewBindings.findChildViewById(rootView, id);
      if (flSex == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_birthday_arrow;
      ImageView ivBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The lookup is generic, so a view with this id but another class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      RoundCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_sex_arrow;
      ImageView ivSexArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSexArrow == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_labels;
      TextView tvLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvLabels == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, clTitle, flAvatar, flBirthday,
          flCity, flConstellation, flCover, flId, flIntroduce, flLabels, flName, flSex, ivAvatar,
          ivBack, ivBirthdayArrow, ivCover, ivSexArrow, llSex, tvBirthday, tvCity, tvConstellation,
          tvCover, tvId, tvIntroduce, tvLabels, tvName, tvSex, tvTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view, for example ending in id/fl_city.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, the same kind of failure a caller would hit by
    // dereferencing a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
