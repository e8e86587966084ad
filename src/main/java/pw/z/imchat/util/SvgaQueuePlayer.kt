/*
 * Plays SVGA animations one after another in a single SVGAImageView, taking tasks from a
 * first-in-first-out queue. Each play method wraps its source in a PlayTask and enqueues it. When
 * nothing is playing, playNext takes the head task, marks it current, and either hands an entity
 * straight to postEntity or has the shared parser decode an asset, file or URL first. postEntity
 * starts the animation on the main looper. The finish callback or fail then clears playing and
 * calls playNext again, while stop detaches the view's callback and clears currentTask.
 */
package pw.z.imchat.util

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL
import java.util.ArrayDeque

class SvgaQueuePlayer(
    private val context: Context,
    private val imageView: SVGAImageView,
) {
    /** 播放来源（资源、文件、URL、直接实体） */
    sealed class PlaySource {
        data class AssetSource(val assetName: String) : PlaySource() {
            /**
             * Prints as Asset(assetName=a.svga) rather than the data-class default
             * AssetSource(assetName=a.svga); the other sources shorten their names the same way.
             */
            override fun toString(): String = "Asset(assetName=$assetName)"
        }

        data class FilePathSource(val path: String) : PlaySource() {
            override fun toString(): String = "FilePath(path=$path)"
        }

        data class UrlSource(val url: String) : PlaySource() {
            override fun toString(): String = "Url(url=$url)"
        }

        data class EntitySource(val entity: SVGAVideoEntity) : PlaySource() {
            override fun toString(): String = "Entity(entity=$entity)"
        }
    }

    /**
     * loops is copied to imageView.loops when the animation starts, and onStart and onError are
     * posted to the main looper.
     */
    data class PlayTask(
        val source: PlaySource,
        val loops: Int = 1,
        val onStart: (() -> Unit)? = null,
        val onEnd: (() -> Unit)? = null,
        val onError: ((Throwable) -> Unit)? = null
    ) {
        /**
         * The lambdas appear through their own default toString, not their code.
         */
        override fun toString(): String =
            "Task(source=$source, loops=$loops, onStart=$onStart, onEnd=$onEnd, onError=$onError)"
    }

    /**
     * One parser is shared by every decode and is initialised with the context before any task
     * runs.
     */
    private val parser: SVGAParser = SVGAParser.shareParser()
    private val queue: ArrayDeque<PlayTask> = ArrayDeque()
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * True from the moment playNext takes a task until finish, fail or stop resets it; enqueue
     * starts playback only while it is false.
     */
    private var playing: Boolean = false
    /**
     * The task most recently taken off the queue. Cleared by stop, so a start or failure still
     * pending for that task no longer plays it or advances the queue.
     */
    @Volatile
    private var currentTask: PlayTask? = null

    init {
        parser.init(context)
    }

    /**
     * 停止播放，并可选清空全部队列。
     * @param clear true 时同时清空等待中的队列；false 时保留队列
     */
    fun stop(clear: Boolean = false) {
        // Posting orders this after any start that postEntity has already posted; a start posted
        // later sees currentTask null and skips itself.
        handler.post {
            currentTask = null
            imageView.callback = null
            imageView.stopAnimation()
            playing = false
            // With clear false, the remaining tasks are not started here; they begin when the next
            // enqueue finds playing false and calls playNext.
            if (clear) {
                queue.clear()
            }
        }
    }

    /** 判断当前是否空闲（无播放中且队列为空） */
    fun isIdle(): Boolean = !playing && queue.isEmpty()

    /** 入队：assets 资源 */
    fun playAsset(
        assetName: String,
        loops: Int = 1,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        enqueue(
            PlayTask(
                source = PlaySource.AssetSource(assetName),
                loops = loops,
                onStart = onStart,
                onEnd = onEnd,
                onError = onError
            )
        )
    }

    /** 入队：直接传入已解析的实体 */
    fun playEntity(
        entity: SVGAVideoEntity,
        loops: Int = 1,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        enqueue(
            PlayTask(
                source = PlaySource.EntitySource(entity),
                loops = loops,
                onStart = onStart,
                onEnd = onEnd,
                onError = onError
            )
        )
    }

    /** 入队：本地文件路径 */
    fun playFile(
        path: String,
        loops: Int = 1,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        enqueue(
            PlayTask(
                source = PlaySource.FilePathSource(path),
                loops = loops,
                onStart = onStart,
                onEnd = onEnd,
                onError = onError
            )
        )
    }

    /** 入队：远程 URL */
    fun playUrl(
        url: String,
        loops: Int = 1,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        enqueue(
            PlayTask(
                source = PlaySource.UrlSource(url),
                loops = loops,
                onStart = onStart,
                onEnd = onEnd,
                onError = onError
            )
        )
    }

    /** 清空后续未开始的任务队列（不影响当前正在播放的任务） */
    @Suppress("unused")
    fun clearQueue() {
        // The current animation keeps playing; when it finishes, playNext finds the queue empty
        // and sets playing to false.
        queue.clear()
    }

    private fun enqueue(task: PlayTask) {
        queue.add(task)
        if (!playing) {
            playNext()
        }
    }

    private fun playNext() {
        // An empty queue ends the chain, leaving the player idle until the next enqueue.
        val task = queue.pollFirst() ?: run {
            playing = false
            return
        }
        playing = true
        currentTask = task

        // The sealed class makes this when exhaustive; an entity skips decoding, and the other
        // three sources go through the parser.
        when (val source = task.source) {
            is PlaySource.EntitySource -> {
                postEntity(source.entity, task)
            }

            is PlaySource.AssetSource -> {
                decodeAsset(source.assetName, task)
            }

            is PlaySource.FilePathSource -> {
                decodeFile(source.path, task)
            }

            is PlaySource.UrlSource -> {
                decodeUrl(source.url, task)
            }
        }
    }

    private fun decodeAsset(assetName: String, task: PlayTask) {
        parser.decodeFromAssets(assetName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                postEntity(videoItem, task)
            }

            override fun onError() {
                fail(task, IllegalStateException("parse error"))
            }
        }, NoOpPlayCallback())
    }

    private fun decodeFile(path: String, task: PlayTask) {
        val file = File(path)
        // A missing file fails before any stream is opened, so fail advances straight to the next
        // task.
        if (!file.exists()) {
            fail(task, IllegalArgumentException("file not found"))
            return
        }
        try {
            val input = file.inputStream()
            // The file's URI string is passed as the key argument. Exceptions while opening or
            // decoding synchronously are caught below and routed to fail.
            parser.decodeFromInputStream(
                input,
                Uri.fromFile(file).toString(),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        postEntity(videoItem, task)
                    }

                    override fun onError() {
                        fail(task, IllegalStateException("parse error"))
                    }
                },
                true
            )
        } catch (e: Throwable) {
            fail(task, e)
        }
    }

    private fun decodeUrl(url: String, task: PlayTask) {
        // A malformed URL fails at once, and fail then moves on to the next task in the same call.
        val u = try {
            URL(url)
        } catch (e: Throwable) {
            fail(task, e)
            return
        }
        parser.decodeFromURL(u, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                postEntity(videoItem, task)
            }

            override fun onError() {
                fail(task, IllegalStateException("parse error"))
            }
        }, NoOpUrlPlayCallback())
    }

    private fun postEntity(entity: SVGAVideoEntity, task: PlayTask) {
        handler.post {
            // Uses identity, not equals, because two data-class tasks with the same source and
            // lambdas compare equal; only the exact task still current may start.
            if (currentTask !== task) return@post
            task.onStart?.invoke()
            imageView.setVideoItem(entity)
            imageView.loops = task.loops
            // A fresh callback per task binds the finish event to this task's onEnd.
            imageView.callback = PlaybackFinishCallback(task, this)
            imageView.startAnimation()
        }
    }

    private fun fail(task: PlayTask, error: Throwable) {
        // onError is posted before playNext runs, so on the main looper it runs ahead of any start
        // the next task posts.
        handler.post {
            task.onError?.invoke(error)
        }
        // A task that stop has already cleared still reports its error but does not advance the
        // queue.
        if (currentTask !== task) return
        playing = false
        playNext()
    }

    /** 当前任务播放结束后触发 onEnd 并继续播放队列中的下一个任务 */
    private class PlaybackFinishCallback(
        private val task: PlayTask,
        private val player: SvgaQueuePlayer
    ) : SVGACallback {
        override fun onPause() {
        }

        /**
         * onEnd runs before the next task is taken, so a caller sees this task end before the next
         * one starts.
         */
        override fun onFinished() {
            task.onEnd?.invoke()
            // Detaching this callback keeps it from firing again for the entity the next task
            // replaces.
            player.imageView.callback = null
            player.playing = false
            player.playNext()
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }
    }
}
