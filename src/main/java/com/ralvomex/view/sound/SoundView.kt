/*
 * A FrameLayout that plays one local sound file through an ExoPlayer, with a play/pause button, a
 * seek bar and speed buttons. setSound resets the view, fetches the file through som()
 * asynchronously, and only then shows the view and allows playback, optionally after a short
 * delay. The player is created lazily on the first play. Its state callbacks drive the State
 * field, the button icon and a 30 ms timer that copies the playback position into the seek bar.
 * Speed changes move an index into speedList and are pushed to the player whenever one exists, and
 * detaching from the window releases the player.
 */
package com.ralvomex.view.sound

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.ralvomex.R
import com.ralvomex.databinding.RelativeLayoutSoundBinding
import com.ralvomex.models.sound.Sound
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.Mx
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlin.math.max
import kotlin.math.min

class SoundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), Mx {
    /**
     * Playing and Pause are entered only through onStart and onPause, which run from the player's
     * state callbacks; playButtonTap chooses its action from this value.
     */
    enum class State {
        None, Playing, Pause
    }

    private var listener: SoundViewListener? = null

    private lateinit var binding: RelativeLayoutSoundBinding
    private var mediaPlayer: SimpleExoPlayer? = null
    private var soundFile: File? = null

    private var playerTimer: Timer? = null

    private var speedList = arrayOf(0.5f, 0.75f, 1f, 1.25f)
    /**
     * Index 2 selects 1f in the default list, so playback starts at normal speed.
     */
    private var speedIndex = 2
    private var speedEnabled = true

