package n4

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The silent channel "2" of the background clean-up notification. */
object NotificationChannelFactory {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): NotificationChannel =
        NotificationChannel("2", "Data Transferring", NotificationManager.IMPORTANCE_LOW).apply {
            setSound(null, null)
        }
}
