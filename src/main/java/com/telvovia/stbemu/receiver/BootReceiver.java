/*
 * Reacts to the boot-completed broadcast: it may launch MainActivity according to the stored
 * autostart setting, then starts TaskSchedulerService and attaches tvHelper to the context. Its
 * fields are filled from App's component in the constructor, so that component must exist before
 * the system creates this receiver.
 */
package com.telvovia.stbemu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.androidtv.BaseTvService;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.services.TaskSchedulerService;

public class BootReceiver extends BroadcastReceiver {
    
    private final static Logger logger = Logger.forClass(BootReceiver.class);
    protected DBSettings database;
    protected BaseTvService tvHelper;

    public BootReceiver() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // endsWith matches any action that ends with the boot-completed action text; all other
        // actions do nothing.
        if (intent.getAction().endsWith(Intent.ACTION_BOOT_COMPLETED)) {
            Boolean autostart = database.getAutostartOnBoot();
            logger.info("Auto Start on boot: " + autostart);

            //start app on boot
            if (autostart){
                try {
                    Intent i = new Intent(context, MainActivity.class);
                    // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK;
                    // a failed launch is only printed, so the service start below still runs.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            context.startService(new Intent(context, TaskSchedulerService.class));

            logger.info("Recommendations enabled:false");
            tvHelper.onAttach(context);
        }
    }
}
