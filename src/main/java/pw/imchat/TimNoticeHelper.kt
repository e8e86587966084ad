/*
 * Decides whether an incoming instant message should trigger a short notification sound and
 * vibration, and plays them. Callers report the open conversation through intoChat/outChat and an
 * open room through intoRoom/outRoom. handleMessage reads that shared state and skips messages the
 * user sent, messages that arrive while the app is in the background, and messages belonging to
 * the open conversation. init must run before handleMessage so the switches are read from MMKV and
 * the SoundPool starts loading. After releaseSoundPool, sound stays off until init runs again.
 */
package pw.imchat

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.SoundPool
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.mmkv.MMKV
import pw.crash.baselibrary.util.isDebugMode
import pw.z.imchat.feature.baseroom.BaseRoomActivity
import pw.z.imchat.util.filterMessage

object TimNoticeHelper {
    private const val TAG = "TimNoticeHelper"
    private const val SOUND_SWITCH_KEY = "tim_sound_switch"
    private const val VIBRATION_SWITCH_KEY = "tim_vibration_switch"

    /**
     * Compared with the message's groupID when chatIsGroup is true, otherwise with its sender; a
     * match suppresses the alert.
     */
    private var chatId: String? = null
    private var chatIsGroup: Boolean = false
    /**
     * Set by intoRoom/outRoom; while true, messages that pass filterMessage produce neither sound
     * nor vibration.
     */
    private var inRoom: Boolean = false

    private var soundPool: SoundPool? = null
    private var soundId: Int = 0
    /**
     * Loading is asynchronous, so a message that arrives right after init can be silent until the
     * load-complete listener sets this.
     */
    private var soundLoaded: Boolean = false

    /**
     * In-memory copies of the persisted switches, which default to true when nothing is stored;
     * the setters keep these copies and MMKV in step.
     */
    private var soundSwitch: Boolean = true
    private var vibrationSwitch: Boolean = true

    fun init() {
        if (isDebugMode()) LogUtils.dTag(TAG, "init()")
        soundSwitch = MMKV.defaultMMKV().getBoolean(SOUND_SWITCH_KEY, true)
        vibrationSwitch = MMKV.defaultMMKV().getBoolean(VIBRATION_SWITCH_KEY, true)
        
        // 初始化SoundPool
        initSoundPool()
    }

    // 初始化SoundPool
    private fun initSoundPool() {
        try {
            // Android API 21+ 使用 AudioAttributes
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            // One stream means at most one notice sound plays at a time.
            soundPool = SoundPool.Builder()
                .setMaxStreams(1)  // 最多同时播放1个声音，可以根据需要调整
                .setAudioAttributes(audioAttributes)
                .build()

            // 监听加载完成事件
            soundPool?.setOnLoadCompleteListener { pool, sampleId, status ->
                if (status == 0) {
                    // Only status 0 marks the sample playable; on any other status the sound stays
                    // disabled.
                    soundLoaded = true
                } else {
                    if (isDebugMode()) LogUtils.dTag(TAG, "SoundPool load failed with status: $status")
                }
            }

            // 加载声音文件
            soundId = soundPool?.load(Utils.getApp(), Resources2.Raw.im_notice_sound, 1) ?: 0
        } catch (e: Exception) {
            // Failures are only logged, leaving soundLoaded false, so sound is skipped without an
            // error.
            if (isDebugMode()) LogUtils.dTag(TAG, "Error initializing SoundPool: ${e.message}")
        }
    }

    @SuppressLint("MissingPermission")
    fun handleMessage(msg: V2TIMMessage) {
        // runCatching is inline, so the returns below leave handleMessage itself; any exception
        // thrown inside costs only this alert.
        runCatching {
            // 是自己发的消息
            if (msg.isSelf) {
                if (isDebugMode()) LogUtils.dTag(TAG, "handleMessage() isSelf return")
                return
            }
            // 应用在前台
            if (!AppUtils.isAppForeground()) {
                if (isDebugMode()) LogUtils.dTag(TAG, "handleMessage() background return")
                return
            }

            // 如果处于某个群/聊天/房间的聊天界面
            if (isDebugMode()) LogUtils.dTag(TAG, "handleMessage() sender = ${msg.sender} groupID = ${msg.groupID} \n chatUid = ${chatId} chatGroup = $chatIsGroup")
            // Example: after intoChat("g1", true), a group message with groupID "g1" is dropped,
            // but a one-to-one message whose sender is "g1" still alerts.
            if (chatIsGroup) {
                if (msg.groupID == chatId) {
                    if (isDebugMode()) LogUtils.dTag(TAG, "handleMessage() 处于与此群私聊return")
                    return
                }
            } else {
                if (msg.sender == chatId) {
                    if (isDebugMode()) LogUtils.dTag(TAG, "handleMessage() 处于与此人私聊return")
                    return
                }
            }
            
            // Only messages accepted by filterMessage alert.
            if (filterMessage(msg)) {
                if (!inRoom) {
                    // 播放声音
                    if (soundSwitch && ActivityUtils.getTopActivity() !is BaseRoomActivity<*>) {
                        playNotificationSound()
                    }
                    // 振动反馈
                    if (vibrationSwitch) {
                        // 100 ms pulse.
                        VibrateUtils.vibrate(100L)
                    }
                } else if (isDebugMode()) {
                    LogUtils.dTag(TAG, "handleMessage() inRoom return")
                }
            }
        }
    }

    fun intoChat(id: String?, isGroup: Boolean) {
        if (isDebugMode()) LogUtils.dTag(TAG, "intoChat() chatID = $id isGroup = $isGroup")
        chatId = id
        chatIsGroup = isGroup
    }

    fun outChat() {
        if (isDebugMode()) LogUtils.dTag(TAG, "outChat()")
        // Cleared to an empty string rather than null.
        chatId = ""
        chatIsGroup = false
    }

    fun intoRoom() {
        if (isDebugMode()) LogUtils.dTag(TAG, "intoRoom()")
        inRoom = true
    }

    fun outRoom() {
        if (isDebugMode()) LogUtils.dTag(TAG, "outRoom()")
        inRoom = false
    }

    fun getSoundSwitch(): Boolean {
        return soundSwitch
    }

    fun setSoundSwitch(switch: Boolean) {
        soundSwitch = switch
        MMKV.defaultMMKV().putBoolean(SOUND_SWITCH_KEY, switch)
    }

    // 使用SoundPool播放声音
    private fun playNotificationSound() {
        if (isDebugMode()) LogUtils.dTag(TAG, "playNotificationSound() soundSwitch = ${getSoundSwitch()} isSoundLoaded=$soundLoaded")
        // Re-checks the switch as well as the load state before playing.
        if (!soundSwitch || !soundLoaded) return
        
        try {
            soundPool?.let { 
                // Full volume on both channels, priority 1, loop 0 (play once), normal playback
                // rate.
                it.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        } catch (e: Exception) {
            if (isDebugMode()) LogUtils.dTag(TAG, "Error playing sound: ${e.message}")
        }
    }

    fun getVibrationSwitch(): Boolean {
        return vibrationSwitch
    }

    fun setVibrationSwitch(switch: Boolean) {
        vibrationSwitch = switch
        MMKV.defaultMMKV().putBoolean(VIBRATION_SWITCH_KEY, switch)
    }

    // 释放资源
    fun releaseSoundPool() {
        if (isDebugMode()) LogUtils.dTag(TAG, "releaseSoundPool()")
        soundPool?.release()
        soundPool = null
        // Resetting this makes playNotificationSound return early until init reloads the sound.
        soundLoaded = false
    }
}
