// Stand-in for the unavailable chat UI kit, written for this project: an image view used for group avatars.
package com.tencent.qcloud.tuikit.timcommon.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShadeImageView extends ImageView {
    public ShadeImageView(Context context) { super(context); }
    public ShadeImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
