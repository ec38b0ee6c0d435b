package video

/** A native ad's video events. */
interface VideoEventListener {
    fun onVideoPlay()
    fun onVideoPause()
    fun onVideoEnd()
    fun onVideoMute()
    fun onVideoUnmute()
}
