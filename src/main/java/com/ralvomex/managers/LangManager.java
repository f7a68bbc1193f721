package com.ralvomex.managers;

import android.content.Context;
import android.icu.util.ULocale;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.ralvomex.MxApp;
import com.ralvomex.models.account.UserLang;
import com.ralvomex.models.core.Language;
import com.ralvomex.models.core.LanguageObject;
import com.ralvomex.service.MxClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

/**
 * The languages the app offers. Codes are ISO 639-2/3 three-letter codes ("eng", "jpn", "zxx").
 * load() reads the list kept in the default Realm (LanguageObject); reloadLangs() fetches it from
 * the server and keeps it there for the next start.
 */
public class LangManager {
    public static final LangManager instance = new LangManager();

    public static LangManager get() {
        return instance;
    }

    private volatile List<Language> mLangs = Collections.emptyList();
    private volatile HashMap<Integer, Language> mLangsById = new HashMap<>();

    /**
     * Three-letter code to the two-letter one Locale uses where there is one, e.g. "jpn" -> "ja".
     */
    private final HashMap<String, String> mIso3ToLanguage = new HashMap<>();

    private LangManager() {
        for (String language : Locale.getISOLanguages()) {
            try {
                mIso3ToLanguage.put(new Locale(language).getISO3Language(), language);
            } catch (MissingResourceException e) {
                // A language with no three-letter code cannot be named by the server.
            }
        }
    }

    /**
     * Reads the languages kept in the default Realm. Before the first successful reload the list is
     * empty.
     */
    public void load() {
        List<Language> langs = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (LanguageObject object : realm.where(LanguageObject.class).findAll()) {
                langs.add(object.decode());
            }
        }
        setLangs(langs);
    }

    /**
     * Fetches the available languages and keeps them in memory and in the default Realm. The
     * request starts at once, so a caller that does not subscribe still gets the list reloaded;
     * the returned observable replays its result.
     */
    public Observable<List<Language>> reloadLangs() {
        Observable<List<Language>> observable = MxClient.get().getService()
                .getAvailableLanguages()
                .subscribeOn(Schedulers.io())
                .doOnNext(langs -> {
                    store(langs);
                    setLangs(langs);
                })
                .cache();
        // Ends by itself with the request; a failed reload keeps the languages already loaded.
        observable.subscribe(langs -> {}, e -> {});
        return observable;
    }

    private void store(List<Language> langs) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.where(LanguageObject.class).findAll().deleteAllFromRealm();
                for (Language lang : langs) {
                    LanguageObject object = new LanguageObject();
                    object.encode(lang);
                    r.copyToRealm(object);
                }
            });
        }
    }

    private void setLangs(List<Language> langs) {
        HashMap<Integer, Language> byId = new HashMap<>();
        for (Language lang : langs) {
            byId.put(lang.id, lang);
        }
        mLangsById = byId;
        mLangs = Collections.unmodifiableList(new ArrayList<>(langs));
    }

    public List<Language> getAvailableLangs() {
        return mLangs;
    }

    /**
     * Every available language as a UserLang, prioritised in list order from 1.
     */
    public List<UserLang> getAvailableLangsAsUserLangs() {
        List<UserLang> userLangs = new ArrayList<>();
        int priority = 1;
        for (Language lang : mLangs) {
            userLangs.add(new UserLang(lang, priority++));
        }
        return userLangs;
    }

    /**
     * Null for an id no available language has.
     */
    public Language getLang(int langId) {
        return mLangsById.get(langId);
    }

    public Language getLangByCode(String code) {
        if (code == null) {
            return null;
        }
        for (Language lang : mLangs) {
            if (code.equals(lang.code)) {
                return lang;
            }
        }
        return null;
    }

    /**
     * The language a user names in a file header: its three-letter code, or a locale tag such as
     * "en", "ja-JP" or "en_US". Null when none of the available languages matches.
     */
    public Language getLangByGivenCode(String given) {
        if (given == null) {
            return null;
        }
        String code = given.trim();
        if (code.isEmpty()) {
            return null;
        }
        Language lang = getLangByCode(code.toLowerCase(Locale.ROOT));
        if (lang != null) {
            return lang;
        }
        Locale locale = Locale.forLanguageTag(code.replace('_', '-'));
        if (TextUtils.isEmpty(locale.getLanguage())) {
            return null;
        }
        try {
            return getLangByCode(locale.getISO3Language());
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * The "no linguistic content" language that image nodes carry.
     */
    public Language getZxx() {
        Language zxx = mLangsById.get(Language.ZXX_ID);
        if (zxx != null) {
            return zxx;
        }
        zxx = new Language();
        zxx.id = Language.ZXX_ID;
        zxx.code = "zxx";
        return zxx;
    }

    /**
     * The locale of a language, without a country. Null for an unknown language id.
     */
    public Locale getLocale(int langId) {
        Language lang = getLang(langId);
        if (lang == null || lang.code == null) {
            return null;
        }
        String language = mIso3ToLanguage.get(lang.code);
        return new Locale(language != null ? language : lang.code);
    }

    /**
     * The locale of a language with a country, for speech: the device's own locale of that
     * language if it has one, otherwise the country where the language is most likely spoken.
     * Null for an unknown language or when no country can be found.
     */
    public Locale getLocaleWithCountry(int langId) {
        Locale locale = getLocale(langId);
        if (locale == null) {
            return null;
        }
        for (Locale deviceLocale : getDeviceLocales(MxApp.context)) {
            if (deviceLocale.getLanguage().equals(locale.getLanguage())
                    && !TextUtils.isEmpty(deviceLocale.getCountry())) {
                return new Locale(deviceLocale.getLanguage(), deviceLocale.getCountry());
            }
        }
        String country = ULocale.addLikelySubtags(ULocale.forLocale(locale)).getCountry();
        if (TextUtils.isEmpty(country)) {
            return null;
        }
        return new Locale(locale.getLanguage(), country);
    }

    /**
     * The device's locales, in the user's order of preference.
     */
    public List<Locale> getDeviceLocales(Context context) {
        LocaleListCompat localeList = ConfigurationCompat.getLocales(context.getResources().getConfiguration());
        List<Locale> locales = new ArrayList<>();
        for (int i = 0; i < localeList.size(); i++) {
            locales.add(localeList.get(i));
        }
        return locales;
    }

    /**
     * The available languages of the device's locales, in the device's order, each once.
     */
    public List<Language> getDeviceLangs(Context context) {
        List<Language> langs = new ArrayList<>();
        for (Locale locale : getDeviceLocales(context)) {
            Language lang;
            try {
                lang = getLangByCode(locale.getISO3Language());
            } catch (MissingResourceException e) {
                continue;
            }
            if (lang != null && !langs.contains(lang)) {
                langs.add(lang);
            }
        }
        return langs;
    }
}
