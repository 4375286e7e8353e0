/*
 * Sets up the app's main menu screen, whose buttons open the other screens through listener
 * classes. onCreate runs in a fixed order. It first reads the theme and language from the
 * "mysettings" preferences and applies them before super.onCreate. It then picks the action-bar
 * icon, inflates the layout, and colours the status bar. After that it fills in the date text,
 * highlights favourite buttons, starts banner and rewarded ad loading, and binds every button to a
 * listener built with this activity and a numeric index. The options menu writes the theme choice
 * back to the same preferences and recreates the activity, which runs onCreate again with the new
 * value.
 */
package com.telnonix.moonshinecalculator;

import shortcuts.ShortcutClickListener;

import app.listeners.BackPressCallback;
import app.listeners.BackgroundTaskThread;
import app.listeners.SugarBragaFavoriteListener;
import app.listeners.FavoriteLongClickListener3;
import app.listeners.ItemLongClickListener;
import app.listeners.MainClickListener;
import app.listeners.MainMenuItemClickListener;
import app.listeners.RewardedAdListener;
import app.listeners.SecretIconTapListener;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.apkmanager.dialog.abror;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ads.AdsInitListener;
import calc.SpiritCalculator;

/**
 * Almost every field is public, so any listener class that is handed this activity can read or
 * change the buttons, preferences and ad objects directly. Views are only valid after onCreate has
 * called setContentView and run the findViewById lookups.
 */
public class MainActivity_v2 extends AppCompatActivity {

    /**
     * One field per calculator button on the menu, filled by findViewById in onCreate. Each field
     * is then styled from its favourite flag and given a click listener and a long-click listener.
     */
    public Button sugarBragaButton;
    public Button zernoBragaButton;
    public Button fruitBragaButton;
    public Button beerSusloButton;
    public Button drobniyButton;
    public Button boilingButton;
    public Button razbavkaButton;
    public Button massmixingButton;
    public Button napitokButton;
    public Button smeshivanieButton;
    public Button smeshivanie2Button;
    public Button beerBrixButton;
    public Button beerAlcoButton;
    public Button liquorButton;
    public Button tempCorrectButton;
    public Button beerTempCorrectButton;
    public Button beerIbuButton;
    public Button tempMixButton;
    public Button vinesugarButton;
    public Button speedOtborButton;
    public Button massConvertButton;
    public Button heatingButton;
    public Button spnButton;
    public Button vacuumButton;
    public Button phlegmnumberButton;
    public Button waterpreparationButton;
    /**
     * The six navigation buttons get MainClickListener indices 0 to 5 in the same order as their
     * field names. Any new nav button must take an index that the other MainClickListener users
     * (6, 7 and 8) do not already use.
     */
    public Button navButtonOne;
    public Button navButtonTwo;
    public Button navButtonThree;
    public Button navButtonFour;
    public Button navButtonFive;
    public Button navButtonSix;
    /**
     * These fields are assigned from the layout ids navFavoriteButton4, navFavoriteButton2 and
     * navFavoriteButton5, in that order. So "One" maps to id 4 and "Three" maps to id 5, and their
     * click indices are 27, 28 and 29.
     */
    public Button extraButtonOne;
    public Button extraButtonTwo;
    public Button extraButtonThree;
    /**
     * The menu button has both a click listener (MainClickListener 7) and a long-click listener
     * (ItemLongClickListener 0). The hidden button is shrunk to zero size in onCreate.
     */
    public ImageButton menuButton;
    public ImageButton hiddenImageButton;
    /**
     * Shows "AppVersion: " plus the package's versionName. It also carries a touch listener, so
     * touches on the version text are handled by SecretIconTapListener.
     */
    public TextView versionText;
    /**
     * Private preferences file "mysettings". Keys read here: "light" holds the theme, "auto" holds
     * the language, plus "app_icon", "date_prem" (a time in milliseconds), and one
     * "MainFavorite_*" int per button. onCreate and the options menu read and write the same keys.
     */
    public SharedPreferences settings;
    /**
     * Stays null until onCreate finds the "light" key or onPrepareOptionsMenu reads it. On a first
     * run with no saved theme it is still null when onCreate switches on it.
     */
    public String themeMode;
    /**
     * Same pattern as themeMode, but stored under the key "auto". It is null on a first run until
     * a value is saved.
     */
    public String languageMode;
    /**
     * Bound to R.id.adBannerView in onCreate, then given its unit id, a 320 by 50 inline size, and
     * one load request.
     */
    public BannerAdView bannerAdView;
    /**
     * Public and initially null so that the listener objects given this activity can reach the
     * rewarded-ad state.
     */
    public RewardedAd rewardedAd = null;
    /**
     * Replaced by a new loader on every loadRewardedAd call, so a second call drops the reference
     * to the earlier loader.
     */
    public RewardedAdLoader rewardedAdLoader = null;
    public Integer counter = 0;
    /**
     * Created and started at the end of the ad setup in onCreate and interrupted in onDestroy.
     * Both calls assume onCreate got that far, otherwise onDestroy would dereference null.
     */
    public BackgroundTaskThread bannerRefreshThread;
    /**
     * Final and created together with the activity. A recreate, for example after a theme change,
     * gives the new instance its own calculator.
     */
    public final SpiritCalculator calculator = new SpiritCalculator(18);
    public static final int initialState = 0;
    /**
     * Static, so a single value is shared by every instance of this activity and survives
     * recreate. It is not reset when the theme menu rebuilds the screen.
     */
    public static long lastBackPressTime;

    /**
     * Builds a rewarded-ad loader on the application context and routes its load callbacks to a
     * RewardedAdListener holding this activity. It then sends one load request. The load is
     * asynchronous, so this method returns before any ad is ready.
     */
    public final void loadRewardedAd() {
        rewardedAdLoader = new RewardedAdLoader(getApplicationContext());
        rewardedAdLoader.setAdLoadListener(new RewardedAdListener(this));
        if (rewardedAdLoader != null) {
            // The request carries only the ad unit id. Success or failure comes back later through
            // the RewardedAdListener set just above.
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder("YOUR_REWARDED_AD_UNIT_ID").build();
            rewardedAdLoader.loadAd(adRequestConfiguration);
        }

    }

    /**
     * Android creates activities through this public no-argument constructor. Nothing that needs a
     * Context can run here, so all setup lives in onCreate.
     */
    public MainActivity_v2() {
    }

