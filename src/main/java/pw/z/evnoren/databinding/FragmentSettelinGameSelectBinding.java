/*
 * Inflates or wraps the fragment_settelin_game_select layout and exposes four of its children, a
 * RecyclerView, a RadioGroup, a subtitle text and a CustomTitleBar, as final fields. The inflate
 * overloads and bind take the same path as the settle-in type binding, ending in a private
 * constructor once all four lookups succeed.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class FragmentSettelinGameSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameSelectRv;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Reachable only through bind, so none of the four fields can be null.
   */
  private FragmentSettelinGameSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gameSelectRv, @NonNull RadioGroup radioGroup,
      @NonNull TextView subTitle, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.gameSelectRv = gameSelectRv;
    this.radioGroup = radioGroup;
    this.subTitle = subTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettelinGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettelinGameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_settelin_game_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettelinGameSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // gameSelectRv is checked first, so if every child were missing the error would name
      // gameSelectRv.
      id = R.id.gameSelectRv;
      RecyclerView gameSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (gameSelectRv == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentSettelinGameSelectBinding((ConstraintLayout) rootView, gameSelectRv,
          radioGroup, subTitle, titleBar);
    }
    // id holds the first ID whose lookup failed, turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
