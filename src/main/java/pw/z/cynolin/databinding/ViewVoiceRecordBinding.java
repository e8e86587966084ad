/*
 * Binds the voice-record layout to typed fields. It either inflates the layout or takes an
 * existing root view, looks up twenty-two child views by id, and exposes each one as a public
 * final field next to the root. The constructor is private, so instances come only from inflate,
 * which hands off to bind, or from bind itself. bind either finds every required view and builds
 * the instance, or throws with the first id it could not find, so a returned binding never holds a
 * null field.
 */
package pw.z.cynolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.cynolin.view.VoiceWaveView;

import app.resources.R2;

public final class ViewVoiceRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot. bind casts it to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cancelContainerRl;

  @NonNull
  public final ConstraintLayout cancelSelectArea;

  @NonNull
  public final ImageView cancelSelectBg;

  @NonNull
  public final ImageView cancelSelectIcon;

  @NonNull
  public final LinearLayout cancelSend;

  @NonNull
  public final RelativeLayout recordContainerRl;

  @NonNull
  public final ImageView recordMicIc;

  @NonNull
  public final TextView recordReleaseHint;

  @NonNull
  public final ConstraintLayout recordTouchBtn;

  @NonNull
  public final LinearLayout sendOrigin;

  @NonNull
  public final RelativeLayout sendTransformation;

  @NonNull
  public final LinearLayout transformationResultLl;

  @NonNull
  public final RelativeLayout translateContainerRl;

  @NonNull
  public final ConstraintLayout translateSelectArea;

  @NonNull
  public final ImageView translateSelectBg;

  @NonNull
  public final TextView translateSelectCancel;

  @NonNull
  public final TextView translateSelectText;

  @NonNull
  public final TextView translateSelectTitle;

  @NonNull
  public final TextView tvVoiceText;

  @NonNull
  public final TextView voiceTimeTv;

  @NonNull
  public final VoiceWaveView voiceWaveCancel;

  @NonNull
  public final VoiceWaveView voiceWaveDef;

  private ViewVoiceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cancelContainerRl, @NonNull ConstraintLayout cancelSelectArea,
      @NonNull ImageView cancelSelectBg, @NonNull ImageView cancelSelectIcon,
      @NonNull LinearLayout cancelSend, @NonNull RelativeLayout recordContainerRl,
      @NonNull ImageView recordMicIc, @NonNull TextView recordReleaseHint,
      @NonNull ConstraintLayout recordTouchBtn, @NonNull LinearLayout sendOrigin,
      @NonNull RelativeLayout sendTransformation, @NonNull LinearLayout transformationResultLl,
      @NonNull RelativeLayout translateContainerRl, @NonNull ConstraintLayout translateSelectArea,
      @NonNull ImageView translateSelectBg, @NonNull TextView translateSelectCancel,
      @NonNull TextView translateSelectText, @NonNull TextView translateSelectTitle,
      @NonNull TextView tvVoiceText, @NonNull TextView voiceTimeTv,
      @NonNull VoiceWaveView voiceWaveCancel, @NonNull VoiceWaveView voiceWaveDef) {
    this.rootView = rootView;
    this.cancelContainerRl = cancelContainerRl;
    this.cancelSelectArea = cancelSelectArea;
    this.cancelSelectBg = cancelSelectBg;
    this.cancelSelectIcon = cancelSelectIcon;
    this.cancelSend = cancelSend;
    this.recordContainerRl = recordContainerRl;
    this.recordMicIc = recordMicIc;
    this.recordReleaseHint = recordReleaseHint;
    this.recordTouchBtn = recordTouchBtn;
    this.sendOrigin = sendOrigin;
    this.sendTransformation = sendTransformation;
    this.transformationResultLl = transformationResultLl;
    this.translateContainerRl = translateContainerRl;
    this.translateSelectArea = translateSelectArea;
    this.translateSelectBg = translateSelectBg;
    this.translateSelectCancel = translateSelectCancel;
    this.translateSelectText = translateSelectText;
    this.translateSelectTitle = translateSelectTitle;
    this.tvVoiceText = tvVoiceText;
    this.voiceTimeTv = voiceTimeTv;
    this.voiceWaveCancel = voiceWaveCancel;
    this.voiceWaveDef = voiceWaveDef;
  }

  /**
   * Returns the root view that was passed to bind, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller
   * attaches it and supplies params itself.
   */
  @NonNull
  public static ViewVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the root is added to that
   * parent directly.
   */
  @NonNull
  public static ViewVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still passed so that the root's layout params are generated from
    // it.
    View root = inflater.inflate(R2.LayoutRes.view_voice_record, parent, false);
    // Adding the root here, rather than inside the inflater, keeps root pointing at the layout's
    // root view, which bind needs for its cast and its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stops at the first one with no matching view under
   * rootView; every lookup must succeed for an instance to be built. For example, if the layout
   * lacks record_mic_ic, the six lookups before it succeed, id still holds that id at the break,
   * and the thrown message names it. The lookups after it never run.
   */
  @NonNull
  public static ViewVoiceRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below,
    // so only a full pass reaches the constructor.
    missingId: {
      id = R2.IdRes.cancel_container_rl;
      // findChildViewById searches the views under rootView and returns null when none of them has
      // the id.
      RelativeLayout cancelContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainerRl == null) {
        break missingId;
      }

      id = R2.IdRes.cancel_select_area;
      ConstraintLayout cancelSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelectArea == null) {
        break missingId;
      }

      id = R2.IdRes.cancel_select_bg;
      ImageView cancelSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelectBg == null) {
        break missingId;
      }

      id = R2.IdRes.cancel_select_icon;
      ImageView cancelSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelectIcon == null) {
        break missingId;
      }

      id = R2.IdRes.cancel_send;
      LinearLayout cancelSend = ViewBindings.findChildViewById(rootView, id);
      if (cancelSend == null) {
        break missingId;
      }

      id = R2.IdRes.record_container_rl;
      RelativeLayout recordContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (recordContainerRl == null) {
        break missingId;
      }

      id = R2.IdRes.record_mic_ic;
      ImageView recordMicIc = ViewBindings.findChildViewById(rootView, id);
      if (recordMicIc == null) {
        break missingId;
      }

      id = R2.IdRes.record_release_hint;
      TextView recordReleaseHint = ViewBindings.findChildViewById(rootView, id);
      if (recordReleaseHint == null) {
        break missingId;
      }

      id = R2.IdRes.record_touch_btn;
      ConstraintLayout recordTouchBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordTouchBtn == null) {
        break missingId;
      }

      id = R2.IdRes.send_origin;
      LinearLayout sendOrigin = ViewBindings.findChildViewById(rootView, id);
      if (sendOrigin == null) {
        break missingId;
      }

      id = R2.IdRes.send_transformation;
      RelativeLayout sendTransformation = ViewBindings.findChildViewById(rootView, id);
      if (sendTransformation == null) {
        break missingId;
      }

      id = R2.IdRes.transformation_result_ll;
      LinearLayout transformationResultLl = ViewBindings.findChildViewById(rootView, id);
      if (transformationResultLl == null) {
        break missingId;
      }

      id = R2.IdRes.translate_container_rl;
      RelativeLayout translateContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (translateContainerRl == null) {
        break missingId;
      }

      id = R2.IdRes.translate_select_area;
      ConstraintLayout translateSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (translateSelectArea == null) {
        break missingId;
      }

      id = R2.IdRes.translate_select_bg;
      ImageView translateSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (translateSelectBg == null) {
        break missingId;
      }

      id = R2.IdRes.translate_select_cancel;
      TextView translateSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (translateSelectCancel == null) {
        break missingId;
      }

      id = R2.IdRes.translate_select_text;
      TextView translateSelectText = ViewBindings.findChildViewById(rootView, id);
      if (translateSelectText == null) {
        break missingId;
      }

      id = R2.IdRes.translate_select_title;
      TextView translateSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateSelectTitle == null) {
        break missingId;
      }

      id = R2.IdRes.tv_voice_text;
      TextView tvVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceText == null) {
        break missingId;
      }

      id = R2.IdRes.voice_time_tv;
      TextView voiceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceTimeTv == null) {
        break missingId;
      }

      id = R2.IdRes.voice_wave_cancel;
      VoiceWaveView voiceWaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveCancel == null) {
        break missingId;
      }

      id = R2.IdRes.voice_wave_def;
      VoiceWaveView voiceWaveDef = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveDef == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child view was found.
      return new ViewVoiceRecordBinding((ConstraintLayout) rootView, cancelContainerRl,
          cancelSelectArea, cancelSelectBg, cancelSelectIcon, cancelSend, recordContainerRl,
          recordMicIc, recordReleaseHint, recordTouchBtn, sendOrigin, sendTransformation,
          transformationResultLl, translateContainerRl, translateSelectArea, translateSelectBg,
          translateSelectCancel, translateSelectText, translateSelectTitle, tvVoiceText,
          voiceTimeTv, voiceWaveCancel, voiceWaveDef);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message is readable. It throws Resources.NotFoundException if the id is unknown
    // to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, which matches the non-null promise of
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