    /**
     * Changes the language used for this activity's resource lookups. It builds a Locale from a
     * language code such as "en" or "ru", writes it into the resources' current Configuration, and
     * pushes it back with updateConfiguration. Only strings and layouts resolved after this call
     * see the new language, which is why onCreate calls it before super.onCreate and
     * setContentView.
     */
    public final void setAppLocale(String localeCode){
        Locale locale = new Locale(localeCode);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Mutates the configuration object returned by the resources. updateConfiguration on the
        // next line makes the change take effect together with the display metrics.
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    /**
     * Order matters in this method. The night mode and locale are set before super.onCreate, icons
     * before setContentView, and views are looked up before favourites and listeners use them.
     * Moving the layout inflation or the button lookups later would leave fields null when they
     * are first used below.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int nightModeFlags;
        Window window;
        abror.sD(this);
        // MODE_PRIVATE keeps the file to this app. Every settings read in this class goes through
        // this one SharedPreferences object.
        settings = getSharedPreferences("mysettings", MODE_PRIVATE);
        // The field is only overwritten when the key exists. With no saved theme, themeMode keeps
        // its current value, which is null on a fresh activity.
        if (settings.contains("light")) {
            themeMode = settings.getString("light", "auto");
        }
        // String.valueOf turns a null themeMode into the text "null". That matches neither "light"
        // nor "dark", so a missing setting falls to the follow-system mode. For example, a stored
        // "auto" also lands on the default branch.
        String theme = String.valueOf(themeMode);
        switch (theme) {
            case "light":
                // setDefaultNightMode is app-wide in AppCompat. Calling it before super.onCreate
                // lets this activity come up in the chosen mode instead of switching after
                // inflation.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;


            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
        // The language is stored under the key named "auto", with "auto" as the fallback value.
        // Only "en" and "ru" are matched explicitly below.
        if (settings.contains("auto")) {
            languageMode = settings.getString("auto", "auto");
        }
        // As with the theme, a null languageMode becomes "null" and hits the default branch, which
        // uses the device language. For example, a default locale of de_DE gives "de".
        String language = String.valueOf(languageMode);
        switch (language) {
            case "en":
                setAppLocale("en");
                break;
            case "ru":
                setAppLocale("ru");
                break;
            default:
                setAppLocale(Locale.getDefault().getLanguage());
                break;

        }
        // Runs only after the night mode and locale are set, so the AppCompat delegate and the
        // resources see both before the action bar and layout are created.
        super.onCreate(savedInstanceState);
        // The second argument is a mask, so only the DISPLAY_SHOW_HOME bit is turned on and other
        // display options are left as they were.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        // "premium" chooses the timed icon branch below. Any other value, including the default
        // "default", goes to the theme-based branch.
        String appIcon = settings.getString("app_icon", "default");

        // Получаем данные из пришедшего Intent
        Uri link = getIntent().getData();
        if (link != null) {

            switch (link.toString()) {
                case "prowatta://strongcorrect":
                    startActivity(new Intent(getApplicationContext(), sem_Tempcorrect.class));
                    break;
                case "prowatta://razbavka":
                    startActivity(new Intent(getApplicationContext(), sem_razbavka.class));

                    break;
                case "prowatta://heads":
                    startActivity(new Intent(getApplicationContext(), sem_headbody.class));
                    break;
                case "prowatta://speedotbor":
                    startActivity(new Intent(getApplicationContext(), sem_Speedotbor.class));
                    break;
            }

        }



        // Elapsed time since "date_prem" in whole seconds, using integer division by 1000. If the
        // key is missing, the default 0 makes the difference the full epoch time in seconds, which
        // is far above one day.
        long curr_time2 = System.currentTimeMillis();
        long diff_time2 = (curr_time2 - settings.getLong("date_prem", 0)) / 1000;
        if (appIcon.equals("premium")){
            // The premium icon lasts 86400 seconds. A "date_prem" saved 3,600,000 ms ago gives
            // 3600, which is below the limit, so the premium icon shows. After 90,000,000 ms the
            // result is 90,000, so the branch below runs.
            if (diff_time2 < (3600 * 24)){
                getSupportActionBar().setIcon(R.drawable.ic_prem);
            } else {
                // Once the day has passed, the icon setting is written back to "default" so later
                // launches skip the premium check. This branch picks the icon only from the saved
                // theme ("dark" or not), without looking at the system night state.
                settings.edit().putString("app_icon", "default").apply();
                if (theme.equals("dark")){
                    getSupportActionBar().setIcon(R.mipmap.ic_new_foreground);
                } else {
                    getSupportActionBar().setIcon(R.mipmap.ic_ryad_foreground);
                }
            }
        } else {
            // An explicit "dark" setting always gets the night icon. For "light" or "auto", the
            // current uiMode night bits decide in the switch below.
            if (theme.equals("dark")){
                getSupportActionBar().setIcon(R.mipmap.ic_new_foreground);
            }  else {
                // The masked value is 16 when not night (UI_MODE_NIGHT_NO) and 32 when night
                // (UI_MODE_NIGHT_YES). With the "auto" theme and a dark system, the value is 32
                // and the night icon is used. An undefined value (0) matches neither case and sets
                // no icon.
                switch (this.getResources().getConfiguration().uiMode&Configuration.UI_MODE_NIGHT_MASK) {
                    case 16:
                        getSupportActionBar().setIcon( R.mipmap.ic_ryad_foreground);
                        break;
                    case 32:
                        getSupportActionBar().setIcon(R.mipmap.ic_new_foreground );
                        break;
                }
            }
        }
        // Like the earlier call, this sets only the DISPLAY_USE_LOGO bit through the mask and
        // leaves the other bits unchanged.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
        // Every findViewById below depends on this layout. A lookup for an id that is not in
        // activity_main_v2 returns null and fails at first use.
        setContentView(R.layout.activity_main_v2);
        // Read after the default night mode and super.onCreate, so it reflects the mode this
        // activity actually runs in. The same value is later passed to the favourite long-click
        // listeners.
        nightModeFlags = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        window = this.getWindow();
        // The window must draw system bar backgrounds and must not have the translucent status
        // flag, otherwise setStatusBarColor below has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Night and day each get their own status bar colour. The undefined state leaves the
        // window's existing colour unchanged.
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                window.setStatusBarColor(this.getResources().getColor(R.color.main_toolbar_night));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                window.setStatusBarColor(this.getResources().getColor(R.color.background_main_light));
                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }



        // The version is read from this package's PackageInfo at run time, so the text follows the
        // installed build without any change here.
        versionText = findViewById(R.id.appversion);
        PackageManager packageManager = this.getApplicationContext().getPackageManager();
        PackageInfo packageInfo = null;

        try {
            // Flags 0 asks for the basic package information, which is enough for versionName.
            packageInfo = packageManager.getPackageInfo(this.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText("AppVersion: " + packageInfo.versionName);

        // A touch listener, not a click listener, so SecretIconTapListener sees the raw touch
        // events on the version text.
        versionText.setOnTouchListener(new SecretIconTapListener(MainActivity_v2.this));


        // Registered with this activity as the lifecycle owner. The dispatcher then enables the
        // callback only while the activity is started and removes it when the activity is
        // destroyed, so no manual unregister is needed.
        final BackPressCallback callback = new BackPressCallback(MainActivity_v2.this, 0);
        this.getOnBackPressedDispatcher().addCallback(this, callback);


        // Every button must be looked up here before the favourite styling and listener binding
        // below, because both work on these fields.
        sugarBragaButton = findViewById(R.id.semSugarBraga);
        zernoBragaButton = findViewById(R.id.semZernoBraga);
        fruitBragaButton = findViewById(R.id.semFruitBraga);
        beerSusloButton = findViewById(R.id.semBeerSuslo);
        drobniyButton = findViewById(R.id.semDrobny);
        boilingButton = findViewById(R.id.semBoiling);
        razbavkaButton = findViewById(R.id.semRazbavka);
        massmixingButton = findViewById(R.id.semMassmixing);
        napitokButton = findViewById(R.id.semNapitok);
        smeshivanieButton = findViewById(R.id.semSmeshivanie);
        smeshivanie2Button = findViewById(R.id.semSmeshivanie2);
        beerBrixButton = findViewById(R.id.semBeerBrix);
        beerAlcoButton = findViewById(R.id.semBeerAlco);
        liquorButton = findViewById(R.id.semLiquor);
        tempCorrectButton = findViewById(R.id.semTempCorrect);
        beerTempCorrectButton = findViewById(R.id.semBeerTempCorrect);
        beerIbuButton = findViewById(R.id.semBeerIBU);
        tempMixButton = findViewById(R.id.semTempMix);
        vinesugarButton = findViewById(R.id.AirVine);
        speedOtborButton = findViewById(R.id.semSpeedOtbor);
        massConvertButton = findViewById(R.id.semMassConvert);
        heatingButton = findViewById(R.id.semHeating);
        spnButton = findViewById(R.id.semSPN);
        vacuumButton = findViewById(R.id.semVacuum);
        phlegmnumberButton = findViewById(R.id.semPhlegmnumber);
        waterpreparationButton = findViewById(R.id.semWaterpreparation);
        navButtonOne = findViewById(R.id.navFavoriteButtonOne);
        navButtonTwo = findViewById(R.id.navFavoriteButtonTwo);
        navButtonThree = findViewById(R.id.navFavoriteButtonThree);
        navButtonFour = findViewById(R.id.navFavoriteButtonFour);
        navButtonFive = findViewById(R.id.navFavoriteButtonFive);
        navButtonSix = findViewById(R.id.navFavoriteButtonSix);

        // Shows one line of text chosen by today's date.
        TextView holiDayNews = findViewById(R.id.txtHoliday);
        // Праздник дня по текущей дате в формате "dd-MM"
        String today = new SimpleDateFormat("dd-MM", Locale.getDefault()).format(new Date());
        // Value set before the switch. It is kept only for the dates whose cases break without
        // assigning anything, since every other path overwrites it.
        String holiday = "\u0414\u0435\u043d\u044c \u0434\u043e\u043c\u0430\u0448\u043d\u0435\u0433\u043e \u043f\u0438\u0432\u043e\u0432\u0430\u0440\u0435\u043d\u0438\u044f (\u0421\u0428\u0410)";
        // A plain lookup by the "dd-MM" key. Dates with a case get that case's text, and dates
        // without a case get the default branch at the end.
        switch (today) {
            case "01-01":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u043f\u043e\u0445\u043c\u0435\u043b\u044c\u044f";
                break;
            case "01-02":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0424\u0443\u0440\u043c\u0438\u043d\u0442\u0430";
                break;
            case "01-03":
                holiday = "\u0414\u0435\u043d\u044c \u043f\u0438\u0432\u0430 (\u0418\u0441\u043b\u0430\u043d\u0434\u0438\u044f)";
                break;
            case "01-04":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043d\u044c\u044f\u043a\u0430 (\u0424\u0440\u0430\u043d\u0446\u0438\u044f)";
                break;
            case "01-06":
                holiday = "\u0414\u0435\u043d\u044c \u0441\u0430\u043c\u043e\u0433\u043e\u043d\u0430 (\u0421\u0428\u0410)";
                break;
            case "01-09":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u041a\u044c\u044f\u043d\u0442\u0438\u00bb (\u0421\u0428\u0410)";
                break;
            case "01-10":
                holiday = "\u0414\u0435\u043d\u044c \u0441\u0430\u043a\u0435, \u0414\u0435\u043d\u044c \u044f\u043f\u043e\u043d\u0441\u043a\u043e\u0433\u043e \u0432\u0438\u043d\u0430 (\u042f\u043f\u043e\u043d\u0438\u044f)";
                break;
            case "01-11":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u041a\u0441\u0438\u043d\u043e\u043c\u0430\u0432\u0440\u043e\u00bb";
                break;
            case "02-07":
                holiday = "\u041f\u0440\u0430\u0437\u0434\u043d\u0438\u043a \u0442\u0440\u0435\u0437\u0432\u0435\u043d\u043d\u0438\u043a\u043e\u0432 \u0438 \u044f\u0437\u0432\u0435\u043d\u043d\u0438\u043a\u043e\u0432\n\u0414\u0435\u043d\u044c \u043b\u0438\u043a\u0451\u0440\u0430 \u00ab\u0410\u043d\u0438\u0441\u0435\u0442\u0442\u00bb";
                break;
            case "03-01":
                holiday = "\u0414\u0435\u043d\u044c \u0440\u043e\u0436\u0434\u0435\u043d\u0438\u044f \u0441\u043e\u043b\u043e\u043c\u0438\u043d\u043a\u0438 \u0434\u043b\u044f \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u0435\u0439";
                break;
            case "03-03":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0433\u043b\u0438\u043d\u0442\u0432\u0435\u0439\u043d\u0430\n\u0414\u0435\u043d\u044c \u0438\u0440\u043b\u0430\u043d\u0434\u0441\u043a\u043e\u0433\u043e \u0432\u0438\u0441\u043a\u0438";
                break;
            case "03-04":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u044c \u0432\u0435\u0447\u0438\u0440\u0438\u043d\u043a\u0438";
                break;
            case "03-06":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0441\u0438\u0434\u0440\u0430";
                break;
            case "03-07":
                holiday = "\u0414\u0435\u043d\u044c \u043d\u0435\u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0433\u043e \u043f\u0438\u0432\u043d\u043e\u0433\u043e \u043f\u0440\u043e\u0431\u0435\u0433\u0430 (\u0421\u0428\u0410)";
                break;
            case "03-10":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0442\u0440\u0435\u0437\u0432\u043e\u0441\u0442\u0438";
                break;
            case "03-11":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u043a\u0430\u043b\u044c\u043a\u0443\u043b\u044f\u0442\u043e\u0440\u0430";
                break;
            case "04-02":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u041f\u0438\u0441\u043a\u043e \u0441\u0430\u0443\u044d\u0440\u00bb";
                break;
            case "04-03":
                holiday = "\u0414\u0435\u043d\u044c \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f \u043c\u0435\u0434\u0438\u0446\u0438\u043d\u0441\u043a\u0438\u0445 \u0432\u044b\u0442\u0440\u0435\u0437\u0432\u0438\u0442\u0435\u043b\u0435\u0439 \u041c\u0412\u0414 \u0420\u0424";
                break;
            case "04-06":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u043a\u043e\u043d\u044c\u044f\u043a\u0430 (\u0421\u0428\u0410)";
                break;
            case "04-08":
                holiday = "\u0414\u0435\u043d\u044c \u0440\u043e\u0436\u0434\u0435\u043d\u0438\u044f \u0448\u0430\u043c\u043f\u0430\u043d\u0441\u043a\u043e\u0433\u043e";
                break;
            case "04-09":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0447\u0438\u043b\u0438\u0439\u0441\u043a\u043e\u0433\u043e \u0432\u0438\u043d\u0430";
                break;
            case "04-10":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u043e\u0434\u043a\u0438 (\u0421\u0428\u0410)\n\u0414\u0435\u043d\u044c \u043a\u0430\u043d\u0430\u0434\u0441\u043a\u043e\u0433\u043e \u043f\u0438\u0432\u0430 (\u041a\u0430\u043d\u0430\u0434\u0430)";
                break;
            // "04-11" and "06-05" share this empty case. They leave holiday at the value assigned
            // before the switch, instead of taking the default text used for unlisted dates.
            case "04-11":
            case "06-05":
                break;
            case "04-12":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u041a\u0430\u0431\u0435\u0440\u043d\u0435 \u0424\u0440\u0430\u043d\u00bb";
                break;
            case "05-03":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0430\u0431\u0441\u0435\u043d\u0442\u0430";
                break;
            case "05-05":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0431\u0435\u043b\u043e\u0433\u043e \u0432\u0438\u043d\u0430 \u00ab\u0421\u043e\u0432\u0438\u043d\u044c\u043e\u043d \u0411\u043b\u0430\u043d\u00bb";
                break;
            case "05-08":
                holiday = "\u0414\u0435\u043d\u044c \u043c\u0435\u0434\u043e\u0432\u0443\u0445\u0438 (\u0421\u0428\u0410)";
                break;
            case "05-10":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u0412\u0440\u0430\u043d\u0430\u0446\u00bb";
                break;
            case "05-12":
                holiday = "\u0414\u0435\u043d\u044c \u043e\u0442\u043c\u0435\u043d\u044b \u00ab\u0441\u0443\u0445\u043e\u0433\u043e \u0437\u0430\u043a\u043e\u043d\u0430\u00bb (\u0421\u0428\u0410)";
                break;
            case "06-02":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0431\u0430\u0440\u043c\u0435\u043d\u0430";
                break;
            case "06-08":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u0420\u0443\u0442\u0431\u0438\u0440 \u0444\u043b\u043e\u0430\u0442\u00bb (\u0421\u0428\u0410)";
                break;
            case "06-10":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u044b\u0434\u0435\u0440\u0436\u0430\u043d\u043d\u043e\u0433\u043e \u0432 \u0431\u043e\u0447\u043a\u0430\u0445 \u043f\u0438\u0432\u0430\n\u0414\u0435\u043d\u044c \u043e\u0440\u0430\u043d\u0436\u0435\u0432\u043e\u0433\u043e \u0432\u0438\u043d\u0430 (\u0421\u0428\u0410)";
                break;
            case "07-04":
                holiday = "\u0414\u0435\u043d\u044c \u043b\u0435\u0433\u043a\u043e\u0433\u043e \u043f\u0438\u0432\u0430";
                break;
            case "07-05":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u041a\u043e\u0441\u043c\u043e\u043f\u043e\u043b\u0438\u0442\u0435\u043d\u00bb";
                break;
            case "07-09":
                holiday = "\u0414\u0435\u043d\u044c \u043b\u044e\u0431\u0438\u0442\u0435\u043b\u044f \u043f\u0438\u0432\u0430 (\u0421\u0428\u0410)";
                break;
            case "07-10":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u0438\u043d\u0430 (\u041c\u043e\u043b\u0434\u043e\u0432\u0430)\n\u0412\u0441\u0435\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u043f\u0440\u0430\u0437\u0434\u043d\u0438\u043a \u0432\u0438\u043d\u0430 \u0432 \u0410\u0440\u0435\u043d\u0438 (\u0410\u0440\u043c\u0435\u043d\u0438\u044f)";
                break;
            case "07-11":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u041c\u0435\u0440\u043b\u043e\u00bb\n\u0414\u0435\u043d\u044c \u0432\u044b\u0442\u0440\u0435\u0437\u0432\u0438\u0442\u0435\u043b\u044f";
                break;
            case "07-12":
                holiday = "\u0414\u0435\u043d\u044c \u0441\u043e\u0431\u0443\u0442\u044b\u043b\u044c\u043d\u0438\u043a\u0430";
                break;
            case "08-02":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0448\u043e\u0442\u043b\u0430\u043d\u0434\u0441\u043a\u043e\u0433\u043e \u0432\u0438\u0441\u043a\u0438";
                break;
            case "08-03":
                holiday = "\u0422\u043e\u0447\u043d\u043e \u043a\u0430\u043a\u043e\u0439 \u0442\u043e \u043f\u0440\u0430\u0437\u0434\u043d\u0438\u043a, \u043b\u0443\u0447\u0448\u0435 \u043e\u0442\u043c\u0435\u0442\u0438\u0442\u044c";
                break;
            case "08-05":
                holiday = "\u0414\u0435\u043d\u044c \u0440\u043e\u0436\u0434\u0435\u043d\u0438\u044f \u043d\u0430\u043f\u0438\u0442\u043a\u0430 \u00ab\u041a\u043e\u043a\u0430-\u041a\u043e\u043b\u0430\u00bb";
                break;
            case "08-09":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u0438\u0441\u043b\u043e\u0433\u043e \u043f\u0438\u0432\u0430 (\u0421\u0428\u0410)";
                break;
            case "08-11":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u0425\u0430\u0440\u0432\u0438 \u0412\u043e\u043b\u0431\u0435\u043d\u0433\u0435\u0440\u00bb (\u0421\u0428\u0410)";
                break;
            case "08-12":
                holiday = "\u0414\u0435\u043d\u044c \u0431\u0430\u0440\u043c\u0435\u043d\u0430 (\u0421\u0428\u0410)";
                break;
            case "09-04":
                holiday = "\u0414\u0435\u043d\u044c \u0434\u0436\u0438\u043d-\u0442\u043e\u043d\u0438\u043a\u0430 (\u0421\u0428\u0410)";
                break;
            case "09-05":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u043c\u0443\u0441\u043a\u0430\u0442\u043d\u043e\u0433\u043e \u0432\u0438\u043d\u0430";
                break;
            case "09-09":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u00ab\u043a\u043e\u0440\u043e\u0431\u043e\u0447\u043d\u043e\u0433\u043e\u00bb \u0432\u0438\u043d\u0430";
                break;
            case "09-10":
                holiday = "\u0414\u0435\u043d\u044c \u043f\u0438\u0432\u0430 \u0438 \u043f\u0438\u0446\u0446\u044b (\u0421\u0428\u0410)";
                break;
            case "10-01":
                holiday = "\u0414\u0435\u043d\u044c \u0448\u0430\u043c\u043f\u0430\u043d\u0441\u043a\u043e\u0433\u043e \u0438 \u043a\u0430\u0440\u0442\u043e\u0444\u0435\u043b\u044f \u0444\u0440\u0438";
                break;
            case "10-06":
                holiday = "\u0414\u0435\u043d\u044c \u043f\u0438\u0432\u043e\u0432\u0430\u0440\u0430";
                break;
            case "10-07":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u00ab\u041f\u0438\u043d\u044c\u044f \u041a\u043e\u043b\u0430\u0434\u044b\u00bb (\u0421\u0428\u0410)";
                break;
            case "10-09":
                holiday = "\u0414\u0435\u043d\u044c \u0437\u0430\u043d\u044e\u0445\u0438\u0432\u0430\u0442\u0435\u043b\u044f\n\u0414\u0435\u043d\u044c \u043f\u043e\u0440\u0442\u0432\u0435\u0439\u043d\u0430";
                break;
            case "10-10":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u041f\u0438\u043d\u043e\u0442\u0430\u0436\u0430";
                break;
            case "10-12":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u0422\u043e\u043a\u0430\u0439 \u0410\u0441\u0443\u00bb";
                break;
            case "11-01":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u0413\u043e\u0440\u044f\u0447\u0438\u0439 \u0422\u043e\u0434\u0434\u0438\u00bb (\u0421\u0428\u0410)";
                break;
            case "11-02":
                holiday = "\u0412\u0438\u043d\u043d\u044b\u0439 \u0444\u0435\u0441\u0442\u0438\u0432\u0430\u043b\u044c \u0432 \u041c\u0430\u0440\u043b\u044c\u0431\u043e\u0440\u043e (\u041d\u043e\u0432\u0430\u044f \u0417\u0435\u043b\u0430\u043d\u0434\u0438\u044f)";
                break;
            case "11-04":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u0420\u0430\u043d\u0447\u043e \u0423\u043e\u0442\u0435\u0440\u00bb (\u0421\u0428\u0410)";
                break;
            case "11-07":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u00ab\u041c\u043e\u0445\u0438\u0442\u043e\u00bb (\u0421\u0428\u0410)";
                break;
            case "11-09":
                holiday = "\u0412\u0441\u0435\u0440\u043e\u0441\u0441\u0438\u0439\u0441\u043a\u0438\u0439 \u0434\u0435\u043d\u044c \u0442\u0440\u0435\u0437\u0432\u043e\u0441\u0442\u0438\n\u0414\u0435\u043d\u044c \u0440\u043e\u0436\u0434\u0435\u043d\u0438\u044f \u0433\u0440\u0430\u043d\u0451\u043d\u043e\u0433\u043e \u0441\u0442\u0430\u043a\u0430\u043d\u0430";
                break;
            case "11-11":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u0438\u043d\u043d\u043e\u0433\u043e \u0442\u0443\u0440\u0438\u0437\u043c\u0430";
                break;
            case "12-11":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0422\u0435\u043c\u043f\u0440\u0430\u043d\u0438\u043b\u044c\u043e\n\u0414\u0435\u043d\u044c \u0432\u0438\u043d\u043e\u0433\u0440\u0430\u0434\u0430\u0440\u044f \u0438 \u0432\u0438\u043d\u043e\u0434\u0435\u043b\u0430 (\u0423\u043a\u0440\u0430\u0438\u043d\u0430)";
                break;
            case "13-04":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0431\u0435\u043b\u043e\u0433\u043e \u0432\u0438\u043d\u0430 \u00ab\u0420\u0438\u0441\u043b\u0438\u043d\u0433\u00bb";
                break;
            case "13-05":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f";
                break;
            case "13-06":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0434\u0436\u0438\u043d\u0430";
                break;
            case "13-08":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u041f\u0440\u043e\u0441\u0435\u043a\u043a\u043e\u00bb (\u0421\u0428\u0410)";
                break;
            case "13-09":
                holiday = "\u0414\u0435\u043d\u044c \u0430\u043b\u043a\u043e\u0433\u043e\u043b\u044c\u043d\u043e\u0433\u043e \u043d\u0430\u043f\u0438\u0442\u043a\u0430 \u00ab\u043a\u0430\u0448\u0430\u0441\u0430\u00bb (\u0411\u0440\u0430\u0437\u0438\u043b\u0438\u044f)";
                break;
            case "14-03":
                holiday = "\u0414\u0435\u043d\u044c \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f";
                break;
            case "14-04":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u0438\u043d\u043e\u0433\u0440\u0430\u0434\u0430 \u0441\u043e\u0440\u0442\u0430 \u00ab\u0422\u0430\u043d\u043d\u0430\u0442\u00bb (\u0423\u0440\u0443\u0433\u0432\u0430\u0439)";
                break;
            case "14-05":
                holiday = "\u0414\u0435\u043d\u044c \u0431\u043e\u043b\u044c\u0448\u043e\u0433\u043e \u0431\u043e\u0434\u0443\u043d\u0430";
                break;
            case "14-06":
                holiday = "\u0414\u0435\u043d\u044c \u0431\u0443\u0440\u0431\u043e\u043d\u0430 (\u0421\u0428\u0410)";
                break;
            case "14-07":
                holiday = "\u0424\u0435\u0441\u0442\u0438\u0432\u0430\u043b\u044c \u0432\u0438\u043d\u0430 \u00ab\u0411\u044b\u0447\u044c\u044f \u043a\u0440\u043e\u0432\u044c\u00bb (\u0412\u0435\u043d\u0433\u0440\u0438\u044f)";
                break;
            case "15-06":
                holiday = "\u0414\u0435\u043d\u044c \u043f\u0438\u0432\u0430 (\u0412\u0435\u043b\u0438\u043a\u043e\u0431\u0440\u0438\u0442\u0430\u043d\u0438\u044f)";
                break;
            case "15-07":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043b\u0443\u0431\u043d\u0438\u0447\u043d\u043e-\u0440\u0435\u0432\u0435\u043d\u0435\u0432\u043e\u0433\u043e \u0432\u0438\u043d\u0430 (\u0421\u0428\u0410)";
                break;
            case "15-09":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u0413\u0440\u0435\u043d\u0430\u0448\u00bb";
                break;
            case "16-01":
                holiday = "\u0414\u0435\u043d\u044c \u043f\u0430\u043c\u044f\u0442\u0438 \u00ab\u0421\u0443\u0445\u043e\u0433\u043e \u0437\u0430\u043a\u043e\u043d\u0430\u00bb (\u0421\u0428\u0410)";
                break;
            case "16-02":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0428\u0438\u0440\u0430\u0437\u0430";
                break;
            case "16-05":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u041c\u0438\u043c\u043e\u0437\u0430\u00bb (\u0421\u0428\u0410)";
                break;
            case "16-06":
                holiday = "\u0414\u0435\u043d\u044c \u0447\u0435\u043a\u0443\u0448\u043a\u0438";
                break;
            case "16-08":
                holiday = "\u0414\u0435\u043d\u044c \u0440\u043e\u043c\u0430 (\u0421\u0428\u0410)";
                break;
            case "16-09":
                holiday = "\u041f\u0438\u0432\u043d\u043e\u0439 \u0444\u0435\u0441\u0442\u0438\u0432\u0430\u043b\u044c \u00ab\u041e\u043a\u0442\u043e\u0431\u0435\u0440\u0444\u0435\u0441\u0442\u00bb (\u0413\u0435\u0440\u043c\u0430\u043d\u0438\u044f)";
                break;
            case "16-10":
                holiday = "\u0414\u0435\u043d\u044c \u043b\u0438\u043a\u0451\u0440\u0430 (\u0421\u0428\u0410)";
                break;
            case "16-11":
                holiday = "\u041f\u0440\u0430\u0437\u0434\u043d\u0438\u043a \u043c\u043e\u043b\u043e\u0434\u043e\u0433\u043e \u0432\u0438\u043d\u0430 \u00ab\u0411\u043e\u0436\u043e\u043b\u0435 \u043d\u0443\u0432\u043e\u00bb (\u0424\u0440\u0430\u043d\u0446\u0438\u044f)";
                break;
            case "16-12":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u041f\u0438\u043d\u043e \u043c\u0435\u043d\u044c\u0435\u00bb";
                break;
            case "17-01":
                holiday = "\u0414\u0435\u043d\u044c \u0433\u043e\u0440\u044f\u0447\u0435\u0433\u043e \u0440\u043e\u043c\u0430 \u0441 \u043c\u0430\u0441\u043b\u043e\u043c (\u0421\u0428\u0410)";
                break;
            case "17-04":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u043e\u0433\u0440\u0430\u0434\u0430 \u00ab\u041c\u0430\u043b\u044c\u0431\u0435\u043a\u00bb";
                break;
            case "17-05":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u041f\u0438\u043d\u043e-\u0433\u0440\u0438\u00bb";
                break;
            case "17-06":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u0428\u0435\u043d\u0435\u043d \u0411\u043b\u0430\u043d\u00bb";
                break;
            case "18-02":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430";
                break;
            case "18-05":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u0426\u0435\u0437\u0430\u0440\u044c\u00bb (\u041a\u0430\u043d\u0430\u0434\u0430)";
                break;
            case "18-08":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u041f\u0438\u043d\u043e \u041d\u0443\u0430\u0440";
                break;
            case "18-09":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0413\u0440\u0435\u043d\u0430\u0448\u0430";
                break;
            case "18-11":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0417\u0438\u043d\u0444\u0430\u043d\u0434\u0435\u043b\u044f\n\u0414\u0435\u043d\u044c \u044f\u0431\u043b\u043e\u0447\u043d\u043e\u0433\u043e \u0441\u0438\u0434\u0440\u0430 (\u0421\u0428\u0410)";
                break;
            case "19-03":
                holiday = "\u041f\u0440\u043e\u0444\u0435\u0441\u0441\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u043f\u0440\u0430\u0437\u0434\u043d\u0438\u043a \u0441\u0430\u043c\u043e\u0433\u043e\u043d\u0449\u0438\u043a\u043e\u0432";
                break;
            case "19-04":
                holiday = "\u0414\u0435\u043d\u044c \u043b\u0438\u043a\u0451\u0440\u0430 \u00ab\u0410\u043c\u0430\u0440\u0435\u0442\u0442\u043e\u00bb (\u0421\u0428\u0410)";
                break;
            case "19-06":
                holiday = "\u0414\u0435\u043d\u044c \u0441\u043f\u0438\u0440\u0442\u043e\u0433\u043b\u043e\u0442\u043e\u0432\n\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u00ab\u041c\u0430\u0440\u0442\u0438\u043d\u0438\u00bb";
                break;
            case "19-07":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u00ab\u0414\u0430\u0439\u043a\u0438\u0440\u0438\u00bb (\u0421\u0428\u0410)";
                break;
            case "19-08":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u0427\u0451\u0440\u043d\u0430\u044f \u043a\u043e\u0440\u043e\u0432\u0430\u00bb (\u0421\u0428\u0410)";
                break;
            case "19-10":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0434\u0436\u0438\u043d\u0430 \u0441 \u0442\u043e\u043d\u0438\u043a\u043e\u043c";
                break;
            case "20-02":
                holiday = "\u0414\u0435\u043d\u044c \u043f\u0440\u043e\u0444\u0435\u0441\u0441\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u043e\u0433\u043e \u0430\u043b\u043a\u043e\u0433\u043e\u043b\u0438\u043a\u0430";
                break;
            case "20-03":
                holiday = "\u0414\u0435\u043d\u044c \u043f\u0438\u0432\u0430 \u00ab\u0411\u043e\u043a\u00bb (\u0421\u0428\u0410)";
                break;
            case "20-05":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u0441\u043a\u0438";
                break;
            case "20-06":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u041b\u0430\u043c\u0431\u0440\u0443\u0441\u043a\u043e";
                break;
            case "20-09":
                holiday = "\u0414\u0435\u043d\u044c \u0440\u043e\u043c\u043e\u0432\u043e\u0433\u043e \u043f\u0443\u043d\u0448\u0430 (\u0421\u0428\u0410)";
                break;
            case "20-10":
                holiday = "\u0414\u0435\u043d\u044c \u0444\u0440\u0443\u043a\u0442\u043e\u0432 \u0432 \u0431\u0440\u0435\u043d\u0434\u0438 (\u0421\u0428\u0410)";
                break;
            case "20-12":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0421\u0430\u043d\u0433\u0440\u0438\u0438 (\u0421\u0428\u0410)";
                break;
            case "21-01":
                holiday = "\u0414\u0435\u043d\u044c \u0430\u043b\u043a\u043e\u0433\u043e\u043b\u044c\u043d\u043e\u0439 \u043d\u0435\u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u0438";
                break;
            case "21-05":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0428\u0430\u0440\u0434\u043e\u043d\u0435";
                break;
            case "21-07":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u043e\u0437\u0440\u0430\u0441\u0442\u043d\u043e\u0433\u043e \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u044f \u043d\u0430 \u0430\u043b\u043a\u043e\u0433\u043e\u043b\u044c (\u0421\u0428\u0410)";
                break;
            case "21-10":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0448\u0430\u043c\u043f\u0430\u043d\u0441\u043a\u043e\u0433\u043e";
                break;
            case "21-12":
                holiday = "\u0414\u0435\u043d\u044c \u043b\u0438\u043a\u0451\u0440\u0430 \u00ab\u0410\u0440\u043c\u0430\u043d\u044c\u044f\u043a\u00bb (\u0421\u0428\u0410)";
                break;
            case "22-02":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u00ab\u041c\u0430\u0440\u0433\u0430\u0440\u0438\u0442\u044b\u00bb (\u0421\u0428\u0410)";
                break;
            case "22-03":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u043e\u0434\u043a\u043e\u0445\u043b\u0451\u0431\u043e\u0432";
                break;
            case "22-04":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u0435\u0441\u0435\u043d\u043d\u0438\u0445 \u0431\u0440\u0443\u0434\u0435\u0440\u0448\u0430\u0444\u0442\u043e\u0432";
                break;
            case "22-05":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u041f\u0430\u043b\u043e\u043c\u0430\u00bb\n\u0414\u0435\u043d\u044c \u0447\u0430\u0441\u0442\u043d\u043e\u0439 \u0432\u0438\u043d\u043e\u043a\u0443\u0440\u043d\u0438 (\u0421\u0428\u0410)";
                break;
            case "22-08":
                holiday = "\u0414\u0435\u043d\u044c \u0434\u0443\u0431\u043e\u0432\u043e\u0439 \u0431\u043e\u0447\u043a\u0438";
                break;
            case "22-10":
                holiday = "\u0414\u0435\u043d\u044c \u0430\u0432\u0441\u0442\u0440\u0438\u0439\u0441\u043a\u043e\u0433\u043e \u0438\u0433\u0440\u0438\u0441\u0442\u043e\u0433\u043e \u0432\u0438\u043d\u0430 (\u0410\u0432\u0441\u0442\u0440\u0438\u044f)";
                break;
            case "23-02":
                holiday = "\u0412\u0440\u043e\u0434\u0435 \u043d\u0438\u0447\u0435\u0433\u043e \u0442\u0430\u043a\u043e\u0433\u043e, \u043d\u043e \u0432\u044b\u043f\u0438\u0442\u044c \u043c\u043e\u0436\u043d\u043e";
                break;
            case "23-04":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u043d\u0435\u043c\u0435\u0446\u043a\u043e\u0433\u043e \u043f\u0438\u0432\u0430";
                break;
            case "23-06":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0440\u043e\u0437\u043e\u0432\u043e\u0433\u043e \u0432\u0438\u043d\u0430";
                break;
            case "24-01":
                holiday = "\u0414\u0435\u043d\u044c \u0440\u043e\u0436\u0434\u0435\u043d\u0438\u044f \u0431\u0430\u043d\u043e\u0447\u043d\u043e\u0433\u043e \u043f\u0438\u0432\u0430";
                break;
            case "24-02":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0431\u0430\u0440\u043c\u0435\u043d\u0430";
                break;
            case "24-03":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u0435\u0439 (\u0421\u0428\u0410)";
                break;
            case "24-05":
                holiday = "\u041f\u0440\u0430\u0437\u0434\u043d\u0438\u043a \u0433\u043e\u0440\u0438\u043b\u043a\u0438";
                break;
            case "24-06":
                holiday = "\u0414\u0435\u043d\u044c \u0431\u0430\u0440\u043c\u0435\u043d\u0430 \u0438 \u043c\u0438\u043a\u0441\u043e\u043b\u043e\u0433\u0430";
                break;
            case "24-07":
                holiday = "\u0414\u0435\u043d\u044c \u0442\u0435\u043a\u0438\u043b\u044b (\u0421\u0428\u0410)";
                break;
            case "24-11":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u041a\u0430\u0440\u043c\u0435\u043d\u0435\u0440\u00bb";
                break;
            case "25-02":
                holiday = "\u0414\u0435\u043d\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u043f\u0438\u0440\u0442\u0430";
                break;
            case "25-05":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430 (\u0421\u0428\u0410)";
                break;
            case "25-07":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u0438 \u0441\u044b\u0440\u0430 (\u0421\u0428\u0410)";
                break;
            case "25-08":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u0412\u0438\u0441\u043a\u0438 \u0421\u0430\u0443\u044d\u0440\u00bb (\u0421\u0428\u0410)";
                break;
            case "26-03":
                holiday = "\u0412\u0441\u0435\u043c\u0438\u0440\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0435\u0440\u043c\u0443\u0442\u0430";
                break;
            case "26-04":
                holiday = "\u0424\u0435\u0441\u0442\u0438\u0432\u0430\u043b\u044c \u0432\u0438\u0441\u043a\u0438 (\u0412\u0435\u043b\u0438\u043a\u043e\u0431\u0440\u0438\u0442\u0430\u043d\u0438\u044f)";
                break;
            case "26-06":
                holiday = "\u0414\u0435\u043d\u044c \u0442\u0440\u043e\u043f\u0438\u0447\u0435\u0441\u043a\u043e\u0433\u043e \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f (\u0421\u0428\u0410)";
                break;
            case "26-09":
                holiday = "\u0414\u0435\u043d\u044c \u043f\u0440\u043e\u0441\u044f\u0449\u0438\u0445\u0441\u044f \u0440\u044e\u043c\u043e\u043a";
                break;
            case "26-10":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u043d\u0430 \u00ab\u041a\u0430\u0440\u0438\u043d\u044c\u044f\u043d\u00bb\n\u0413\u043e\u043d\u043a\u043e\u043d\u0433\u0441\u043a\u0438\u0439 \u0444\u0435\u0441\u0442\u0438\u0432\u0430\u043b\u044c \u0432\u0438\u043d\u0430 \u0438 \u0433\u0430\u0441\u0442\u0440\u043e\u043d\u043e\u043c\u0438\u0438 (\u041a\u0438\u0442\u0430\u0439)";
                break;
            case "27-03":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0432\u0438\u0441\u043a\u0438";
                break;
            case "27-07":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0441\u043a\u043e\u0442\u0447\u0430 (\u0421\u0428\u0410)";
                break;
            case "27-08":
                holiday = "\u0414\u0435\u043d\u044c \u0432\u0438\u043d\u043e\u0433\u0440\u0430\u0434\u0430\u0440\u0441\u0442\u0432\u0430 \u0438 \u0432\u0438\u043d\u043e\u0434\u0435\u043b\u0438\u044f \u0432 \u0420\u0435\u0441\u043f\u0443\u0431\u043b\u0438\u043a\u0435 \u041a\u0440\u044b\u043c";
                break;
            case "27-09":
                holiday = "\u0414\u0435\u043d\u044c \u0447\u0435\u0448\u0441\u043a\u043e\u0433\u043e \u043f\u0438\u0432\u0430";
                break;
            case "27-10":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u0448\u0430\u043c\u043f\u0430\u043d\u0441\u043a\u043e\u0433\u043e\n\u0414\u0435\u043d\u044c \u0430\u043c\u0435\u0440\u0438\u043a\u0430\u043d\u0441\u043a\u043e\u0433\u043e \u043f\u0438\u0432\u0430 (\u0421\u0428\u0410)";
                break;
            case "28-08":
                holiday = "\u041d\u0430\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u043a\u0440\u0430\u0441\u043d\u043e\u0433\u043e \u0432\u0438\u043d\u0430 (\u0421\u0428\u0410)";
                break;
            case "28-09":
                holiday = "\u0414\u0435\u043d\u044c \u043f\u0438\u0432\u043e\u043f\u0438\u0442\u0438\u044f (\u0421\u0428\u0410)";
                break;
            case "28-11":
                holiday = "\u0414\u0435\u043d\u044c \u043f\u044c\u044f\u043d\u043e\u0433\u043e \u0451\u0436\u0438\u043a\u0430";
                break;
            case "29-06":
                holiday = "\u0412\u0438\u043d\u043d\u0430\u044f \u0431\u0438\u0442\u0432\u0430 \u0432 \u0410\u0440\u043e";
                break;
            case "29-07":
                holiday = "\u0414\u0435\u043d\u044c \u0441\u043f\u0438\u0440\u0442\u043e\u043d\u043e\u0441\u043d\u043e\u0433\u043e \u0434\u0435\u0440\u0435\u0432\u0430";
                break;
            case "29-08":
                holiday = "\u0414\u0435\u043d\u044c \u0448\u0432\u0435\u0439\u0446\u0430\u0440\u0441\u043a\u0438\u0445 \u0432\u0438\u043d\u043e\u0434\u0435\u043b\u043e\u0432";
                break;
            case "30-05":
                holiday = "\u0414\u0435\u043d\u044c \u043c\u044f\u0442\u043d\u043e\u0433\u043e \u0434\u0436\u0443\u043b\u0435\u043f\u0430 (\u0421\u0428\u0410)";
                break;
            case "30-06":
                holiday = "\u0414\u0435\u043d\u044c \u043a\u043e\u043a\u0442\u0435\u0439\u043b\u044f \u00ab\u041c\u0430\u0439 \u0422\u0430\u0439\u00bb (\u0421\u0428\u0410)";
                break;
            case "30-08":
                holiday = "\u041f\u0440\u0430\u0437\u0434\u043d\u0438\u043a \u0437\u0443\u0431\u0440\u043e\u0432\u043a\u0438\n\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u041a\u0430\u0431\u0435\u0440\u043d\u0435 \u0421\u043e\u0432\u0438\u043d\u044c\u043e\u043d";
                break;
            case "30-09":
                holiday = "\u0414\u0435\u043d\u044c \u0433\u043e\u0440\u044f\u0447\u0435\u0433\u043e \u0441\u0438\u0434\u0440\u0430 \u0441 \u043f\u0440\u044f\u043d\u043e\u0441\u0442\u044f\u043c\u0438 (\u0421\u0428\u0410)";
                break;
            case "31-01":
                holiday = "\u0414\u0435\u043d\u044c \u0440\u043e\u0436\u0434\u0435\u043d\u0438\u044f \u0440\u0443\u0441\u0441\u043a\u043e\u0439 \u0432\u043e\u0434\u043a\u0438";
                break;
            case "31-10":
                holiday = "\u041c\u0435\u0436\u0434\u0443\u043d\u0430\u0440\u043e\u0434\u043d\u044b\u0439 \u0434\u0435\u043d\u044c \u041a\u0430\u0440\u0438\u043d\u044c\u044f\u043d\u0430";
                break;
            case "31-12":
                holiday = "\u0414\u0435\u043d\u044c \u0448\u0430\u043c\u043f\u0430\u043d\u0441\u043a\u043e\u0433\u043e (\u0421\u0428\u0410)";
                break;
            // Any date not listed above, for example "02-03", ends here and gets the text for an
            // ordinary day.
            default:
                holiday = "\u0421\u0435\u0433\u043e\u0434\u043d\u044f \u043e\u0431\u044b\u0447\u043d\u044b\u0439 \u0434\u0435\u043d\u044c";
                break;
        }
        // The text is set once in onCreate. It changes only when the activity is created again,
        // not when the date rolls over while the screen is open.
        holiDayNews.setText(holiday);

        // A favourite is marked by the int value 1 under its "MainFavorite_*" key. Any other
        // value, including a missing key read as 0, leaves the layout's default look. Marked
        // buttons get the button_bg background and the button_text style. The key strings are not
        // uniform (some have "sem", some do not), so anything that writes these flags must use
        // exactly these names.
        if (settings.getInt("MainFavorite_semSugarBraga", 0) == 1) {
            sugarBragaButton.setBackgroundResource(R.drawable.button_bg);
            sugarBragaButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semZernoBraga", 0) == 1) {
            zernoBragaButton.setBackgroundResource(R.drawable.button_bg);
            zernoBragaButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semFruitBraga", 0) == 1) {
            fruitBragaButton.setBackgroundResource(R.drawable.button_bg);
            fruitBragaButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_beerSuslo", 0) == 1) {
            beerSusloButton.setBackgroundResource(R.drawable.button_bg);
            beerSusloButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semDrobniy", 0) == 1) {
            drobniyButton.setBackgroundResource(R.drawable.button_bg);
            drobniyButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semBoiling", 0) == 1) {
            boilingButton.setBackgroundResource(R.drawable.button_bg);
            boilingButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semRazbavka", 0) == 1) {
            razbavkaButton.setBackgroundResource(R.drawable.button_bg);
            razbavkaButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semMassmixing", 0) == 1) {
            massmixingButton.setBackgroundResource(R.drawable.button_bg);
            massmixingButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semNapitok", 0) == 1) {
            napitokButton.setBackgroundResource(R.drawable.button_bg);
            napitokButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semSmeshivanie", 0) == 1) {
            smeshivanieButton.setBackgroundResource(R.drawable.button_bg);
            smeshivanieButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semSmeshivanie2", 0) == 1) {
            smeshivanie2Button.setBackgroundResource(R.drawable.button_bg);
            smeshivanie2Button.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_beerBrix", 0) == 1) {
            beerBrixButton.setBackgroundResource(R.drawable.button_bg);
            beerBrixButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_beerAlco", 0) == 1) {
            beerAlcoButton.setBackgroundResource(R.drawable.button_bg);
            beerAlcoButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semLiquor", 0) == 1) {
            liquorButton.setBackgroundResource(R.drawable.button_bg);
            liquorButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semTempCorrect", 0) == 1) {
            tempCorrectButton.setBackgroundResource(R.drawable.button_bg);
            tempCorrectButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_beerTempCorrect", 0) == 1) {
            beerTempCorrectButton.setBackgroundResource(R.drawable.button_bg);
            beerTempCorrectButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_beerIbu", 0) == 1) {
            beerIbuButton.setBackgroundResource(R.drawable.button_bg);
            beerIbuButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semTempMix", 0) == 1) {
            tempMixButton.setBackgroundResource(R.drawable.button_bg);
            tempMixButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_vinesugar", 0) == 1) {
            vinesugarButton.setBackgroundResource(R.drawable.button_bg);
            vinesugarButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semSpeedOtbor", 0) == 1) {
            speedOtborButton.setBackgroundResource(R.drawable.button_bg);
            speedOtborButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_MassConvert", 0) == 1) {
            massConvertButton.setBackgroundResource(R.drawable.button_bg);
            massConvertButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semHeating", 0) == 1) {
            heatingButton.setBackgroundResource(R.drawable.button_bg);
            heatingButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semSPN", 0) == 1) {
            spnButton.setBackgroundResource(R.drawable.button_bg);
            spnButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semVacuum", 0) == 1) {
            vacuumButton.setBackgroundResource(R.drawable.button_bg);
            vacuumButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semPhlegmnumber", 0) == 1) {
            phlegmnumberButton.setBackgroundResource(R.drawable.button_bg);
            phlegmnumberButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }
        if (settings.getInt("MainFavorite_semWaterpreparation", 0) == 1) {
            waterpreparationButton.setBackgroundResource(R.drawable.button_bg);
            waterpreparationButton.setTextAppearance(getApplicationContext(), R.style.button_text);
        }


        // A final copy of the night flags, taken once here and passed into every favourite
        // long-click listener. Each listener therefore holds the mode that applied when this
        // activity was created.
        final int finalNightModeFlags = nightModeFlags;

        // Starts the ads SDK on the application context. Its completion is reported to
        // AdsInitListener, while the banner and rewarded requests below are sent without waiting
        // for it.
        MobileAds.initialize(getApplicationContext(), new AdsInitListener());

        bannerAdView = findViewById(R.id.adBannerView);
        // The unit id and size must be set before loadAd. The size is built for this activity with
        // a width of 320 and a maximum height of 50.
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerAdView.setAdSize(BannerAdSize.inlineSize(this, 320, 50));
        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        // The thread gets index 0 and this activity. It is started right after the first banner
        // request and stopped in onDestroy.
        bannerRefreshThread = new BackgroundTaskThread(0, this);
        bannerRefreshThread.start();

        // The rewarded load starts after the banner request and the start of bannerRefreshThread.
        loadRewardedAd();

        Context context = getApplicationContext();
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        pm.getInstallerPackageName(pkg);


        // Uses MainMenuItemClickListener index 20. That is why heatingButton further down starts
        // its click index at 21 rather than continuing from massConvertButton's 19.
        ImageButton vineButton = findViewById(R.id.newwineButton);
        vineButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 20));

        // Index 26 is used only here, and follows waterpreparationButton's 25 in the
        // MainMenuItemClickListener numbering.
        ImageButton infoButton = findViewById(R.id.topinfoButton);
        infoButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 26));

        // MainClickListener has its own numbering, separate from MainMenuItemClickListener. Nav
        // buttons use 0 to 5, this button 6, the menu button 7, and the hidden button 8.
        ImageButton calcButton = findViewById(R.id.calcButton);
        calcButton.setOnClickListener(new MainClickListener(MainActivity_v2.this, 6));
        // Request code 2 identifies this request when the permission result comes back to the
        // activity. The system dialog is shown only while the calendar write permission is not
        // granted, so it can reappear on each onCreate until the user grants it.
        int CALENDAR_PERM = 2;
        if (this.checkSelfPermission(Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {Manifest.permission.WRITE_CALENDAR};
            ActivityCompat.requestPermissions(MainActivity_v2.this, perms, CALENDAR_PERM);
        }

        menuButton = findViewById(R.id.newtopmenuButton);
        menuButton.setOnClickListener(new MainClickListener(MainActivity_v2.this, 7));

        // The long click goes to ItemLongClickListener with index 0. The normal click on the same
        // button uses MainClickListener 7.
        menuButton.setOnLongClickListener(new ItemLongClickListener(0, MainActivity_v2.this));


        hiddenImageButton = findViewById(R.id.hiddenImageButton);
        // INVISIBLE still keeps a view's layout space. The width and height are therefore also set
        // to zero below, so the button takes up no room while keeping its click listener.
        hiddenImageButton.setVisibility(View.INVISIBLE);

        ViewGroup.LayoutParams layoutParams = hiddenImageButton.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = 0;
        // The LayoutParams object is changed in place and then set again, so the parent lays out
        // the zero size.
        hiddenImageButton.setLayoutParams(layoutParams);

        hiddenImageButton.setOnClickListener(new MainClickListener(MainActivity_v2.this, 8));

        // Unlike the other menu buttons, this one uses ShortcutClickListener, with the index (10)
        // passed as the first argument. Its long click goes to a dedicated favourite listener that
        // gets the night flags but no index.
        sugarBragaButton.setOnClickListener(new ShortcutClickListener(10, MainActivity_v2.this));
        sugarBragaButton.setOnLongClickListener(new SugarBragaFavoriteListener(MainActivity_v2.this, finalNightModeFlags));

        // Index 0 starts here because the first button, sugarBragaButton, uses
        // ShortcutClickListener and SugarBragaFavoriteListener rather than the indexed pair.
        zernoBragaButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 0));

        // From here on, each button gets a MainMenuItemClickListener for its click and a
        // FavoriteLongClickListener3 for its long click. The favourite indices run without gaps
        // from 0 to 24 in the same order as the button fields.
        zernoBragaButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 0));

        fruitBragaButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 1));

        fruitBragaButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 1));

        beerSusloButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 2));

        beerSusloButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 2));

        drobniyButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 3));

        drobniyButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 3));

        boilingButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 4));

        boilingButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 4));

        razbavkaButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 5));

        razbavkaButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 5));

        massmixingButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 6));

        massmixingButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 6));

        napitokButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 7));

        napitokButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 7));

        smeshivanieButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 8));

        smeshivanieButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 8));

        smeshivanie2Button.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 9));

        smeshivanie2Button.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 9));

        beerBrixButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 10));

        beerBrixButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 10));

        beerAlcoButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 11));

        beerAlcoButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 11));

        liquorButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 12));

        liquorButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 12));

        tempCorrectButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 13));

        tempCorrectButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 13));

        beerTempCorrectButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 14));

        beerTempCorrectButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 14));

        beerIbuButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 15));

        beerIbuButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 15));

        tempMixButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 16));

        tempMixButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 16));

        vinesugarButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 17));

        vinesugarButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 17));

        speedOtborButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 18));

        speedOtborButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 18));

        massConvertButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 19));

        massConvertButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 19));

        // From this button on, the click index is one higher than the favourite index (21 and 20),
        // because click index 20 belongs to vineButton. Any button added to the list has to keep
        // both numberings in step.
        heatingButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 21));

        // The favourite index continues from massConvertButton's 19 without a gap, unlike the
        // click index on the line above.
        heatingButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 20));

        spnButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 22));

        spnButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 21));

        vacuumButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 23));

        vacuumButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 22));

        phlegmnumberButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 24));

        phlegmnumberButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 23));

        waterpreparationButton.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 25));

        waterpreparationButton.setOnLongClickListener(new FavoriteLongClickListener3(MainActivity_v2.this, finalNightModeFlags, 24));

        // These three buttons get click listeners only, with no favourite long-click and no saved
        // highlight. They continue the MainMenuItemClickListener numbering at 27 to 29.
        extraButtonOne = findViewById(R.id.navFavoriteButton4);
        extraButtonOne.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 27));

        extraButtonTwo = findViewById(R.id.navFavoriteButton2);
        extraButtonTwo.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 28));

        extraButtonThree = findViewById(R.id.navFavoriteButton5);
        extraButtonThree.setOnClickListener(new MainMenuItemClickListener(MainActivity_v2.this, 29));

        // The six nav buttons map in order to MainClickListener 0 to 5. Their fields were looked
        // up earlier together with the menu buttons.
        navButtonOne.setOnClickListener(new MainClickListener(MainActivity_v2.this, 0));
        navButtonTwo.setOnClickListener(new MainClickListener(MainActivity_v2.this, 1));
        navButtonThree.setOnClickListener(new MainClickListener(MainActivity_v2.this, 2));
        navButtonFour.setOnClickListener(new MainClickListener(MainActivity_v2.this, 3));
        navButtonFive.setOnClickListener(new MainClickListener(MainActivity_v2.this, 4));
        navButtonSix.setOnClickListener(new MainClickListener(MainActivity_v2.this, 5));


    }

    /**
     * Interrupts the banner thread before the activity is torn down, so it does not keep running
     * with a reference to a destroyed activity. Interrupt only sets the flag or wakes a blocking
     * call; the thread ends only if its own loop reacts to that.
     */
    @Override
    protected void onDestroy() {
        bannerRefreshThread.interrupt();
        super.onDestroy();
    }


    /**
     * Inflates menu_main and turns on dividers between menu groups. Returning true makes the menu
     * shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        // The AppCompat menu is normally a MenuBuilder, which supports group dividers directly on
        // all API levels.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setGroupDividerEnabled(true);
        } else {
            // The else branch does something only on API 28 (P) and later. Below that, a menu that
            // is not a MenuBuilder gets no extra call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                MenuCompat.setGroupDividerEnabled(menu, true);
            }
        }
        return true;
    }

    /**
     * Handles the three theme radio items by saving the choice under "light" and recreating the
     * activity. On recreate, onCreate reads the new value and applies it before the layout is
     * built. All other items go to the superclass, which also returns false for items it does not
     * handle.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The editor is created for every selection but is written only in the three theme cases.
        final SharedPreferences.Editor editor = settings.edit();
        switch (id) {
            case R.id.night_yes: {
                // apply writes to disk asynchronously, but the in-memory preferences update at
                // once. So the recreated activity's onCreate already reads "dark" under "light".
                editor.putString("light", "dark").apply();
                item.setChecked(true);
                // recreate destroys this instance and builds a new one. onDestroy interrupts the
                // banner thread, and onCreate runs again from the start with the new theme.
                super.recreate();
                return true;
            }
            case R.id.night_no: {
                editor.putString("light", "light").apply();
                item.setChecked(true);
                super.recreate();
                return true;
            }
            case R.id.night_auto: {
                editor.putString("light", "auto").apply();
                item.setChecked(true);
                super.recreate();
                return true;
            }
            // Any item other than the three theme entries is passed on unchanged, so new menu
            // items need their own case above to be handled here.
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    /**
     * Runs each time the menu is about to show. It re-reads the saved settings so the checked
     * theme item matches what is stored, even after the menu changed it and the activity was
     * recreated.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) { // обработчик вызова меню
        // Unlike onCreate, this reads the key without a contains check. A missing theme becomes
        // "auto", so themeMode is never null after this line.
        themeMode = settings.getString("light", "auto");
        languageMode = settings.getString("auto", "auto");

        String theme = String.valueOf(themeMode);
        // "light" checks night_no and "dark" checks night_yes. Any other stored text, including
        // "auto", checks night_auto.
        switch (theme) {
            case "light":
                menu.findItem(R.id.night_no).setChecked(true);
                break;
            case "dark":
                menu.findItem(R.id.night_yes).setChecked(true);
                break;

            default:
                menu.findItem(R.id.night_auto).setChecked(true);
                break;
        }

        // The superclass result decides whether the menu is shown, after the checked state has
        // been set.
        return super.onPrepareOptionsMenu(menu);
    }
}
