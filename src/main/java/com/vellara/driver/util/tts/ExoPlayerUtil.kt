/*
 * Plays sequences of audio URLs through an ExoPlayer backed by a disk cache in the app's
 * cacheDir/audioDownloads, with least-recently-used eviction above 3 GB. init must run before
 * startPlayer, play, pause or stopPlay, and each of these throws IllegalStateException otherwise.
 * init creates the database provider and SimpleCache once and stores a caching HTTP data source
 * factory. startPlayer then releases any current player and builds a new one on the main thread
 * with that factory. isExoPlaying is set when playback starts and cleared by stopPlay or when the
 * player reaches the ended or idle state.
 */
package com.vellara.driver.util.tts

import androidx.media3.common.MediaItem
import com.vellara.driver.config.Constants
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.runOnMainThread

import java.io.File

object ExoPlayerUtil {

    private const val TAG = "ExoPlayerUtil"
    /**
     * Set by init; reading either lateinit field before init throws.
     */
    private lateinit var downloadDirectory: File
    private lateinit var cacheDataSourceFactory: CacheDataSource.Factory
    private var downloadCache: SimpleCache? = null
    /**
     * Guards every public playback method.
     */
    private var isExoPlayerInitialized = false
    private var databaseProvider: StandaloneDatabaseProvider? = null
    private var player: Player? = null

    var isExoPlaying = false

    /**
     * 最大缓存大小，超过这个值ExoPlayer会进行LRU移除策略
     */
    private var maxCacheSize: Long = 3L * 1024 * 1024 * 1024 // 3GB

    /**
     * Synchronized so concurrent calls create at most one provider and one cache. Repeat calls
     * reuse both but rebuild the data source factory.
     */
    fun init() {
        synchronized(ExoPlayerUtil::class.java) {
            if (databaseProvider == null) {

                databaseProvider = StandaloneDatabaseProvider(VellaraDriverHelper.application)
            }

            downloadDirectory = File(VellaraDriverHelper.application.cacheDir, "audioDownloads")
            if (!downloadDirectory.exists()) {
                downloadDirectory.mkdir()
            }

            if (databaseProvider != null) {
                if (downloadCache == null) {
                    downloadCache = SimpleCache(
                        downloadDirectory,
                        LeastRecentlyUsedCacheEvictor(maxCacheSize),
                        databaseProvider!!
                    )
                }

                // Reads go to the LRU disk cache first and fall back to HTTP, so a prompt that has
                // played once can be replayed from audioDownloads.
                cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(downloadCache!!)
                    .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            }
            isExoPlayerInitialized = true
        }
    }

    fun startPlayer(vararg urls: String) {

        if (!isExoPlayerInitialized) {
            throw IllegalStateException("ExoPlayerUtil is not initialized")
        }

        // An empty call returns without stopping a player that is already running.
        if (urls.isEmpty()) {
            return
        }
        runOnMainThread {
            // Each call tears down the previous player, so a new prompt list interrupts any list
            // that is still playing.
            stopPlay()
            player = ExoPlayer.Builder(VellaraDriverHelper.application)
                .setMediaSourceFactory(
                    DefaultMediaSourceFactory(
                        VellaraDriverHelper.application
                    ).setDataSourceFactory(cacheDataSourceFactory)
                )
                .build()
                .apply {
                    volume = 1.0f
                    for (url in urls) {
                        // Each URL passes through Constants.toServerUrl before it becomes a media
                        // item, and the items play in the order given.
                        val mediaItem = MediaItem.fromUri(Constants.toServerUrl(url))
                        this.addMediaItem(mediaItem)
                    }
                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // STATE_IDLE is included so that a stop or a playback error also
                            // clears the flag, not only reaching the end of the playlist.
                            if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) isExoPlaying = false
                        }
                    })
                    prepare()
                    play()
                    // Cleared by stopPlay and when the playlist has played to its end.
                    isExoPlaying = true
                }
        }
    }

    fun play() {
        if (!isExoPlayerInitialized) {
            throw IllegalStateException("ExoPlayerUtil is not initialized")
        }
        player?.play()
    }

    fun pause() {
        if (!isExoPlayerInitialized) {
            throw IllegalStateException("ExoPlayerUtil is not initialized")
        }
        player?.pause()
    }

    /**
     * The flag is cleared before the init check, so it is reset even when the call goes on to
     * throw.
     */
    fun stopPlay() {
        isExoPlaying = false
        if (!isExoPlayerInitialized) {
            throw IllegalStateException("ExoPlayerUtil is not initialized")
        }
        player?.stop()
        // After release the player cannot be reused, which is why the field is set to null and
        // startPlayer always builds a fresh one.
        player?.release()
        player = null
    }



}