    private var bag = DisposeBag()
    /**
     * Kept apart from the bag so reset can dispose the pending file request at once, and a file
     * that arrives late for an earlier sound never reaches onGetFile.
     */
    private var fileDisposable: Disposable? = null
    private var state = State.None

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.relative_layout_sound, this, true)
        binding.playButton.setOnClickListener { playButtonTap() }
        // Touching the bar pauses playback and releasing it seeks there; progress is in
        // milliseconds because onStart sets the bar's max to the duration.
        binding.seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(bar: SeekBar) {
                pause()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                mediaPlayer?.seekTo(binding.seek.progress.toLong())
            }

            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {}
        })

        binding.speedUp.setOnClickListener { speedUp() }
        binding.speedDown.setOnClickListener { speedDown() }

        // The view starts hidden here because soundFile is still null.
        updateButton()
        updateSpeedLabel()
    }

    private fun getPlaybackParams(): PlaybackParameters {
        // getOrNull covers an index that setSpeedList left outside the list by falling back to
        // normal speed.
        val speed = speedList.getOrNull(speedIndex) ?: 1f
        return PlaybackParameters(speed)
    }

    /**
     * Reached on playback end or player error; it rewinds only the bar, because play() re-prepares
     * the file from its start anyway.
     */
    private fun onDone() {
        state = State.None
        updateButton()
        stopTimer()
        binding.seek.progress = 0
        listener?.onSoundDone()
    }

    private fun onGetFile(soundFile: File, autoPlay: Boolean) {
        this.soundFile = soundFile
        updateButton()
        if (autoPlay) {
            postPlay()
        }
    }

    private fun onPause() {
        state = State.Pause
        updateButton()
        stopTimer()
    }

    /**
     * The bar's max uses the same millisecond scale as the timer's position reads and the seekTo
     * in onStopTrackingTouch.
     */
    private fun onStart() {
        mediaPlayer?.let {
            val duration = it.getDuration()
            binding.seek.max = duration.toInt()
        }

        state = State.Playing
        updateButton()
        setTimer()
        listener?.onSoundStart()
    }

    /**
     * None starts the file again through play, while Pause resumes the already prepared player.
     */
    private fun playButtonTap() {
        when (state) {
            State.None -> {
                play()
            }
            State.Playing -> {
                pause()
            }
            State.Pause -> {
                resume()
            }
        }
    }

    /**
     * Replacing the bag drops the subscriptions from earlier setSound calls. stop(true) also
     * clears the player's media, and the listener is not told.
     */
    private fun reset() {
        fileDisposable?.dispose()
        fileDisposable = null
        bag = DisposeBag()
        stopTimer()
        mediaPlayer?.stop(true)
        binding.seek.progress = 0
        state = State.None
        soundFile = null
        updateButton()
    }

    /**
     * The Timer thread fires every 30 ms after a 30 ms delay. It hops to the view's handler before
     * reading the player, then posts onto the seek bar so the progress is written only while still
     * Playing. A null handler means the view is no longer attached, so the task cancels its own
     * timer.
     */
    private fun setTimer() {
        stopTimer()
        playerTimer = Timer()
        playerTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val handler = handler
                if (handler == null) {
                    stopTimer()
                    return
                }

                handler.post(object : Runnable {
                    override fun run() {
                        val mp = mediaPlayer ?: return
                        val current = mp.getCurrentPosition()

                        binding.seek.post {
                            if (state == State.Playing) {
                                binding.seek.progress = current.toInt()
                            }
                        }
                    }
                })
            }
        }, 30, 30)
    }

    /**
     * Clamped at 0, so pressing it at the slowest speed leaves the index unchanged.
     */
    private fun speedDown() {
        speedIndex = max(speedIndex - 1, 0)
        updateSpeedLabel()
        mediaPlayer?.setPlaybackParameters(getPlaybackParams())
    }

    private fun speedUp() {
        // With the default four speeds, index 3 (1.25f) is the upper bound.
        speedIndex = min(speedIndex + 1, speedList.size - 1)
        updateSpeedLabel()
        mediaPlayer?.setPlaybackParameters(getPlaybackParams())
    }

    /**
     * The player and its listener are set up once and then reused. stop(true) discards the
     * previous media, so each play starts the file from the beginning. Setting playWhenReady
     * before prepare makes the READY report trigger onStart.
     */
    private fun startReading(file: File) {
        if (mediaPlayer == null) {
            mediaPlayer = ExoPlayerFactory.newSimpleInstance(context)

            mediaPlayer?.addListener(object : Player.EventListener {
                override fun onLoadingChanged(isLoading: Boolean) {
                    updateTimeLabel()

                    // While not playing, move the player to the seek bar's position
                    if (state == State.Playing) {
                    } else {
                        mediaPlayer?.let {
                            val progress = binding.seek.progress.toLong()
                            if (it.getCurrentPosition() != progress) {
                                it.seekTo(progress)
                            }
                        }
                    }
                }

                // Any playback error ends the session like a normal finish.
                override fun onPlayerError(error: ExoPlaybackException) {
                    onDone()

                }

                // A READY report with playWhenReady and a state other than Playing calls onStart;
                // any other READY report while Playing calls onPause. That is how pause(), which
                // only clears playWhenReady, reaches the State field.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            if (playWhenReady && state != State.Playing) {
                                onStart()
                            } else if (state == State.Playing) {
                                onPause()
                            }
                        }
                        Player.STATE_ENDED -> {
                            onDone()
                        }
                    }
                }
            })
        }
        mediaPlayer?.stop(true)
        mediaPlayer?.setPlaybackParameters(getPlaybackParams())

        val factory = FileDataSourceFactory()
        val mediaSource = ProgressiveMediaSource.Factory(factory)
        mediaPlayer?.setPlayWhenReady(true)
        mediaPlayer?.prepare(mediaSource.createMediaSource(Uri.fromFile(file)))
    }

    /**
     * Called from the main thread and from the timer's own thread when the handler is gone. cancel
     * stops future runs, and the field is nulled so setTimer can build a fresh Timer.
     */
    internal fun stopTimer() {
        if (playerTimer != null) {
            playerTimer?.cancel()
            playerTimer?.purge()
            playerTimer = null
        }
    }

    /**
     * The whole view stays hidden until a file is loaded, and None and Pause share the play icon.
     */
    private fun updateButton() {
        if (soundFile == null) {
            visibility = View.GONE
            binding.playButton.isEnabled = false
        } else {
            binding.playButton.isEnabled = true
            visibility = View.VISIBLE
        }

        when (state) {
            State.None -> {
                binding.playButton.setImageResource(R.drawable.ic_play_circle_outline_white_48dp)
            }
            State.Playing -> {
                binding.playButton.setImageResource(R.drawable.ic_pause_circle_outline_white_48dp)
            }
            State.Pause -> {
                binding.playButton.setImageResource(R.drawable.ic_play_circle_outline_white_48dp)
            }
        }
    }

    private fun updateSpeedLabel() {
        // The fallback of 1.0 shows normal speed when the index is out of range.
        binding.speedRate.text = context.getString(R.string.speed_rate, speedList.getOrNull(speedIndex) ?: 1.0)

        val visibility = if (speedEnabled) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding.speedUp.visibility = visibility
        binding.speedDown.visibility = visibility

        // A button at the end of the list is disabled and greyed; for example, index 3 of four
        // speeds disables speedUp.
        if (speedIndex < (speedList.size - 1)) {
            binding.speedUp.isEnabled = true
            binding.speedUp.clearColorFilter()
        } else {
            binding.speedUp.isEnabled = false
            binding.speedUp.setColorFilter(Color.LTGRAY)
        }
        if (speedIndex > 0) {
            binding.speedDown.isEnabled = true
            binding.speedDown.clearColorFilter()
        } else {
            binding.speedDown.isEnabled = false
            binding.speedDown.setColorFilter(Color.LTGRAY)
        }
    }

    private fun updateTimeLabel() {
        val player = mediaPlayer
        if (player == null) {
            binding.lengthLabel.text = ""
            return
        }

        val totalMs = player.getContentDuration()
        // A negative duration means it is not known yet, so the label stays blank.
        if (totalMs < 0) {
            binding.lengthLabel.text = ""
            return
        }

        // Rounds to the nearest second; for example, 90,600 ms gives 91,100 / 1000 = 91 s, shown
        // as m = 1 and s = 31.
        val sec = (totalMs + 500) / 1000
        val s = sec % 60
        val m = sec / 60

        binding.lengthLabel.text = context.getString(R.string.sound_length, m, s)
    }

    /**
     * After release the field is null, so a later play() builds a new player through startReading.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopTimer()
        mediaPlayer?.stop(true)
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Only clears playWhenReady; the State change arrives later through onPlayerStateChanged.
     */
    fun pause() {
        if (mediaPlayer != null && mediaPlayer?.getPlayWhenReady() == true) {
            mediaPlayer?.setPlayWhenReady(false)
        }
    }

    fun play() {
        soundFile?.let { startReading(it) }
    }

    fun postPlay(delayMillis: Long = 300) {
        // Runs on the view's message queue, so play() happens after the current layout pass.
        postDelayed({ play() }, delayMillis)
    }

    /**
     * Does not prepare anything, so it has an effect only on a player that play() has already
     * prepared.
     */
    fun resume() {
        if (mediaPlayer != null && mediaPlayer?.getPlayWhenReady() == false) {
            mediaPlayer?.setPlayWhenReady(true)
        }
    }

    fun setListener(listener: SoundViewListener) {
        this.listener = listener
    }

    fun setSeekEnabled(enabled: Boolean) {
        this.binding.seek.isEnabled = enabled
    }

    /**
     * A null sound or a negative id reports an error after reset, so the view stays hidden.
     */
    fun setSound(sound: Sound?, play: Boolean = false) {
        reset()
        if (sound == null || sound.id < 0) {
            listener?.onSoundError()
            return
        }

        som().getSoundFile(sound)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onGetFile(it, play)
            }, {
                listener?.onSoundError()
            }).also { fileDisposable = it }.disposeBy(bag)
    }

    fun setSpeedEnabled(enabled: Boolean) {
        this.speedEnabled = enabled
        updateSpeedLabel()
    }

    /**
     * defaultIndex is not checked against the new list; getPlaybackParams falls back to 1f and the
     * label to 1.0 if it is out of range.
     */
    fun setSpeedList(speedList: Array<Float>, defaultIndex: Int) {
        this.speedList = speedList
        this.speedIndex = defaultIndex
        updateSpeedLabel()
        mediaPlayer?.setPlaybackParameters(getPlaybackParams())
    }

    /**
     * Unlike onDone, this does not notify the listener. It keeps soundFile, so the play button can
     * start the file again.
     */
    fun stop() {
        mediaPlayer?.stop()
        state = State.None
        updateButton()
        stopTimer()
        binding.seek.progress = 0
    }

}
