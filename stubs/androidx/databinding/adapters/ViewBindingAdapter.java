// Stand-in for the unserved AndroidX data-binding adapters, written for this project: the View
// setter the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        // Unlike AndroidX, has no setBackgroundDrawable fallback below API 16.
        view.setBackground(drawable);
    }
}
