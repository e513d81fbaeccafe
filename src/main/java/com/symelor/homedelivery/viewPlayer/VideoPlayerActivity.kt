/*
 * Plays one video from the launch extras in a looping player, with taps for muting and closing.
 * onCreate injects dependencies, inflates the layout, then builds the player and wires the
 * listeners. Muting sets the volume to zero, and unmuting restores the volume read when the player
 * was built. onStop pauses playback, and the player is released once the activity is finishing.
 */
package com.symelor.homedelivery.viewPlayer

import android.os.Bundle
import androidx.activity.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.symelor.sharedui.activities.base.BaseActivity
import unnamed.ActivityVideoPlayerBinding
import unnamed.Drawables
import unnamed.ServiceLocator
import unnamed.VideoPlayer
import unnamed.VideoPlayerArgs
import unnamed.VideoPlayerViewModel
import unnamed.ViewModelFactory

class VideoPlayerActivity : BaseActivity() {

    lateinit var vmf: ViewModelFactory
    override val screenName = "VideoPlayerActivity"


    var player: VideoPlayer? = null
    /**
     * Captured right after setup, and toggleMute restores this value when unmuting.
     */
    var savedVolume: Float = 0f
    private val viewModel by viewModels<VideoPlayerViewModel> { vmf }
    private val config by lazy { ServiceLocator.videoPlayerComponent() }
    val args by lazy { VideoPlayerArgs(intent.extras) }
    private val binding by lazy { ActivityVideoPlayerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so vmf is set before the viewModel delegate is first read.
        config.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupPlayer()
    }

    private fun setupPlayer() {
        player = VideoPlayer.Builder(this).build()
        binding.playerReel.apply {
            // Hands the activity's player to playerReel after pointing it at args.videoUrl and
            // looping that single item.
            player = this@VideoPlayerActivity.player?.apply {
                setMediaItem(MediaItem.fromUri(args.videoUrl))
                repeatMode = Player.REPEAT_MODE_ONE
                prepare()
                play()
            }
        }
        savedVolume = player?.volume ?: 0f

        // The icon reflects the starting state: ic_unmuted when the initial volume is above zero.
        if (savedVolume > 0f) {
            binding.ivMute.setImageResource(Drawables.ic_unmuted)
        } else {
            binding.ivMute.setImageResource(Drawables.ic_muted)
        }

        binding.ivMute.setOnClickListener {
            toggleMute()
        }
        binding.playerReel.setOnClickListener {
            toggleMute()
        }
        binding.ivClose.setOnClickListener {
            finish()
        }

        // Taps that reach the root view close the screen, the same as ivClose.
        binding.root.setOnClickListener {
            finish()
        }
    }

     private fun toggleMute() {
        val newVolume =  if ((player?.volume ?: 0f) > 0f) {
            binding.ivMute.setImageResource(Drawables.ic_muted)
            0f // Mute
        } else {
            binding.ivMute.setImageResource(Drawables.ic_unmuted)
            savedVolume // Restore last known volume
        }
        player?.setVolume(newVolume)
    }

    private fun releasePlayer() {
        // Only acts when the activity is finishing, so a plain onStop keeps the player for a later
        // onResume.
        if (isFinishing) {
            player?.apply {
                playWhenReady = false
                release()
            }
            player = null
            ServiceLocator.onPause()
        }
    }

    public override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        player?.release()
        player = null
    }

    override fun onStop() {
        super.onStop()
        player?.playWhenReady = false
        releasePlayer()
    }
}
