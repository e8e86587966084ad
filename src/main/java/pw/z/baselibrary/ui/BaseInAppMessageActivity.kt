/*
 * Overlays a gift notification layout on the activity's content root the first time onStart runs.
 * showInAppGiftAnim then plays a 3-second slide-and-fade keyframe animation for each message.
 * InAppGiftMessageQueueManager is told a message is finished either at once, when its sender
 * equals the queue's source, or when the animation ends through GiftAnimEndListener.
 * showInAppGiftAnim must not be called before onStart, because sendGiftBinding is lateinit.
 */
package pw.z.baselibrary.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ConvertUtils
import pw.crash.baselibrary.util.ImageLoader
import pw.crash.baselibrary.util.InAppGiftMessageQueueManager
import pw.crash.baselibrary.util.openChatWindow
import pw.z.baselibrary.bean.InAppMessageGiftBean
import pw.z.baselibrary.databinding.LayoutSendGiftBaseContentViewBinding

//在这里做全局的 礼物发送 通用处理
open class BaseInAppMessageActivity : AppCompatActivity() {
  lateinit var sendGiftBinding : LayoutSendGiftBaseContentViewBinding
  private val offsetDp16: Int by lazy { ConvertUtils.dp2px(16f) }
  private var animator: ObjectAnimator? = null
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }
  
  override fun onStart() {
    super.onStart()
    val rootCtView = findViewById<ViewGroup>(android.R.id.content)
    // The isInitialized check stops a restart from stacking a second overlay on the content root.
    if(!this::sendGiftBinding.isInitialized) {
      sendGiftBinding = LayoutSendGiftBaseContentViewBinding.inflate(layoutInflater)
      rootCtView.addView(sendGiftBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
  }
  
  
  /**
   * 设置发件方 假发礼物消息，在发件方不展示
   **/
  fun showInAppGiftAnim(message: InAppMessageGiftBean) {
    // Runs the body on the UI thread after work already queued on the overlay view.
    sendGiftBinding.root.post {
      // A message whose sender matches a non-empty source is not shown. It is reported complete
      // straight away so the queue moves on.
      if (InAppGiftMessageQueueManager.source.isNotEmpty() && TextUtils.equals(InAppGiftMessageQueueManager.source, message.senderUid)) {
        InAppGiftMessageQueueManager.onMessageDisplayComplete()
        return@post
      }
      // Cancelling a running animation also fires onAnimationEnd, so the earlier message is hidden
      // and reported complete before the new one is shown.
      animator?.cancel()
      val rootCtView = sendGiftBinding.root
      val ctView = sendGiftBinding.giftAnimFl
      ImageLoader.showUrlCircle(this@BaseInAppMessageActivity, message.senderAvatar, sendGiftBinding.senderAvatarIv)
      sendGiftBinding.sendGiftUserNickTv.text = message.senderNick
      sendGiftBinding.giftNumberTv.text = "${message.giftName}*${message.giftNumber}"
      sendGiftBinding.giftAnimFl.setOnClickListener { openChatWindow(this@BaseInAppMessageActivity, message.senderUid) }
      ctView.visibility = View.VISIBLE
      val centerX = rootCtView.width / 2f
      val outRightTranslationX = -ConvertUtils.dp2px(16f)
      val outLeftTranslationX = -(ctView.width / 2).toFloat()
      val startTranslationX = ctView.left.toFloat()
      val middleTranslationX = 0f
      // Targets are offsets from the view's left edge, because translationX shifts the view from
      // its laid-out position. For example, with left 40 and a root width of 1080, a is 540 - 40 =
      // 500, which puts the view's left edge at the root's center.
      val a = centerX - startTranslationX
      val b = outRightTranslationX - startTranslationX
      val c = middleTranslationX - startTranslationX
      val d = outLeftTranslationX - startTranslationX
      
      ctView.apply {
        translationX = a
        alpha = 0f
      }
      
      // Over 3000 ms the view fades in while moving from the center to x = -ConvertUtils.dp2px(16f) by 100 ms.
      // It settles at x 0 by 180 ms, holds until 2900 ms, then slides to minus half its width
      // while fading out.
      animator = ObjectAnimator.ofPropertyValuesHolder(
        ctView,
        PropertyValuesHolder.ofKeyframe(
          "translationX",
          Keyframe.ofFloat(0f, a),
          Keyframe.ofFloat(100 / 3000f, b),
          Keyframe.ofFloat(180 / 3000f, c),
          Keyframe.ofFloat(2900 / 3000f, c),
          Keyframe.ofFloat(1f, d)
        ),
        PropertyValuesHolder.ofKeyframe(
          "alpha",
          Keyframe.ofFloat(0f, 0f),
          Keyframe.ofFloat(100 / 3000f, 1f),
          Keyframe.ofFloat(2900 / 3000f, 1f),
          Keyframe.ofFloat(1f, 0f)
        )
      ).apply {
        // The keyframe fractions are written as milliseconds over 3000, so this duration and those
        // fractions must change together.
        duration = 3000L
        interpolator = AccelerateDecelerateInterpolator()
        addListener(animatorListener)
        start()
      }
    }
  }
  
  /**
   * A single listener instance is attached to each newly created animator.
   */
  private val animatorListener by lazy { GiftAnimEndListener(this@BaseInAppMessageActivity) }
  class GiftAnimEndListener(val activity : BaseInAppMessageActivity): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      activity.sendGiftBinding.giftAnimFl.visibility = View.GONE
      InAppGiftMessageQueueManager.onMessageDisplayComplete()
    }
  }
}
