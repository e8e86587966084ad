/*
 * Places dialogs at the bottom of the screen by returning bottom gravity and the bottom animation
 * style from its two overrides.
 */
package pw.z.baselibrary.ui;

import android.view.Gravity;

import androidx.viewbinding.ViewBinding;

import app.config.ResourceIds;

public abstract class BaseBottomDialogFragment<VB extends ViewBinding> extends BaseDialogFragment<VB> {
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWindowAnimation() {
        return ResourceIds.Style.DialogFragmentAnimationBottom;
    }
}
