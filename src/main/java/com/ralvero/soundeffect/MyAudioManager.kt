/*
 * Keeps one MediaPlayer in the companion object, shared by every caller, and plays, pauses and
 * stops audio from a URL on it. Both start methods stop any playback, reset the player, set the
 * new source and prepare it, one blocking and one in the background. A null or empty URL, or an
 * exception while loading, shows a short toast instead of playing.
 */
package com.ralvero.soundeffect

import android.media.MediaPlayer

import com.oxgrass.arch.utils.ToastUtils
import com.oxgrass.arch.utils.loge

class MyAudioManager {
    companion object{

        private var mMediaPlayer : MediaPlayer? = null

        /**
         * Creates the player on first use; the second null check inside the lock stops a thread
         * that waited from replacing a player another thread just made.
         */
        @JvmStatic
        fun getInstance() : MediaPlayer?  {
            if (mMediaPlayer == null){
                synchronized(Any::class.java){
                    if (mMediaPlayer == null){
                        mMediaPlayer = MediaPlayer()
                    }

                }

            }
            return mMediaPlayer
        }


        fun startAsyncAudio(url : String?) {
            if (url.isNullOrEmpty()) {
                ToastUtils.showShortToast(SoundApp.mContext,"暂无音频")
                return
            }
            try {
                val mediaPlayer = getInstance()
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                    }
                    mediaPlayer.run {
                        // reset returns the player to the idle state from any state, which
                        // setDataSource requires, so a second URL can be loaded after the first.
                        reset() //重置
                        setDataSource(url)
                        // Returns at once; playback starts in the prepared listener.
                        prepareAsync() //异步准备
                        setOnPreparedListener { it ->
                            val tempUrl = url.drop(10)
                            loge("准备完毕${tempUrl}","LogUtil")
                            mediaPlayer.start()
                        }
                    }
                }

            } catch (e: Exception) {
                // A source that fails to load gets the same toast as a missing one. A failure
                // while preparing asynchronously reaches the caller's completion listener instead.
                ToastUtils.showShortToast(SoundApp.mContext,"暂无音频")
                e.printStackTrace()
            }
        }

        fun startAudio(url : String?) {
            if (url.isNullOrEmpty()) {
                ToastUtils.showShortToast(SoundApp.mContext,"暂无音频")
                return
            }
            try {
                var mediaPlayer = getInstance()
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.stop()
                    }
                    mediaPlayer.run {
                        reset() //重置
                        setDataSource(url)
                        // prepare blocks the calling thread until the source is ready, so start
                        // follows straight after.
                        prepare() //准备
                        start()
                    }
                }
            } catch (e: Exception) {
                ToastUtils.showShortToast(SoundApp.mContext,"暂无音频")
                e.printStackTrace()
            }
        }


        /**
         * play is the new state: true resumes the shared player where it paused, false pauses it.
         */
        fun pauseAudio(play: Boolean) {
            try {
                val mediaPlayer = getInstance() ?: return
                if (play) {
                    mediaPlayer.start()
                } else if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun stopAudio() {
            try {
                // After stop, playing again needs the reset and prepare that both start methods
                // perform.
                getInstance()?.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
