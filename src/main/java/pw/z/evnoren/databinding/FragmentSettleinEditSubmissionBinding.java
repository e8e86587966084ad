/*
 * Holds direct references to 29 views of the edit-and-submit layout,
 * R.layout.fragment_settlein_edit_submission, so callers reach them as fields instead of repeating
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each view by id in a fixed order and passes them, with the root, to the private constructor. If
 * a lookup finds nothing, bind stops and throws a NullPointerException naming that id, so a
 * binding that was built always has every field set. getRoot returns the ConstraintLayout the
 * lookups ran against.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

/**
 * 编辑-提交
 *
 */
public final class FragmentSettleinEditSubmissionBinding implements ViewBinding {
  /**
   * The view bind was called with, stored as a ConstraintLayout; the child fields were all looked
   * up under it, and it is the only view getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. bind only constructs after
   * every lookup has succeeded, so none of them is null on a built binding.
   */
  @NonNull
  public final TextView addLevelScreenshot;

  @NonNull
  public final EditText callEdit;

  @NonNull
  public final ConstraintLayout callInfoCard;

  @NonNull
  public final TextView callInfoTip;

  @NonNull
  public final TextView callInfoTitle;

  @NonNull
  public final TextView goRecord;

  @NonNull
  public final ConstraintLayout highlightVideoCard;

  @NonNull
  public final RecyclerView highlightVideoRv;

  @NonNull
  public final TextView highlightVideoTitle;

  @NonNull
  public final LinearLayout infoEditContent;

  @NonNull
  public final ImageView ivSample;

