/*
 * Turns a View click into one call on a shared ClickCallback, passing the id given at construction
 * and the clicked view, so one callback can serve many views and tell them apart by id.
 */
package callback;

/**
 * The click listener a data-binding layout sets on a view whose onClick is bound to an
 * expression: it hands each click to the binding with the id of the view's source.
 */
public final class ClickListenerWrapper implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickListenerWrapper(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
