/*
 * Builds and caches Retrofit clients for the MxService API, one per user id, each carrying a
 * session cookie. Each client owns two OkHttp clients that share one dispatcher and connection
 * pool. The main one has 60-second read and write timeouts and body logging in debuggable builds;
 * the short one has 3-second timeouts and no logging, and each has its own MxService. get creates
 * a client and then calls setSettinsValues, which builds the base URL and both services from
 * stored Settings; the services stay null until that runs. SessionCookieJar holds the session
 * value and takes it from the server's session cookie in responses.
 */
package com.ralvomex.service;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvomex.MxApp;
import com.ralvomex.models.account.User;
import com.ralvomex.models.settings.Settings;
import com.ralvomex.util.GsonUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MxClient
{
    /**
     * Path segment appended after host and port, so every base URL ends in /api/.
     */
    public static final String API = "api";

    public final Gson mGson;

    public String getBaseUrl() { return mUrl; }
    public String mUrl;

    public Settings.Values mSettingsValues;

    public final SessionCookieJar mCookieJar;
    public final OkHttpClient mOkHttpClient;
    public final OkHttpClient mShortOkHttpClient;

    /**
     * Volatile so that a reading thread sees the service published by the latest setSettinsValues.
     */
    public volatile MxService mService;
    public volatile MxService mShortService;

    public OkHttpClient getClient() { return mOkHttpClient; }
    public MxService getService() { return mService; }
    public MxService getShortService() { return mShortService; }

    public String getSession() {
        return mCookieJar.getSession();
    }

    public void setSession(String session) {
        mCookieJar.setSession(session);
    }

    /**
     * An inner class so it can read the owning client's mSettingsValues for the cookie name and
     * domain. Those settings must be set before any cookie is saved or rebuilt.
     */
    public class SessionCookieJar implements CookieJar {
        public volatile String mSession = null;
        /**
         * Holds at most one cookie, rebuilt by refresh and guarded by the list's own monitor.
         */
        public ArrayList<Cookie> mCookies = new ArrayList<>();

        private SessionCookieJar() {}

        @Override
        public List<Cookie> loadForRequest(HttpUrl httpUrl) {
            synchronized (mCookies) {
                // Returns a copy so OkHttp can iterate over it while refresh clears and refills
                // the list.
                return new ArrayList<>(mCookies);
            }
        }

        public String getSession() {
            return mSession;
        }

        public void setSession(String session) {
            // An unchanged session skips the rebuild. Setting null when the session is already
            // null still rebuilds, which leaves the list empty.
            if (mSession != null && mSession.equals(session)) {
                return;
            }

            mSession = session;
            refresh();
        }

        @Override
        public void saveFromResponse(HttpUrl httpUrl, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                // Only the cookie named by the configured session key is used; all other server
                // cookies are dropped.
                if (!cookie.name().equals(mSettingsValues.mSessionKey))
                    continue;

                if (!cookie.value().equals(mSession)) {
                    mSession = cookie.value();
                    refresh();
                }

                // Stops at the first matching cookie, so a later duplicate in the same response is
                // ignored.
                return;
            }

            // A response without the session cookie leaves mSession and its cookie as they are.
        }

        // Rebuilds the single session cookie sent with every request.
        private void refresh() {
            synchronized (mCookies) {
                mCookies.clear();

                if (mSession == null) {
                    return;
                }

                Cookie.Builder builder = new Cookie.Builder();
                // The domain is only recorded on the cookie: loadForRequest returns it for every
                // URL without matching.
                builder.domain(mSettingsValues.mServerHostName);
                builder.path("/");
                builder.name(mSettingsValues.mSessionKey);
                builder.value(mSession);
                builder.httpOnly();

                mCookies.add(builder.build());
            }
        }
    }

    /**
     * Both clients share the cookie jar, gzip interceptor, dispatcher and pool. The per-host cap
     * of 3 concurrent requests, and the 3 idle connections kept for 30 seconds, therefore apply to
     * both clients together.
     */
    public MxClient() {
        mGson = GsonUtil.get();

        mCookieJar = new SessionCookieJar();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Full bodies are logged only in debuggable builds; otherwise logging is off.
        interceptor.setLevel(isDebuggable()
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        GzipRequestInterceptor gzip = new GzipRequestInterceptor();

        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(3);

        ConnectionPool connectionPool = new ConnectionPool(3, 30,TimeUnit.SECONDS);

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        builder.cookieJar(mCookieJar);
        builder.addInterceptor(interceptor);
        builder.addInterceptor(gzip);
        builder.dispatcher(dispatcher);
        builder.connectionPool(connectionPool);

        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(3, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);

        mOkHttpClient = builder.build();


        // A fresh builder, so the main client's interceptors are not inherited and the short
        // client adds only gzip.
        builder = new OkHttpClient().newBuilder();

        builder.cookieJar(mCookieJar);
        builder.addInterceptor(gzip);
        builder.dispatcher(dispatcher);
        builder.connectionPool(connectionPool);

        builder.readTimeout(3, TimeUnit.SECONDS);
        builder.connectTimeout(3, TimeUnit.SECONDS);
        builder.writeTimeout(3, TimeUnit.SECONDS);

        mShortOkHttpClient = builder.build();
    }

    /**
     * Without an application context, logging stays off.
     */
    private static boolean isDebuggable() {
        if (MxApp.context == null) {
            return false;
        }
        ApplicationInfo info = MxApp.context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Weak references let an unused client be collected, after which get builds a fresh one for
     * that id. Id -1 keys the client that belongs to no user.
     */
    public static ConcurrentHashMap<Long, WeakReference<MxClient>> cache = new ConcurrentHashMap<>();

    public static MxClient get(User user) {
        MxClient client = MxClient.get(user.id);

        // The user's stored session is applied only while the client has none, so a session the
        // server sent later is kept.
        if (TextUtils.isEmpty(client.getSession())) {
            client.setSession(user.getSession());
        }

        return client;
    }

    public static MxClient get() {
        // The cast makes the call resolve to get(Long) instead of get(User).
        return get((long)-1);
    }

    public static MxClient get(Long id) {
        // A lock-free fast path. The lookup is repeated under the lock so that two racing callers
        // do not both create a client for one id.
        WeakReference<MxClient> instance = cache.get(id);

        if (instance != null) {
            MxClient client = instance.get();
            if (client != null) {
                return client;
            }
        }

        synchronized (cache) {
            instance = cache.get(id);

            if (instance != null) {
                MxClient client = instance.get();
                if (client != null) {
                    return client;
                }
            }

            MxClient newClient = new MxClient();

            // Settings are applied before the client enters the cache, so a client returned from
            // here always has its services built.
            newClient.setSettinsValues(Settings.load(MxApp.context));

            cache.put(id, new WeakReference<MxClient>(newClient));

            return newClient;
        }
    }

    /**
     * The base URL is the protocol, host, a colon, the port and /api/. An existing session cookie
     * keeps its old domain until the session changes, because refresh runs only on a change.
     */
    public void setSettinsValues(Settings.Values values) {
        mSettingsValues = values;

        StringBuilder sb = new StringBuilder();

        if (mSettingsValues.mUseHttps) {
            sb.append("https://");
        } else {
            sb.append("http://");
        }

        sb.append(mSettingsValues.mServerHostName);
        sb.append(":");
        sb.append(mSettingsValues.mServerPort);
        sb.append("/");
        sb.append(API);
        sb.append("/");

        mUrl = sb.toString();

        Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(mUrl);
            builder.addConverterFactory(GsonConverterFactory.create(mGson));
            builder.client(mOkHttpClient);
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit retrofit = builder.build();

        builder = new Retrofit.Builder();
        builder.baseUrl(mUrl);
        builder.addConverterFactory(GsonConverterFactory.create(mGson));
        builder.client(mShortOkHttpClient);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit shortRetrofit = builder.build();

        // Both fields are assigned only after both Retrofit instances are built, so each field
        // holds either its old or its new service.
        mService = retrofit.create(MxService.class);
        mShortService = shortRetrofit.create(MxService.class);
    }

    /**
     * Applies the same values to every live cached client; cleared references are skipped, not
     * removed.
     */
    public static void setSettingsValues(Settings.Values values) {
        for (WeakReference<MxClient> weakRef : cache.values()) {
            MxClient client = weakRef.get();
            if (client == null) {
                continue;
            }
            client.setSettinsValues(values);
        }
    }

    /**
     * Reads the whole body as a string, which consumes it. An unreadable body or malformed JSON
     * gives an empty Error, while an empty body makes Gson return null.
     */
    public Error getError(ResponseBody body) {
        try {
            return mGson.fromJson(body.string(), Error.class);
        } catch (IOException e) {
            return new Error();
        } catch (IllegalStateException | JsonSyntaxException e) {
            return new Error();
        }
    }

    /**
     * Parses the same way as getError, using GsonUtil directly, so no client instance is needed.
     */
    public static Error error(ResponseBody body) {
        try {
            return GsonUtil.get().fromJson(body.string(), Error.class);
        } catch (IOException e) {
            return new Error();
        } catch (IllegalStateException | JsonSyntaxException e) {
            return new Error();
        }
    }
}