  /**
   * Typed as SVGAImageView from the svgaplayer library, so the view with id iv_voice_anim must be
   * that class or a subclass; any other class fails with ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final SVGAImageView ivVoiceAnim;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoiceYuyin;

  @NonNull
  public final ConstraintLayout levelScreenshotCard;

  @NonNull
  public final RecyclerView levelScreenshotRv;

  @NonNull
  public final TextView levelScreenshotTitle;

  @NonNull
  public final TextView levelScreenshotTitleTip;

  @NonNull
  public final ConstraintLayout recordingCard;

  @NonNull
  public final LinearLayout recordingFileLl;

  @NonNull
  public final TextView recordingFileTimeTv;

  @NonNull
  public final TextView recordingTitle;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final ConstraintLayout submitBtnLl;

  /**
   * Typed as the project's CustomTitleBar rather than a platform view, so the layout's titleBar id
   * must point at that class.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ConstraintLayout userInfoCard;

  @NonNull
  public final TextView userInfoCount;

  @NonNull
  public final EditText userInfoEdit;

  @NonNull
  public final TextView userInfoTitle;

  /**
   * Private, so bind is the only way to build an instance. The arguments are positional and must
   * keep the order of bind's return statement; many of them share a type (TextView,
   * ConstraintLayout), so a swap would compile and put views in the wrong fields.
   */
  private FragmentSettleinEditSubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addLevelScreenshot, @NonNull EditText callEdit,
      @NonNull ConstraintLayout callInfoCard, @NonNull TextView callInfoTip,
      @NonNull TextView callInfoTitle, @NonNull TextView goRecord,
      @NonNull ConstraintLayout highlightVideoCard, @NonNull RecyclerView highlightVideoRv,
      @NonNull TextView highlightVideoTitle, @NonNull LinearLayout infoEditContent,
      @NonNull ImageView ivSample, @NonNull SVGAImageView ivVoiceAnim,
      @NonNull ImageView ivVoicePlay, @NonNull ImageView ivVoiceYuyin,
      @NonNull ConstraintLayout levelScreenshotCard, @NonNull RecyclerView levelScreenshotRv,
      @NonNull TextView levelScreenshotTitle, @NonNull TextView levelScreenshotTitleTip,
      @NonNull ConstraintLayout recordingCard, @NonNull LinearLayout recordingFileLl,
      @NonNull TextView recordingFileTimeTv, @NonNull TextView recordingTitle,
      @NonNull TextView submitBtn, @NonNull ConstraintLayout submitBtnLl,
      @NonNull CustomTitleBar titleBar, @NonNull ConstraintLayout userInfoCard,
      @NonNull TextView userInfoCount, @NonNull EditText userInfoEdit,
      @NonNull TextView userInfoTitle) {
    this.rootView = rootView;
    this.addLevelScreenshot = addLevelScreenshot;
    this.callEdit = callEdit;
    this.callInfoCard = callInfoCard;
    this.callInfoTip = callInfoTip;
    this.callInfoTitle = callInfoTitle;
    this.goRecord = goRecord;
    this.highlightVideoCard = highlightVideoCard;
    this.highlightVideoRv = highlightVideoRv;
    this.highlightVideoTitle = highlightVideoTitle;
    this.infoEditContent = infoEditContent;
    this.ivSample = ivSample;
    this.ivVoiceAnim = ivVoiceAnim;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceYuyin = ivVoiceYuyin;
    this.levelScreenshotCard = levelScreenshotCard;
    this.levelScreenshotRv = levelScreenshotRv;
    this.levelScreenshotTitle = levelScreenshotTitle;
    this.levelScreenshotTitleTip = levelScreenshotTitleTip;
    this.recordingCard = recordingCard;
    this.recordingFileLl = recordingFileLl;
    this.recordingFileTimeTv = recordingFileTimeTv;
    this.recordingTitle = recordingTitle;
    this.submitBtn = submitBtn;
    this.submitBtnLl = submitBtnLl;
    this.titleBar = titleBar;
    this.userInfoCard = userInfoCard;
    this.userInfoCount = userInfoCount;
    this.userInfoEdit = userInfoEdit;
    this.userInfoTitle = userInfoTitle;
  }

  /**
   * Returns the root passed to bind, already narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a container, and the
   * caller must add getRoot() to one itself.
   */
  @NonNull
  public static FragmentSettleinEditSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettleinEditSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater uses parent only to build the
    // root's layout params. Attaching, when asked, happens next with addView, and bind still
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settlein_edit_submission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. rootView must be a ConstraintLayout, since
   * the final constructor call casts it and throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentSettleinEditSubmissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the return with break. Only the return
    // inside the block avoids the code after it, so the throw below runs exactly when some lookup
    // returned null.
    missingId: {
      // Lookups run in field order and stop at the first miss. If both call_edit and submit_btn
      // were absent, only call_edit would be reported, because id still holds R.id.call_edit when
      // the break leaves the block.
      id = R.id.add_level_screenshot;
      TextView addLevelScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (addLevelScreenshot == null) {
        break missingId;
      }

      id = R.id.call_edit;
      EditText callEdit = ViewBindings.findChildViewById(rootView, id);
      if (callEdit == null) {
        break missingId;
      }

      id = R.id.call_info_card;
      ConstraintLayout callInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (callInfoCard == null) {
        break missingId;
      }

      id = R.id.call_info_tip;
      TextView callInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (callInfoTip == null) {
        break missingId;
      }

      id = R.id.call_info_title;
      TextView callInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (callInfoTitle == null) {
        break missingId;
      }

      id = R.id.goRecord;
      TextView goRecord = ViewBindings.findChildViewById(rootView, id);
      if (goRecord == null) {
        break missingId;
      }

      id = R.id.highlight_video_card;
      ConstraintLayout highlightVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (highlightVideoCard == null) {
        break missingId;
      }

      id = R.id.highlight_video_rv;
      RecyclerView highlightVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (highlightVideoRv == null) {
        break missingId;
      }

      id = R.id.highlight_video_title;
      TextView highlightVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightVideoTitle == null) {
        break missingId;
      }

      id = R.id.info_edit_content;
      LinearLayout infoEditContent = ViewBindings.findChildViewById(rootView, id);
      if (infoEditContent == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.iv_voice_anim;
      SVGAImageView ivVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAnim == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.iv_voice_yuyin;
      ImageView ivVoiceYuyin = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceYuyin == null) {
        break missingId;
      }

      id = R.id.level_screenshot_card;
      ConstraintLayout levelScreenshotCard = ViewBindings.findChildViewById(rootView, id);
      if (levelScreenshotCard == null) {
        break missingId;
      }

      id = R.id.level_screenshot_rv;
      RecyclerView levelScreenshotRv = ViewBindings.findChildViewById(rootView, id);
      if (levelScreenshotRv == null) {
        break missingId;
      }

      id = R.id.level_screenshot_title;
      TextView levelScreenshotTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelScreenshotTitle == null) {
        break missingId;
      }

      id = R.id.level_screenshot_title_tip;
      TextView levelScreenshotTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (levelScreenshotTitleTip == null) {
        break missingId;
      }

      id = R.id.recording_card;
      ConstraintLayout recordingCard = ViewBindings.findChildViewById(rootView, id);
      if (recordingCard == null) {
        break missingId;
      }

      id = R.id.recording_file_ll;
      LinearLayout recordingFileLl = ViewBindings.findChildViewById(rootView, id);
      if (recordingFileLl == null) {
        break missingId;
      }

      id = R.id.recording_file_time_tv;
      TextView recordingFileTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingFileTimeTv == null) {
        break missingId;
      }

      id = R.id.recording_title;
      TextView recordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordingTitle == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn_ll;
      ConstraintLayout submitBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnLl == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_info_card;
      ConstraintLayout userInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCard == null) {
        break missingId;
      }

      id = R.id.user_info_count;
      TextView userInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCount == null) {
        break missingId;
      }

      id = R.id.user_info_edit;
      EditText userInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEdit == null) {
        break missingId;
      }

      id = R.id.user_info_title;
      TextView userInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitle == null) {
        break missingId;
      }

      // All 29 lookups succeeded; the cast narrows rootView to the declared root type, and the
      // arguments follow the constructor's order.
      return new FragmentSettleinEditSubmissionBinding((ConstraintLayout) rootView,
          addLevelScreenshot, callEdit, callInfoCard, callInfoTip, callInfoTitle, goRecord,
          highlightVideoCard, highlightVideoRv, highlightVideoTitle, infoEditContent, ivSample,
          ivVoiceAnim, ivVoicePlay, ivVoiceYuyin, levelScreenshotCard, levelScreenshotRv,
          levelScreenshotTitle, levelScreenshotTitleTip, recordingCard, recordingFileLl,
          recordingFileTimeTv, recordingTitle, submitBtn, submitBtnLl, titleBar, userInfoCard,
          userInfoCount, userInfoEdit, userInfoTitle);
    }
    // id holds the resource id of the lookup that failed. getResourceName turns it into the
    // package:type/entry form, so a missing user_info_title yields a message ending in
    // id/user_info_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly filled binding. The
    // layout and this class must change together whenever a view id is renamed or removed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
