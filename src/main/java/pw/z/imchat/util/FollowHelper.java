/*
 * Drives a follow button backed by the Tencent IM friendship manager. follow and unfollow send a
 * one-user request; on success they call refreshFollowState to read the relation back and redraw
 * the given TextView, then post a follow-change event on the EventBus from the UI thread 300 ms
 * later. refreshFollowState stores the returned follow type in followState, which isFollowing
 * reads, so isFollowing reflects the last successful check. Labels and backgrounds come from the
 * public fields or setters and are read when the check's callback runs, with string resources as
 * the label fallback.
 */
package pw.z.imchat.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.imsdk.v2.V2TIMFollowOperationResult;
import com.tencent.imsdk.v2.V2TIMFollowTypeCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Arrays;
import java.util.List;

import pw.z.baselibrary.bean.BusEvent;
import pw.z.baselibrary.bean.BusEventType;
import pw.imchat.Resources2;

import org.greenrobot.eventbus.EventBus;

public class FollowHelper {
    /**
     * A null background leaves whatever background the TextView already has, since nothing here
     * resets it.
     */
    public Drawable followedBackground, eachOtherBackground, flowBackground;

    /**
     * Null or empty text falls back to a string resource when the label is drawn.
     */
    public String followedText, eachOtherText, flowText;

    /**
     * Follow type from the last matching successful check. It stays 0 until one arrives and is not
     * changed by failed checks.
     */
    public int followState = 0;

    /**
     * Reads the relation back with a fresh check instead of using the per-user results passed to
     * onSuccess. The event is posted whether or not that check succeeds. A failed request leaves
     * followState and the label as they were.
     */
    public void follow(TextView textView, String userId) {
        List<String> userIdList = Arrays.asList(userId);
        V2TIMManager.getFriendshipManager().followUser(userIdList, new V2TIMValueCallback<List<V2TIMFollowOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFollowOperationResult> v2TIMFollowOperationResults) {
                refreshFollowState(textView, userId);
                // Only the event is delayed and posted on the UI thread; the refresh above starts
                // immediately.
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    EventBus.getDefault().post(new BusEvent(BusEventType.EVENT_FOLLOW_CHANGE, userId));
                }, 300);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Mirrors follow using unfollowUser, with the same recheck and delayed event.
     */
    public void unfollow(TextView textView, String userId) {
        List<String> userIdList = Arrays.asList(userId);
        V2TIMManager.getFriendshipManager().unfollowUser(userIdList, new V2TIMValueCallback<List<V2TIMFollowOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFollowOperationResult> v2TIMFollowOperationResults) {
                refreshFollowState(textView, userId);
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    EventBus.getDefault().post(new BusEvent(BusEventType.EVENT_FOLLOW_CHANGE, userId));
                }, 300);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    public Drawable getFollowedBackground() {
        return followedBackground;
    }

    public Drawable getEachOtherBackground() {
        return eachOtherBackground;
    }

    public String getEachOtherText() {
        return eachOtherText;
    }

    public String getFollowedText() {
        return followedText;
    }

    public Drawable getFlowBackground() {
        return flowBackground;
    }

    public String getFlowText() {
        return flowText;
    }

    /**
     * Types 1 and 3 count as following. For example, 3 gives true, while 2 and the initial 0 give
     * false.
     */
    public boolean isFollowing() {
        return followState == 1 || followState == 3;
    }

    /**
     * Asynchronous: it returns once the request is issued, and the label changes later in the
     * callback. The outer catch covers only exceptions thrown while issuing the request; each
     * callback has its own catch.
     */
    public void refreshFollowState(TextView textView, String userId) {
        try {
            List<String> userIdList = Arrays.asList(userId);
            V2TIMManager.getFriendshipManager().checkFollowType(userIdList, new V2TIMValueCallback<List<V2TIMFollowTypeCheckResult>>() {
                @Override
                public void onSuccess(List<V2TIMFollowTypeCheckResult> v2TIMFollowTypeCheckResults) {
                    try {
                        for (V2TIMFollowTypeCheckResult result : v2TIMFollowTypeCheckResults) {
                            // Entries with a non-zero result code, or for another user, are
                            // skipped and leave followState and the view untouched.
                            if (result.getResultCode() == 0) {
                                if (result.getUserID().equals(userId)) {
                                    // followState is written before the label, so it updates even
                                    // if drawing the label then throws.
                                    followState = result.getFollowType();
                                    if (followState == 1) {
                                        textView.setText(TextUtils.isEmpty(getFollowedText()) ? StringUtils.getString(Resources2.String.dt_follow_state_followed) : getFollowedText());
                                        if (getFollowedBackground() != null) {
                                            textView.setBackground(getFollowedBackground());
                                        }
                                    } else if (followState == 3) {
                                        textView.setText(TextUtils.isEmpty(getEachOtherText()) ? StringUtils.getString(Resources2.String.dt_follow_state_each_other) : getEachOtherText());
                                        if (getEachOtherBackground() != null) {
                                            textView.setBackground(getEachOtherBackground());
                                        }
                                    } else if (followState == 2) {
                                        textView.setText(TextUtils.isEmpty(getFlowText()) ? StringUtils.getString(Resources2.String.flow_it) : getFlowText());
                                        if (getFlowBackground() != null) {
                                            textView.setBackground(getFlowBackground());
                                        }
                                    } else {
                                        textView.setText(TextUtils.isEmpty(getFlowText()) ? StringUtils.getString(Resources2.String.flow_it) : getFlowText());
                                        if (getFlowBackground() != null) {
                                            textView.setBackground(getFlowBackground());
                                        }
                                    }

                                    // The view is shown only after a matching entry has been
                                    // applied.
                                    textView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    try {
                        // INVISIBLE hides the label but keeps its space in the layout.
                        textView.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The setters take effect on the next refresh; the current label is not redrawn.
     */
    public void setFollowedBackground(Drawable followedBackground) {
        this.followedBackground = followedBackground;
    }

    public void setEachOtherBackground(Drawable eachOtherBackground) {
        this.eachOtherBackground = eachOtherBackground;
    }

    public void setEachOtherText(String eachOtherText) {
        this.eachOtherText = eachOtherText;
    }

    public void setFollowedText(String followedText) {
        this.followedText = followedText;
    }

    public void setFlowBackground(Drawable flowBackground) {
        this.flowBackground = flowBackground;
    }

    public void setFlowText(String flowText) {
        this.flowText = flowText;
    }
}
