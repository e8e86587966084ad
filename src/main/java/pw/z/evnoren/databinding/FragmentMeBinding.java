/*
 * Holds typed references to the views of the fragment_me layout, so callers can reach them without
 * looking each one up again. Callers get an instance through inflate, which builds the view tree
 * and hands its root to bind, or by calling bind directly on a tree that already exists. bind
 * looks up forty-one child views by id in a fixed order and throws at the first one that is
 * absent, so an instance exists only when every view is present. The object holds nothing but
 * these final references, and getRoot returns the same root that bind received.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.deskcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;
import pw.z.evnoren.view.EntryItemView;

/**
 * 个人中心
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * Root of the layout. It is private and exposed only through getRoot, which narrows the
     * interface's View return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field from here on holds a view found under the root by its matching id. All are
     * final and set once in the constructor, so they point at the same views for the life of the
     * binding. A field's declared type is what bind checks the found view against, and a subclass
     * of that type also passes.
     */
    @NonNull
    public final ImageView anchorLevelIcon;

    @NonNull
    public final LinearLayout anchorLevelLl;

    @NonNull
    public final TextView anchorLevelTv;

    @NonNull
    public final ConstraintLayout avatarCl;

    @NonNull
    public final ImageView avatarFrame;

    /**
     * Typed as RoundCornerImageView rather than ImageView, so the layout must declare that class,
     * or a subclass, at avatar_iv for bind to succeed.
     */
    @NonNull
    public final RoundCornerImageView avatarIv;

    @NonNull
    public final ConstraintLayout bossLevelCl;

    @NonNull
    public final ImageView bossLevelIcon;

    @NonNull
    public final LinearLayout bossLevelLl;

    @NonNull
    public final TextView bossLevelTv;

    @NonNull
    public final ConstraintLayout clUserInfo;

    @NonNull
    public final TextView coinInfoTv;

    @NonNull
    public final ImageView copyIv;

    /**
     * The six EntryItemView fields, from eivDd through entrySettings, use the app's own view
     * class, and bind requires each of their ids to resolve to it.
     */
    @NonNull
    public final EntryItemView eivDd;

    @NonNull
    public final EntryItemView eivQb;

    @NonNull
    public final EntryItemView eivYhq;

    @NonNull
    public final EntryItemView entryJbjl;

    @NonNull
    public final EntryItemView entryLxkf;

    @NonNull
    public final EntryItemView entrySettings;

    @NonNull
    public final LinearLayout fansLl;

    @NonNull
    public final TextView fansTv;

    @NonNull
    public final LinearLayout followLl;

    @NonNull
    public final TextView followTv;

    @NonNull
    public final ConstraintLayout headLayout;

    /**
     * Declared as plain View, so any view class is accepted at helper_entry_empty and only its
     * presence is checked.
     */
    @NonNull
    public final View helperEntryEmpty;

    /**
     * The three CardView fields follow the numeric suffix of their ids, me_card_1 to me_card_3.
     */
    @NonNull
    public final CardView meCard1;

    @NonNull
    public final CardView meCard2;

    @NonNull
    public final CardView meCard3;

    /**
     * Any RecyclerView subclass in the layout satisfies this field, because bind checks only
     * against RecyclerView.
     */
    @NonNull
    public final RecyclerView moreServiceRv;

    @NonNull
    public final TextView moreServiceTitle;

    @NonNull
    public final TextView nicknameTv;

    @NonNull
    public final ImageView qyArrowIv;

    @NonNull
    public final ImageView qyIcon;

    @NonNull
    public final ImageView sexIv;

    @NonNull
    public final TextView supportAssistanceTitle;

    @NonNull
    public final ImageView topHead;

    /**
     * Like helperEntryEmpty, this is typed as plain View, so only the presence of top_view
     * matters.
     */
    @NonNull
    public final View topView;

    /**
     * Requires an AppCompatTextView at tv_profile, which is narrower than the TextView type used
     * for the other text fields.
     */
    @NonNull
    public final AppCompatTextView tvProfile;

    @NonNull
    public final TextView uidTv;

    @NonNull
    public final LinearLayout visitorLl;

    @NonNull
    public final TextView visitorTv;

    /**
     * The constructor is private so that instances come only from bind, which passes only non-null
     * views. That keeps the NonNull promise on every field. Parameters, fields and lookups all
     * follow the same alphabetical order of names, so adding a view means editing all three lists,
     * plus the final constructor call, in step.
     */
    private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anchorLevelIcon,
                              @NonNull LinearLayout anchorLevelLl, @NonNull TextView anchorLevelTv,
                              @NonNull ConstraintLayout avatarCl, @NonNull ImageView avatarFrame,
                              @NonNull RoundCornerImageView avatarIv, @NonNull ConstraintLayout bossLevelCl,
                              @NonNull ImageView bossLevelIcon, @NonNull LinearLayout bossLevelLl,
                              @NonNull TextView bossLevelTv, @NonNull ConstraintLayout clUserInfo,
                              @NonNull TextView coinInfoTv, @NonNull ImageView copyIv, @NonNull EntryItemView eivDd,
                              @NonNull EntryItemView eivQb, @NonNull EntryItemView eivYhq,
                              @NonNull EntryItemView entryJbjl, @NonNull EntryItemView entryLxkf,
                              @NonNull EntryItemView entrySettings, @NonNull LinearLayout fansLl,
                              @NonNull TextView fansTv, @NonNull LinearLayout followLl, @NonNull TextView followTv,
                              @NonNull ConstraintLayout headLayout, @NonNull View helperEntryEmpty,
                              @NonNull CardView meCard1, @NonNull CardView meCard2, @NonNull CardView meCard3,
                              @NonNull RecyclerView moreServiceRv, @NonNull TextView moreServiceTitle,
                              @NonNull TextView nicknameTv, @NonNull ImageView qyArrowIv, @NonNull ImageView qyIcon,
                              @NonNull ImageView sexIv, @NonNull TextView supportAssistanceTitle,
                              @NonNull ImageView topHead, @NonNull View topView, @NonNull AppCompatTextView tvProfile,
                              @NonNull TextView uidTv, @NonNull LinearLayout visitorLl, @NonNull TextView visitorTv) {
        // Only stores references. No view is changed, so creating the binding has no visible
        // effect.
        this.rootView = rootView;
        this.anchorLevelIcon = anchorLevelIcon;
        this.anchorLevelLl = anchorLevelLl;
        this.anchorLevelTv = anchorLevelTv;
        this.avatarCl = avatarCl;
        this.avatarFrame = avatarFrame;
        this.avatarIv = avatarIv;
        this.bossLevelCl = bossLevelCl;
        this.bossLevelIcon = bossLevelIcon;
        this.bossLevelLl = bossLevelLl;
        this.bossLevelTv = bossLevelTv;
        this.clUserInfo = clUserInfo;
        this.coinInfoTv = coinInfoTv;
        this.copyIv = copyIv;
        this.eivDd = eivDd;
        this.eivQb = eivQb;
        this.eivYhq = eivYhq;
        this.entryJbjl = entryJbjl;
        this.entryLxkf = entryLxkf;
        this.entrySettings = entrySettings;
        this.fansLl = fansLl;
        this.fansTv = fansTv;
        this.followLl = followLl;
        this.followTv = followTv;
        this.headLayout = headLayout;
        this.helperEntryEmpty = helperEntryEmpty;
        this.meCard1 = meCard1;
        this.meCard2 = meCard2;
        this.meCard3 = meCard3;
        this.moreServiceRv = moreServiceRv;
        this.moreServiceTitle = moreServiceTitle;
        this.nicknameTv = nicknameTv;
        this.qyArrowIv = qyArrowIv;
        this.qyIcon = qyIcon;
        this.sexIv = sexIv;
        this.supportAssistanceTitle = supportAssistanceTitle;
        this.topHead = topHead;
        this.topView = topView;
        this.tvProfile = tvProfile;
        this.uidTv = uidTv;
        this.visitorLl = visitorLl;
        this.visitorTv = visitorTv;
    }

    /**
     * Gives back the exact object that bind cast from its argument, so it is the view to attach or
     * to hand over as this layout's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build parent-specific layout params for the root, and
     * nothing is attached, so the caller must add the returned root to a container itself.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. With
     * false, parent may be null or serve only to supply layout params.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater create the root's layout params from the
        // parent's type, while the returned view stays the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so the binding comes back with its root
            // already in the parent's hierarchy.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree built from fragment_me, whether it was just inflated or is already on
     * screen, and requires a ConstraintLayout root because of the cast at the end. If several
     * views are missing, only the first in lookup order is reported. For example, with both
     * avatar_iv and uid_tv absent, the message names avatar_iv.
     */
    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name below.
        int id;
        // The labeled block gives every failed lookup one exit. A break jumps past the return to
        // the error code after the block, and a full pass returns from inside it, so the throw is
        // reached only when a view is missing.
        missingId: {
            id = R.id.anchor_level_icon;
            // findChildViewById searches the views inside the root for the id and yields null when
            // none matches. The generic result is cast on assignment to the typed local, so a view
            // of the wrong class throws ClassCastException here rather than being reported as
            // missing.
            ImageView anchorLevelIcon = ViewBindings.findChildViewById(rootView, id);
            if (anchorLevelIcon == null) {
                break missingId;
            }

            id = R.id.anchor_level_ll;
            LinearLayout anchorLevelLl = ViewBindings.findChildViewById(rootView, id);
            if (anchorLevelLl == null) {
                break missingId;
            }

            id = R.id.anchor_level_tv;
            TextView anchorLevelTv = ViewBindings.findChildViewById(rootView, id);
            if (anchorLevelTv == null) {
                break missingId;
            }

            id = R.id.avatar_cl;
            ConstraintLayout avatarCl = ViewBindings.findChildViewById(rootView, id);
            if (avatarCl == null) {
                break missingId;
            }

            id = R.id.avatar_frame;
            ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.avatar_iv;
            RoundCornerImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.boss_level_cl;
            ConstraintLayout bossLevelCl = ViewBindings.findChildViewById(rootView, id);
            if (bossLevelCl == null) {
                break missingId;
            }

            id = R.id.boss_level_icon;
            ImageView bossLevelIcon = ViewBindings.findChildViewById(rootView, id);
            if (bossLevelIcon == null) {
                break missingId;
            }

            id = R.id.boss_level_ll;
            LinearLayout bossLevelLl = ViewBindings.findChildViewById(rootView, id);
            if (bossLevelLl == null) {
                break missingId;
            }

            id = R.id.boss_level_tv;
            TextView bossLevelTv = ViewBindings.findChildViewById(rootView, id);
            if (bossLevelTv == null) {
                break missingId;
            }

            id = R.id.cl_user_info;
            ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (clUserInfo == null) {
                break missingId;
            }

            id = R.id.coin_info_tv;
            TextView coinInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (coinInfoTv == null) {
                break missingId;
            }

            id = R.id.copy_iv;
            ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
            if (copyIv == null) {
                break missingId;
            }

            id = R.id.eiv_dd;
            EntryItemView eivDd = ViewBindings.findChildViewById(rootView, id);
            if (eivDd == null) {
                break missingId;
            }

            id = R.id.eiv_qb;
            EntryItemView eivQb = ViewBindings.findChildViewById(rootView, id);
            if (eivQb == null) {
                break missingId;
            }

            id = R.id.eiv_yhq;
            EntryItemView eivYhq = ViewBindings.findChildViewById(rootView, id);
            if (eivYhq == null) {
                break missingId;
            }

            id = R.id.entry_jbjl;
            EntryItemView entryJbjl = ViewBindings.findChildViewById(rootView, id);
            if (entryJbjl == null) {
                break missingId;
            }

            id = R.id.entry_lxkf;
            EntryItemView entryLxkf = ViewBindings.findChildViewById(rootView, id);
            if (entryLxkf == null) {
                break missingId;
            }

            id = R.id.entry_settings;
            EntryItemView entrySettings = ViewBindings.findChildViewById(rootView, id);
            if (entrySettings == null) {
                break missingId;
            }

            id = R.id.fans_ll;
            LinearLayout fansLl = ViewBindings.findChildViewById(rootView, id);
            if (fansLl == null) {
                break missingId;
            }

            id = R.id.fans_tv;
            TextView fansTv = ViewBindings.findChildViewById(rootView, id);
            if (fansTv == null) {
                break missingId;
            }

            id = R.id.follow_ll;
            LinearLayout followLl = ViewBindings.findChildViewById(rootView, id);
            if (followLl == null) {
                break missingId;
            }

            id = R.id.follow_tv;
            TextView followTv = ViewBindings.findChildViewById(rootView, id);
            if (followTv == null) {
                break missingId;
            }

            id = R.id.head_layout;
            ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.helper_entry_empty;
            // Only the null check applies here, since the local's type accepts any view.
            View helperEntryEmpty = ViewBindings.findChildViewById(rootView, id);
            if (helperEntryEmpty == null) {
                break missingId;
            }

            id = R.id.me_card_1;
            CardView meCard1 = ViewBindings.findChildViewById(rootView, id);
            if (meCard1 == null) {
                break missingId;
            }

            id = R.id.me_card_2;
            CardView meCard2 = ViewBindings.findChildViewById(rootView, id);
            if (meCard2 == null) {
                break missingId;
            }

            id = R.id.me_card_3;
            CardView meCard3 = ViewBindings.findChildViewById(rootView, id);
            if (meCard3 == null) {
                break missingId;
            }

            id = R.id.more_service_rv;
            RecyclerView moreServiceRv = ViewBindings.findChildViewById(rootView, id);
            if (moreServiceRv == null) {
                break missingId;
            }

            id = R.id.more_service_title;
            TextView moreServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (moreServiceTitle == null) {
                break missingId;
            }

            id = R.id.nickname_tv;
            TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTv == null) {
                break missingId;
            }

            id = R.id.qy_arrow_iv;
            ImageView qyArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (qyArrowIv == null) {
                break missingId;
            }

            id = R.id.qy_icon;
            ImageView qyIcon = ViewBindings.findChildViewById(rootView, id);
            if (qyIcon == null) {
                break missingId;
            }

            id = R.id.sex_iv;
            ImageView sexIv = ViewBindings.findChildViewById(rootView, id);
            if (sexIv == null) {
                break missingId;
            }

            id = R.id.support_assistance_title;
            TextView supportAssistanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (supportAssistanceTitle == null) {
                break missingId;
            }

            id = R.id.top_head;
            ImageView topHead = ViewBindings.findChildViewById(rootView, id);
            if (topHead == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_profile;
            // This lookup fails with ClassCastException if tv_profile is a plain TextView, because
            // the local demands AppCompatTextView.
            AppCompatTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            id = R.id.uid_tv;
            TextView uidTv = ViewBindings.findChildViewById(rootView, id);
            if (uidTv == null) {
                break missingId;
            }

            id = R.id.visitor_ll;
            LinearLayout visitorLl = ViewBindings.findChildViewById(rootView, id);
            if (visitorLl == null) {
                break missingId;
            }

            id = R.id.visitor_tv;
            TextView visitorTv = ViewBindings.findChildViewById(rootView, id);
            if (visitorTv == null) {
                break missingId;
            }

            // Reached only after all forty-one lookups succeed. The root's class is not checked
            // until this cast, so a root that is not a ConstraintLayout passes every lookup and
            // fails only here, with ClassCastException.
            return new FragmentMeBinding((ConstraintLayout) rootView, anchorLevelIcon, anchorLevelLl, anchorLevelTv,
                    avatarCl, avatarFrame, avatarIv, bossLevelCl, bossLevelIcon, bossLevelLl, bossLevelTv, clUserInfo,
                    coinInfoTv, copyIv, eivDd, eivQb, eivYhq, entryJbjl, entryLxkf, entrySettings, fansLl, fansTv,
                    followLl, followTv, headLayout, helperEntryEmpty, meCard1, meCard2, meCard3, moreServiceRv,
                    moreServiceTitle, nicknameTv, qyArrowIv, qyIcon, sexIv, supportAssistanceTitle, topHead, topView,
                    tvProfile, uidTv, visitorLl, visitorTv);
        }
        // id still holds the value set just before the failing lookup. getResourceName turns it
        // into the full resource name, so a missing avatar_iv is reported with a name ending in
        // id/avatar_iv.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception leaves bind and both inflate methods, so no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
