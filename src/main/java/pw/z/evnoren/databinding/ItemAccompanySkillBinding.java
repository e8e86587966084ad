/*
 * Binds the item_accompany_skill layout: a ConstraintLayout root holding a rounded game icon, a
 * second image, a name text and a bottom line view. inflate builds the hierarchy and hands it to
 * bind. bind looks up the four children by ID and throws a NullPointerException naming the first
 * one that is absent.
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

import com.tencent.qcloud.tuikit.deskcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemAccompanySkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the RoundCornerImageView from the imported deskcommon component package, so the
   * ivGameIcon view in the layout must be that class.
   */
  @NonNull
  public final RoundCornerImageView ivGameIcon;

  @NonNull
  public final ImageView ivStandard;

  @NonNull
  public final TextView tvGameName;

  /**
   * Typed as plain View, so any view class carrying the ID view_bottom_line satisfies the lookup.
   */
  @NonNull
  public final View viewBottomLine;

  private ItemAccompanySkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivGameIcon, @NonNull ImageView ivStandard,
      @NonNull TextView tvGameName, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.ivStandard = ivStandard;
    this.tvGameName = tvGameName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccompanySkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccompanySkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the item root rather than the parent. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_accompany_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccompanySkillBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order ivGameIcon, ivStandard, tvGameName, view_bottom_line, and the first
    // null result exits the block. For example, if tvGameName is missing, view_bottom_line is
    // never searched.
    missingId: {
      // IDs are used exactly as named in the layout, camelCase here and snake_case for
      // view_bottom_line.
      id = R.id.ivGameIcon;
      RoundCornerImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivStandard;
      ImageView ivStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivStandard == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemAccompanySkillBinding((ConstraintLayout) rootView, ivGameIcon, ivStandard,
          tvGameName, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
