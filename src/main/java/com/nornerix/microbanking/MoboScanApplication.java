/*
 * On process start, the application stores itself in a static field and opens the SQLite database
 * "microbanking-db" through greenDAO's DevOpenHelper. It keeps one DaoSession for the whole
 * process. It then picks Nepali (ne_NP) or US English from a stored preference and hands that
 * locale to LocaleUtils. Other classes reach the session through getInstance().getDaoSession().
 */
package com.nornerix.microbanking;

import android.app.Application;

import com.nornerix.microbanking.model.DaoMaster;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utilities.LocaleUtils;

import java.util.Locale;

/**
 * Opens the app's greenDAO database once and hands its session to the screens, and applies the
 * language saved in the settings.
 */
public class MoboScanApplication extends Application {

    private static MoboScanApplication instance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "microbanking-db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        LocaleUtils.setLocale(new TmkSharedPreferences(this).isNepaleseLanguage() ? new Locale("ne", "NP") : new Locale("en", "US"));
        LocaleUtils.updateConfig(this, getBaseContext().getResources().getConfiguration());
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MoboScanApplication getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
