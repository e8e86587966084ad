/*
 * Fills the user search-result row from a SearchResponse: nickname, user number and an age badge
 * whose colour, background and start icon depend on sex. Changes are tracked in mDirtyFlags under
 * the instance lock: setItem sets bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings takes and clears those flags, derives every display value from one read of
 * mItem, and writes all views when either bit was set. The constructor maps the layout into a
 * six-slot array and calls invalidateAll, so the first pass runs even with no item.
 */
package pw.z.evnoren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pw.z.evnoren.R;
import pw.imchat.Resources2;

public class ItemSearchResultUserBindingImpl extends ItemSearchResultUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, keyed to their slot in the bindings array;
     * iv_avatar and recommend_score_icon fill slots 4 and 5, which the constructor reads back.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pw.z.evnoren.R.id.iv_avatar, 4);
        sViewsWithIds.put(pw.z.evnoren.R.id.recommend_score_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchResultUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots; slot 0 is the root ConstraintLayout and slots 1
        // to 3 hold the bound text views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: slot 4 is ivAvatar, 1 nickTv, 3
        // peopleServedNumTv, 5 recommendScoreIcon and 2 tvAge; the leading 0 is the observable
        // field count, matching onFieldChange ignoring every field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (pw.z.evnoren.view.MultiHighlightTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags of the views located by mapBindings are cleared once the array is filled.
        this.mboundView0.setTag(null);
        this.nickTv.setTag(null);
        this.peopleServedNumTv.setTag(null);
        this.tvAge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the all-ones starting value drops to the single
                // invalidate bit, which is enough for every 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains set; executeBindings clears the field before it writes
            // the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the same id setItem passes to notifyPropertyChanged; any other id leaves state
        // unchanged and returns false, and a value that is not a SearchResponse fails the cast.
        if (14 == variableId) {
            setItem((pw.z.evnoren.bean.response.SearchResponse) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable pw.z.evnoren.bean.response.SearchResponse Item) {
        // The item is stored outside the lock; the lock guards only mDirtyFlags.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear id 14, the id setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing is marked dirty
        // from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem arriving during this pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserNo = null;
        java.lang.String itemNickName = null;
        java.lang.String itemSex = null;
        // mItem is read once, so all values below come from the same item.
        pw.z.evnoren.bean.response.SearchResponse item = mItem;
        boolean itemSexEqualsW = false;
        android.graphics.drawable.Drawable tvAgeAndroidDrawableSex = null;
        boolean itemNickNameJavaLangObjectNull = false;
        int tvAgeAndroidColorAge = 0;
        java.lang.Integer itemAge = null;
        int tvAgeVISIBLEJavaLangObjectNullVISIBLEGONE = 0;
        boolean itemSexJavaLangObjectNull = false;
        android.graphics.drawable.Drawable tvAgeDrawableStart = null;
        java.lang.String itemNickNameEmptyString = null;
        android.graphics.drawable.Drawable tvAgeAndroidDrawableBean = null;
        boolean itemAgeJavaLangObjectNull = false;
        java.lang.String itemAgeEmptyString = null;

        // Either setItem (0x1) or invalidateAll (0x2) triggers the full recompute; there is no
        // per-property partial update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four values stay null, which leads to an empty nickname, a
                // hidden age badge and no start icon.
                if (item != null) {
                    // read item.userNo
                    itemUserNo = item.getUserNo();
                    // read item.sex
                    itemSex = item.getSex();
                    // read item.nickName
                    itemNickName = item.getNickName();
                    // read item.age
                    itemAge = item.getAge();
                }


                // read ("") + (item.userNo)
                itemUserNo = ("") + (itemUserNo);


                // read (item.sex) == (null)
                itemSexJavaLangObjectNull = (itemSex) == (null);
                // read (item.nickName) == (null)
                itemNickNameJavaLangObjectNull = (itemNickName) == (null);
                // read ("") + (item.age)
                itemAgeEmptyString = ("") + (itemAge);


                // read (item.age) == (null)
                itemAgeJavaLangObjectNull = (itemAge) == (null);
            // Bits 0x4/0x8 record sex present or absent, 0x10/0x20 age, 0x40/0x80 nickname; they
            // live only in the local copy, and of them only 0x4 is tested again, guarding the sex
            // icon lookup.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSexJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNickNameJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemAgeJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ((item.sex) != (null)) ? (item.sex.equals("w")) : (false)
                itemSexEqualsW = ((itemSex) != (null)) ? (itemSex.equals("w")) : (false);
            // A null sex counts as not "w", so it gets the ic_age_m_bg background and the
            // color_5389FF text colour.
            if((dirtyFlags & 0x4L) != 0) {
                if(itemSexEqualsW) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // These branch bits, like 0x100/0x200 above, are recorded in the local copy but not
            // tested later.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSexEqualsW) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }


                // read (item.sex.equals("w")) ? (@drawable/ic_age_wm_bg) : (@drawable/ic_age_m_bg)
                tvAgeAndroidDrawableBean = itemSexEqualsW ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAge.getContext(), R.drawable.ic_age_wm_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAge.getContext(), R.drawable.ic_age_m_bg);
                // read (item.sex.equals("w")) ? (@color/color_FF53AA) : (@color/color_5389FF)
                tvAgeAndroidColorAge = itemSexEqualsW ? getColorFromResource(tvAge, R.color.color_FF53AA) : getColorFromResource(tvAge, R.color.color_5389FF);
                // read (item.age) == (null) ? (View.GONE) : (View.VISIBLE)
                tvAgeVISIBLEJavaLangObjectNullVISIBLEGONE = itemAgeJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A null nickname becomes an empty string, so setText receives "" instead of null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (item.nickName) == (null) ? ("") : (item.nickName)
                itemNickNameEmptyString = itemNickNameJavaLangObjectNull ? "" : itemNickName;
        }
        // The sex icon is resolved only when sex is non-null (bit 0x4); for example "w" loads
        // ic_profile_sex_wm and any other non-null value loads ic_profile_sex_man.
        if ((dirtyFlags & 0x4L) != 0) {
                // read (item.sex.equals("w")) ? (ic_profile_sex_wm) : (ic_profile_sex_man)
                tvAgeAndroidDrawableSex = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvAge.getContext(), itemSexEqualsW ? Resources2.Drawable2.ic_profile_sex_wm : Resources2.Drawable2.ic_profile_sex_man);
        }
        // When sex is null the start drawable is null, which clears any icon left from an earlier
        // item.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (item.sex) == (null) ? (null) : (sex icon)
                tvAgeDrawableStart = itemSexJavaLangObjectNull ? null : tvAgeAndroidDrawableSex;
        }
        // All views are written together. When age is null the text is still set from the
        // concatenation, but the badge is made GONE; with age 23 the badge shows "23" and is
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickTv, itemNickNameEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleServedNumTv, itemUserNo);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAge, tvAgeAndroidDrawableBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvAge, tvAgeDrawableStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, itemAgeEmptyString);
            this.tvAge.setTextColor(tvAgeAndroidColorAge);
            this.tvAge.setVisibility(tvAgeVISIBLEJavaLangObjectNullVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
