/*
 * Timer task that, on each run, asks the given ListenService to check the foreground app and logs
 * any exception under the service's tag.
 */
package antivirus.overlay;

import android.util.Log;

import com.torteren.antivirus.clean.aztac.data.services.app_locker_service.ListenService;

import java.util.TimerTask;

public final class AppCheckTask extends TimerTask {
    public final ListenService service;

    public AppCheckTask(ListenService service) {
       super();
       this.service = service;
    }

    @Override
    public final void run() {
       try {
          ListenService.checkForegroundApp(this.service);
       } catch (Exception e) {
          Log.e(this.service.tag, "Error in checkApp: " + e);
       }

    }
 }
