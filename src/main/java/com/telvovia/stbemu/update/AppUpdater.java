/*
 * Talks to the update server through the injected AppUpdateService, keeps its answers as
 * UpdateInfo rows with their news, and works out when updates are due. getInstance makes the
 * single instance lazily, and its constructor asks the app component to fill the three protected
 * fields before any method can use them. checkUpdates2 does its blocking request only when
 * subscribed, while fetchUpdateUrl subscribes itself on the io scheduler and reports on the main
 * thread; both read responses through body.
 */
package com.telvovia.stbemu.update;

import android.content.Intent;
import android.net.Uri;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.UpdateInfo;
import com.telvovia.stbemu.database.UpdateNewsItem;
import com.telvovia.stbemu.database.UpdateSettings;
import com.telvovia.stbemu.httpapi.update.AppUpdateService;
import com.telvovia.stbemu.httpapi.update.UpdateResponse;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Checks the update server and installs updates.
 */
public class AppUpdater {
    private static final Logger log = Logger.getLogger(AppUpdater.class);
    private static AppUpdater instance;

    protected AppUpdateService appUpdateService;
    protected DatabaseAccess appService;
    protected DBSettings settings;

    private AppUpdater() {
        App.getAppComponent().inject(this);
    }

    /**
     * Synchronized so two threads calling at once cannot both build and inject an instance.
     */
    public static synchronized AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    /**
     * Asks the server for the updates after the installed version and stores them; an update
     * already stored keeps its ignored flag. The check time is stored whatever the outcome.
     */
    public Observable<UpdateResponse> checkUpdates2() {
        // fromCallable defers the work until subscription, and no scheduler is chosen here, so the
        // request runs on the subscriber's thread.
        return Observable.fromCallable(() -> {
            UpdateSettings updateSettings = AppBootstrap.getInstance().getUpdateSettings();
            updateSettings.setLastCheckTimestamp(System.currentTimeMillis());
            updateSettings.save();
            // A failing status or empty body makes body throw IOException, which reaches the
            // subscriber as an error, and nothing gets stored.
            UpdateResponse rsp = body(appUpdateService.getUpdates(settings.getAppVersionCode()).execute());
            if (rsp.updates != null) {
                for (UpdateResponse.Update update : rsp.updates) {
                    storeUpdate(update);
                }
            }
            return rsp;
        });
    }

    private void storeUpdate(UpdateResponse.Update update) {
        // Matching on versionId means a repeated server answer rewrites one row instead of adding
        // a duplicate.
        UpdateInfo item = appService.queryOne(UpdateInfo.class, DBUpdateDao.Properties.VersionId.eq(update.versionId));
        boolean isNew = item == null;
        if (isNew) {
            item = new UpdateInfo();
            item.setIsIgnored(false);
        }
        item.setVersionId(update.versionId);
        item.setVersionName(update.versionName);
        item.setHash(update.hash);
        item.setUpdateSize(update.size);
        item.setFlavor(update.flavor);
        item.setPlatforms(update.platforms);
        item.setCreatedAt(update.createdAt);
        Long id = appService.insertOrUpdate(item);
        // News is inserted only for a new row, linked by the id insertOrUpdate returned, so later
        // checks neither refresh nor duplicate it.
        if (isNew && update.news != null) {
            for (UpdateResponse.News news : update.news) {
                appService.insert(new UpdateNewsItem(null, news.lang, news.text, id));
            }
        }
    }

    /**
     * Asks the server for the update's download address and opens it, so the system installs it.
     */
    public void fetchUpdateUrl(UpdateInfo item) {
        Observable.fromCallable(() -> body(appUpdateService.getUpdateUrl(item.getVersionId()).execute()).url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> App.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)),
                        e -> {
                            log.error("update url: " + e);
                            // String.valueOf shows "null" instead of failing when the error has no
                            // message.
                            AppUtils.showToast(String.valueOf(e.getMessage()));
                        });
    }

    /**
     * Gives the body or an IOException with the HTTP code; for example, a 404 gives "Update server
     * answered 404".
     */
    private static UpdateResponse body(Response<UpdateResponse> response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("Update server answered " + response.code());
        }
        return response.body();
    }

    /**
     * The stored updates not ignored.
     */
    public static List<UpdateInfo> getAvailableUpdates() {
        return App.getAppFacade().queryList(UpdateInfo.class, DBUpdateDao.Properties.IsIgnored.eq(false));
    }

    /**
     * The first time to install after now: on one of the days to install (Calendar day numbers,
     * colon-separated; none means every day) at the time to install (HH:mm).
     */
    public static Calendar getNextCheckTime() {
        UpdateSettings updateSettings = AppBootstrap.getInstance().getUpdateSettings();
        // An empty setting splits into one empty string that matches no day number, which is why
        // the loop tests isEmpty separately.
        List<String> days = Arrays.asList(updateSettings.getDaysToInstall().split(":"));
        String[] time = updateSettings.getTimeToInstall().split(":");
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        // "03:30" gives 3:30:00.000 today, a value without minutes keeps minute 0, and a
        // non-number throws NumberFormatException.
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0].trim()));
        next.set(Calendar.MINUTE, time.length > 1 ? Integer.parseInt(time[1].trim()) : 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Eight tries cover today plus a full week; with days "2" (Monday) on a Monday after the
        // time, the loop moves on to the next Monday.
        for (int i = 0; i < 8; i++) {
            boolean dayOk = updateSettings.getDaysToInstall().isEmpty()
                    || days.contains(String.valueOf(next.get(Calendar.DAY_OF_WEEK)));
            if (dayOk && next.after(now)) {
                break;
            }
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next;
    }

    /**
     * The app's language setting, or the system's language when it is not set.
     */
    public static String getPreferredLanguage() {
        String language = AppBootstrap.getInstance().getConfig().getAppLanguage();
        // Null and empty both fall back to the default locale's language.
        return language == null || language.isEmpty() ? Locale.getDefault().getLanguage() : language;
    }
}
