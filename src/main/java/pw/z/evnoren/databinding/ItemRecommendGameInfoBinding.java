/*
 * Gives typed access to the item_recommend_game_info layout, whose root is a LinearLayout,
 * exposing an ImageView and three TextViews found below that root. The gameInfo field comes from
 * no lookup: bind reuses the root itself, so gameInfo and getRoot() return the same object.
 * Inflation goes through the parent-aware inflate overload and then bind. bind throws naming the
 * first of its four looked-up ids that is missing.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemRecommendGameInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final LinearLayout gameInfo;

    @NonNull
    public final TextView gameInfoTv;

    @NonNull
    public final TextView tvGameLevel;

    @NonNull
    public final TextView tvGameLine;

    /**
     * Private and reached only from bind, which passes the root in twice, once as rootView and
     * once as gameInfo.
     */
    private ItemRecommendGameInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameIcon,
            @NonNull LinearLayout gameInfo, @NonNull TextView gameInfoTv, @NonNull TextView tvGameLevel,
            @NonNull TextView tvGameLine) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.gameInfo = gameInfo;
        this.gameInfoTv = gameInfoTv;
        this.tvGameLevel = tvGameLevel;
        this.tvGameLine = tvGameLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the returned view is this layout's root, and the optional addView
        // that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recommend_game_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendGameInfoBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.game_icon;
            ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            // No lookup is made for gameInfo: the root is cast directly. This step never breaks
            // out of the block, but it throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout gameInfo = (LinearLayout) rootView;

            id = R.id.game_info_tv;
            TextView gameInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (gameInfoTv == null) {
                break missingId;
            }

            id = R.id.tv_game_level;
            TextView tvGameLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvGameLevel == null) {
                break missingId;
            }

            id = R.id.tv_game_line;
            TextView tvGameLine = ViewBindings.findChildViewById(rootView, id);
            if (tvGameLine == null) {
                break missingId;
            }

            // Both the root and gameInfo arguments refer to the same LinearLayout, so changing one
            // through its field changes the other.
            return new ItemRecommendGameInfoBinding((LinearLayout) rootView, gameIcon, gameInfo, gameInfoTv,
                    tvGameLevel, tvGameLine);
        }
        // For example, if game_icon and game_info_tv are found but tv_game_level is not, id holds
        // R.id.tv_game_level here, and the message names it; tv_game_line is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
