/*
 * Loads, prefetches and caches the images a user sees: user, organization, school, class and book
 * icons, book node and question images, mini-test question images and thread comment images.
 * Remote files under a fixed storage prefix map to per-kind local files through getCacheFile. The
 * cacheImage, cacheIcon and cacheBookIcon methods fill those files with OkHttp. The load methods
 * show the local file first and fall back to the remote URL, deleting a local file that fails to
 * decode; icons use a local file only while isValidCache holds or the device is offline, while
 * node and question images use any existing file. Server-hosted images go through the picasso
 * field, whose CookieImageDownloader adds the session cookie, and the prefetch methods block on
 * the background scheduler until Picasso reports or 60 seconds pass.
 */
package com.ralvomex.managers.user;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.ralvomex.MxApp;
import com.ralvomex.R;
import com.ralvomex.models.account.User;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.book.BookQuestion;
import com.ralvomex.models.core.Node;
import com.ralvomex.models.miniTest.MiniTest;
import com.ralvomex.models.miniTest.MiniTestEntryQuestion;
import com.ralvomex.models.organization.Organization;
import com.ralvomex.models.school.MxClass;
import com.ralvomex.models.school.School;
import com.ralvomex.models.school.ThreadComment;
import com.ralvomex.models.settings.Settings;
import com.ralvomex.network.NetworkStateReceiver;
import com.ralvomex.service.MxClient;
import com.ralvomex.util.RoundedTransformation;
import com.ralvomex.view.util.MxSchedulers;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.UrlConnectionDownloader;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The HTTP client, the base URL, the user directory and the per-kind cache directories all come
 * from the base class through getClient, getFile and getDir.
 */
public class ImageManager extends BaseLoadSaveManager {
    public static final String NAME = "ImageManager";
    public static final String TAG = "ImageManager";
    public final ConcurrentHashMap<String, Callable<File>> callbacks;
    /**
     * Circle crop applied to user icons.
     */
    public final CropCircleTransformation iconRound;
    /**
     * Rounded-corner transformation built with (15, 0), shared by book, organization, school and
     * class icons.
     */
    public final RoundedTransformation bookIconRound;
    /**
     * Picasso instance built around CookieImageDownloader. Node, question, mini-test and comment
     * images load through it so their requests carry the session cookie. Icons and bundled
     * drawables use the shared Picasso.with instance instead.
     */
    public final Picasso picasso;
    /**
     * Seven days in milliseconds: 7 * 24 * 3600 * 1000 = 604,800,000, which fits in an int before
     * being widened to long. isValidCache measures icon files against it.
     */
    public static final long cacheDuration = 7 * 24 * 3600 * 1000;

    public ImageManager(User user) {
        super(user, ImageManager.NAME);
        callbacks = new ConcurrentHashMap<>();

        iconRound = new CropCircleTransformation();
        bookIconRound = new RoundedTransformation(15, 0);

        // The downloader keeps a reference to this manager so it reads the current base URL and
        // session on every request, not once at construction.
        CookieImageDownloader downloader = new CookieImageDownloader(MxApp.context, this);
        Picasso.Builder builder = new Picasso.Builder(MxApp.context);
        builder.downloader(downloader);
        picasso = builder.build();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
    }

	/**
	 * Emits 0 when the question has no image and 1 otherwise, whether the fetch succeeded, failed
	 * or timed out, so the value only says a fetch was attempted. The map runs on the background
	 * scheduler, so the blocking wait below does not hold up the subscriber's thread.
	 */
	public Observable<Integer> prefetchQuestionImage(final BookQuestion q) {
		return Observable.just(true)
				.subscribeOn(MxSchedulers.INSTANCE.getBackground())
				.map(new Function<Boolean, Integer>() {
					@Override
					public Integer apply(Boolean aBoolean) throws Exception {
						if (!q.hasImage()) return 0;

						// Picasso.fetch returns at once. The latch turns it into a blocking wait
						// that either callback releases.
						final CountDownLatch latch = new CountDownLatch(1);

						String imageUrl = getQuestionImageUrl(q);
						picasso.load(imageUrl)
								.fetch(new Callback() {
									@Override
									public void onSuccess() {
										latch.countDown();
									}

									@Override
									public void onError() {
										latch.countDown();
									}
								});
						try {
							// The boolean result of await is ignored. After 60 seconds the method
							// returns 1 while the fetch may still be running.
							latch.await(60, TimeUnit.SECONDS);
						} catch (Exception e) {
							Log.w(ImageManager.class.getSimpleName(), "prefetchQuestionImages", e);
						}
						return 1;
					}
				});

	}

	/**
	 * Same blocking pattern as the BookQuestion overload, but the URL comes from the tests
	 * endpoint built by getTestQuestionImageUrl.
	 */
	public Observable<Integer> prefetchQuestionImage(final MiniTestEntryQuestion q) {
		return Observable.just(true)
				.subscribeOn(MxSchedulers.INSTANCE.getBackground())
				.map(new Function<Boolean, Integer>() {
					@Override
					public Integer apply(Boolean aBoolean) throws Exception {
						if (!q.hasImage()) return 0;

						final CountDownLatch latch = new CountDownLatch(1);
						String imageUrl = getTestQuestionImageUrl(q);
						picasso.load(imageUrl)
								.fetch(new Callback() {
									@Override
									public void onSuccess() {
										latch.countDown();
									}

									@Override
									public void onError() {
										latch.countDown();
									}
								});
						try {
							latch.await(60, TimeUnit.SECONDS);
						} catch (Exception e) {
							Log.w(ImageManager.class.getSimpleName(), "prefetchQuestionImages", e);
						}
						return 1;
					}
				});

	}

	/**
	 * Emits how many nodes count as done: every non-image node plus each image node whose fetch
	 * succeeded. For example, [text, image that loads, image that fails] gives 2. An empty list
	 * makes a latch of 0, so await returns at once and 0 is emitted.
	 */
	public Observable<Integer> prefetchNodeImages(final Book book,
			final List<Node> nodes) {


		return Observable.just(true)
				.subscribeOn(MxSchedulers.INSTANCE.getBackground())
				.map(new Function<Boolean, Integer>() {
					@Override
					public Integer apply(Boolean aBoolean) throws Exception {

						// Each node counts the latch down exactly once, in one of the three places
						// below. The latch therefore reaches zero only after every fetch has
						// reported.
						final CountDownLatch latch = new CountDownLatch(nodes.size());
						// The fetch callbacks can run on a different thread than this loop, so the
						// counter is atomic.
						final AtomicInteger successCount = new AtomicInteger(0);

						for (final Node node : nodes) {
							if (node.isImageNode()) {
								// Private images are served from the book's node endpoint. Public
								// ones are fetched from the URL stored in node.text.
								String path = node.isPrivateImage()
										? getPrivateNodeImageUrl(book.id, node.id)
										: node.text;

								picasso.load(path).fetch(new Callback() {
									@Override
									public void onSuccess() {
										successCount.incrementAndGet();
										latch.countDown();
									}

									@Override
									public void onError() {
										latch.countDown();
									}
								});
							} else {
								// Non-image nodes count as already prefetched
								successCount.incrementAndGet();
								latch.countDown();
							}
						}

						try {
						    // On timeout, the count read below includes only the fetches that
						    // finished in time.
						    latch.await(60, TimeUnit.SECONDS);
                        } catch (Exception e) {
                            Log.w(ImageManager.class.getSimpleName(), "prefetchNodeImages", e);
						}
						return successCount.get();
					}
				});

	}

    /**
     * Downloads a node image into the img directory and returns true only when a new file was
     * written. The file name always derives from node.text, even when the bytes come from the
     * private node endpoint, so loadImage finds it by the same key. A private image with a
     * negative book id returns false without a request. A node.text outside the storage prefix
     * gives a null file, and cacheFile then returns false.
     */
    public boolean cacheImage(Book book, Node n, boolean forceNetwork) {
        if (!n.isImageNode() || TextUtils.isEmpty(n.text)) return false;

        if (n.isPrivateImage()) {
            if (book.id < 0) return false;
            String path = getPrivateNodeImageUrl(book.id, n.id);
            return cacheFile(path, forceNetwork, getImageCacheFile(n.text));
        } else {
            return cacheFile(n.text, forceNetwork, getImageCacheFile(n.text));
        }
    }

    /**
     * Returns null when path does not start with the storage prefix for base "image". Callers
     * treat null as "no local copy".
     */
    public File getImageCacheFile(String path) {
        return getCacheFile(path, "image", imgDir());
    }

    public File getIconCacheFile(String path) {
        return getCacheFile(path, "icon", iconDir());
    }

    public File getBookIconCacheFile(String path) {
        return getCacheFile(path, "bookIcon", bookIconDir());
    }

    public File getOrgIconCacheFile(String path) {
        // Organization icons share the book icon directory under their own "orgIcon" prefix, so
        // removeOldBookIconCache clears them too.
        return getCacheFile(path, "orgIcon", bookIconDir());
    }

    public File getPendingImageDir() throws IOException {
        return getPendingDir("pendingImg");
    }

    public File getPendingBookIconDir() throws IOException {
        return getPendingDir("pendingBookIcon");
    }

    public File getPendingIconDir() throws IOException {
        return getPendingDir("pendingIcon");
    }


    /**
     * Returns false without a request when the question has no image path.
     */
    public boolean cacheImage(BookQuestion q, boolean forceNetwork) {
        if (TextUtils.isEmpty(q.info.image)) return false;
        // For a "file:" image path the URL is that path itself, and getImageCacheFile then returns
        // null, so cacheFile returns false and nothing is written.
        String url = getQuestionImageUrl(q);
        // The cache file is named from question.info.image, the same key loadQuestionImage uses to
        // look its file up.
        return cacheFile(url, forceNetwork, getImageCacheFile(q.info.image));
    }

    /**
     * Ensures <user dir>/<pending> exists, creating the user directory first, and throws an
     * IOException with no message if either mkdirs fails. The exists check comes first because
     * mkdirs returns false for a directory that is already there.
     */
    private File getPendingDir(String pending) throws IOException {
        File userDir = getFile();
        if (!userDir.exists() && !userDir.mkdirs()) {
            throw new IOException();
        }

        File dir = new File(userDir, pending);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException();
        }

        return dir;
    }

    /**
     * An empty path, or one outside the "bookIcon" storage prefix (null cache file), returns false
     * with no request.
     */
    public boolean cacheBookIcon(String path, boolean forceNetwork) {
        if (TextUtils.isEmpty(path)) return false;
        return cacheFile(path, forceNetwork, getBookIconCacheFile(path));
    }

    /**
     * An empty path, or one outside the "icon" storage prefix (null cache file), returns false
     * with no request.
     */
    public boolean cacheIcon(String path, boolean forceNetwork) {
        if (TextUtils.isEmpty(path)) return false;
        return cacheFile(path, forceNetwork, getIconCacheFile(path));
    }

    private File imgDir() {
        return getDir("img");
    }

    private File iconDir() {
        return getDir("icon");
    }

    private File bookIconDir() {
        return getDir("bookIcon");
    }

    private File topicDir() {
        return getDir("topic");
    }

    /**
     * Returns true only after a fresh download. Without forceNetwork, an existing file is kept and
     * its modified time set to now. This restarts both the seven-day window in isValidCache and
     * the one-hour window in removeOldCache. The false return then means nothing was downloaded,
     * not that the image is missing.
     */
    private boolean cacheFile(String path, boolean forceNetwork, File file) {
        if (TextUtils.isEmpty(path) || file == null) return false;

        if (!forceNetwork) {
            // Already cached: only refresh its timestamp
            if (file.exists()) {
                file.setLastModified(System.currentTimeMillis());
                return false;
            }
        }

        return cache(file, path, forceNetwork);
    }

    /**
     * Runs the request synchronously with execute(), blocking the calling thread for the whole
     * download. It returns false on a network exception, a non-2xx status or a failed write.
     */
    private boolean cache(File cacheFile, String cachePath, boolean forceNetwork) {
        Request.Builder builder = new Request.Builder();
        builder.url(cachePath);
        if (forceNetwork) {
            // FORCE_NETWORK skips OkHttp's response cache, so a changed server image replaces the
            // one on disk.
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        builder.get();
        Request req = builder.build();

        OkHttpClient client = getClient().getClient();
        okhttp3.Response resp;
        try {
            resp = client.newCall(req).execute();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return false;
        }
        if (!resp.isSuccessful()) {
            // The body is closed on a non-2xx response so the connection is released before
            // returning.
            resp.body().close();
            return false;
        }

        // The whole body is read into memory and then written in one call. A failed write deletes
        // the partial file so the exists checks in cacheFile and the loaders cannot pick it up.
        try (FileOutputStream os = new FileOutputStream(cacheFile)) {
            os.write(resp.body().bytes());
        } catch (IOException e) {
            e.printStackTrace();
            cacheFile.delete();
            return false;
        }

        // Drops the memory-cache entry for this URL in the shared Picasso.with instance, so the
        // next load of that URL there reads the new bytes.
        Picasso.with(MxApp.Companion.getContext()).invalidate(cachePath);
        return true;
    }

    // Maps a storage URL to a local file named by the URL-safe Base64 of its remainder
    private File getCacheFile(String path, String base, File dir) {
        String prefix = "https://www.googleapis.com/download/storage/v1/b/example-bucket/o/" + base;
        // A path outside the prefix plus base yields null, which every caller treats as having no
        // cache file.
        if (!path.startsWith(prefix)) return null;
        String filename = path.substring(prefix.length());

        // For example, a remainder of "x.png" encodes to "eC5wbmc", and the suffix below makes the
        // name "eC5wbmc.png". URL-safe, unpadded, unwrapped Base64 keeps '/', '+', '=' and
        // newlines out of the file name.
        String str = Base64.encodeToString(filename.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

        // Only remainders ending in png, jpeg, webp or gif get an extension; one ending in jpg
        // gets none. The check is on the raw ending, not on a dot.
        if (filename.endsWith("png")) {
            str += ".png";
        } else if (filename.endsWith("jpeg")) {
            str += ".jpeg";
        } else if (filename.endsWith("webp")) {
            str += ".webp";
        } else if (filename.endsWith("gif")) {
            str += ".gif";
        }

        return new File(dir, str);
    }

    /**
     * Loads a bundled drawable through the shared Picasso instance, with broken_image as the
     * placeholder.
     */
    public void loadImage(ImageView view, int resId) {
        RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(resId);
        requestCreator.placeholder(R.drawable.broken_image);
        requestCreator.into(view);
    }

    public void load(ImageView view, String path) {
        // An empty path returns before any request, leaving the view showing whatever it had.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(path);
        requestCreator.placeholder(R.drawable.broken_image);
        requestCreator.into(view);
    }

    /**
     * Shows a node image from an existing local file if there is one. Otherwise it uses the remote
     * URL, tried first against Picasso's own caches and then over the network. Unlike the icon
     * loaders, any existing file is used regardless of its age. A null node or empty text shows
     * the bundled image drawable.
     */
    public void loadImage(final ImageView view, long bookId, Node node) {
        if (node == null) {
            loadImage(view, R.drawable.ic_image_black_24dp);
            return;
        }
        final String path = node.text;
        if (TextUtils.isEmpty(path)) {
            loadImage(view, R.drawable.ic_image_black_24dp);
            return;
        }

        final File cachedFile = getImageCacheFile(path);
        final String remoteUrl = node.isPrivateImage()
                ? getPrivateNodeImageUrl(bookId, node.id)
                : node.text;

        if (cachedFile != null && cachedFile.exists()) {
            RequestCreator requestCreator =
                    picasso.load(cachedFile);
            requestCreator.placeholder(R.drawable.broken_image);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // A file Picasso cannot decode is removed, so the next call for this node goes
                    // straight to the remote branch.
                    cachedFile.delete();
                    RequestCreator requestCreator = picasso.load(remoteUrl);
                    requestCreator.placeholder(R.drawable.broken_image);
                    requestCreator.into(view);
                }
            });

        } else {
           RequestCreator requestCreator =
                   picasso.load(remoteUrl);
           // OFFLINE limits this first attempt to Picasso's memory and disk caches. On a miss,
           // onError repeats the request with the network allowed and the broken_image placeholder
           // set.
           requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    RequestCreator requestCreator = picasso.load(remoteUrl);
                    requestCreator.placeholder(R.drawable.broken_image);
                    requestCreator.into(view);
                }
            });
        }
    }

    /**
     * Also removes organization icon files, which live in the same directory.
     */
    public void removeOldBookIconCache() {
        removeOldCache(bookIconDir());
    }

    public void removeOldImageCache() {
        removeOldCache(imgDir());
    }

    /**
     * A file counts as old one hour after its lastModified, so icon files that cacheFile keeps
     * refreshing stay on disk. Subdirectories are skipped, not searched.
     */
    private void removeOldCache(File dir) {
        if (dir == null) return;

        long date = System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS;
        File[] files = dir.listFiles();
        for (File f : files) {
            if (f.isDirectory()) continue;
            if (f.lastModified() < date) {
                Log.d(TAG, "Delete file: " + f.getAbsolutePath());
                if (!f.delete()) {
                    Log.w(TAG, "Cannot delete file: " + f.getAbsolutePath());
                }
            }
        }
    }

    /**
     * A "file:" path is already local and is returned unchanged. Anything else maps to the server
     * endpoint; for example, bookId 5 and id 9 give the base URL + "books/5/questions/9/image".
     */
    private String getQuestionImageUrl(BookQuestion q) {
        String path = q.info.image;
        if (path.startsWith("file:")) {
            return path;
        } else {
            return getClient().getBaseUrl() + "books/" + q.info.bookId + "/questions/" + q.info.id + "/image";
        }
    }

    /**
     * For example, book 3 and node 12 give the base URL + "books/3/nodes/12/image". The base URL
     * is concatenated directly, so it must end with '/'.
     */
    private String getPrivateNodeImageUrl(long bookId, long nodeId) {
        return getClient().getBaseUrl() + "books/" + bookId + "/nodes/" + nodeId + "/image";
    }

    /**
     * Cancels any pending request for the view made through the shared Picasso.with instance.
     */
    public void cancel(ImageView view) {
        Picasso.with(MxApp.Companion.getContext()).cancelRequest(view);
    }

    /**
     * Downloader behind the picasso field. It adds the session cookie only to requests aimed at
     * the same scheme, host and port as the client's base URL.
     */
    public static class CookieImageDownloader extends UrlConnectionDownloader {
        public ImageManager im;

        public CookieImageDownloader(Context c, ImageManager im) {
            super(c);
            this.im = im;

            // This is a process-wide system property. It caps kept-alive connections per host at 2
            // for every HttpURLConnection in the app, not only for this downloader.
            System.setProperty("http.maxConnections", String.valueOf(2));
        }

        @Override
        public HttpURLConnection openConnection(Uri uri) throws IOException {
            HttpURLConnection conn = super.openConnection(uri);
            MxClient client = im.getClient();
            // Images from other hosts are returned without the cookie, so the session is never
            // sent to them.
            if (!isServerUri(uri, client.getBaseUrl())) {
                return conn;
            }
            // Default cookie name. It is replaced by the session key from saved settings whenever
            // those load.
            String cookieName = "PLAY_SESSION";
            Settings.Values val = Settings.load(MxApp.context);
            if (val != null) {
                cookieName = val.mSessionKey;
            }
            conn.setRequestProperty("Cookie", cookieName + "=" + client.getSession());
            return conn;
        }

        /**
         * Scheme and host compare case-insensitively and the port exactly. Uri.getPort is -1 when
         * no port is written, so a base URL with no port does not match an image URL that states
         * :443.
         */
        private static boolean isServerUri(Uri uri, String baseUrl) {
            if (uri == null || TextUtils.isEmpty(baseUrl)) return false;
            Uri base = Uri.parse(baseUrl);
            return base.getHost() != null
                    && base.getHost().equalsIgnoreCase(uri.getHost())
                    && base.getScheme() != null
                    && base.getScheme().equalsIgnoreCase(uri.getScheme())
                    && base.getPort() == uri.getPort();
        }
    };

    /**
     * This manager keeps nothing for the base class to persist. needsSave and needsLoad both
     * report false, and the synced hooks do nothing.
     */
    @Override
    public boolean needsSave() {
        return false;
    }

    @Override
    public void saveSynced() {

    }

    @Override
    public boolean needsLoad() {
        return false;
    }

    @Override
    public void loadSynced() {

    }

    /**
     * A null user gets the bundled profile drawable. Otherwise user.icon goes to the path
     * overload, which shows profile_3 for an empty icon.
     */
    public void loadIcon(ImageView view, User user) {
            if (user != null) {
                loadIcon(view, user.icon);
            } else {
                loadIcon(view, R.drawable.profile);
            }
    }

    /**
     * Circle-crops the drawable and shows broken_image while it loads.
     */
    public void loadIcon(ImageView view, int resId) {
        RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(resId);
        requestCreator.transform(iconRound);
        requestCreator.placeholder(R.drawable.broken_image);
        requestCreator.into(view);
    }

    /**
     * error() is used here, not a placeholder, so the group drawable appears only if the resource
     * fails to load.
     */
    public void loadOrgIcon(ImageView view, int resId) {
        RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(resId);
        requestCreator.error(R.drawable.ic_group_work_black_48dp);
        requestCreator.transform(bookIconRound);
        requestCreator.into(view);
    }

    public void loadSchoolIcon(ImageView view, int resId) {
        RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(resId);
        requestCreator.error(R.drawable.school_large);
        requestCreator.transform(bookIconRound);
        requestCreator.into(view);
    }

    private void loadClassIcon(ImageView view, int resId) {
        RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(resId);
        requestCreator.error(R.drawable.class_large);
        requestCreator.transform(bookIconRound);
        requestCreator.into(view);
    }

    public void loadBookIcon(ImageView view, int resId) {
        RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(resId);
        requestCreator.error(R.drawable.ic_book_primary_48dp);
        requestCreator.transform(bookIconRound);
        requestCreator.into(view);
    }

    /**
     * Same as loadBookIcon for a resource id, but without the rounded-corner transform.
     */
    public void loadBookIconNoTransform(ImageView view, int resId) {
        RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(resId);
        requestCreator.error(R.drawable.ic_book_primary_48dp);
        requestCreator.into(view);
    }

    public void loadBookIconNoTransform(ImageView view, Book book) {
            if (book == null) {
                loadBookIconNoTransform(view, R.drawable.ic_book_primary_48dp);
            } else {
                loadBookIconNoTransform(view, book.icon);
            }
    }

    public void loadBookIcon(ImageView view, Book book) {
            if (book == null) {
                loadBookIcon(view, R.drawable.ic_book_primary_48dp);
            } else {
                loadBookIcon(view, book.icon);
            }
    }

    /**
     * Uses the local icon file only while isValidCache holds (less than seven days old and not in
     * the future), or when offline and the file exists. Otherwise it tries Picasso's caches and
     * then the network. The file is only read here; cacheIcon is what fills it.
     */
    public void loadIcon(final ImageView view, String path) {
        if (TextUtils.isEmpty(path)) {
            loadIcon(view, R.drawable.profile_3);
            return;
        }

        final File cachedFile = getIconCacheFile(path);
        final String remoteUrl = path;

        // && binds tighter than ||, so this reads as valid || (offline && exists).
        if (cachedFile != null && (isValidCache(cachedFile) || offline() && cachedFile.exists())) {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(cachedFile);
            requestCreator.error(R.drawable.profile_3);
            requestCreator.transform(iconRound);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // Removing the undecodable file means the next call takes the remote branch
                    // straight away.
                    cachedFile.delete();
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.profile_3);
                    requestCreator.transform(iconRound);
                    requestCreator.into(view);
                }
            });
        } else {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
            requestCreator.transform(iconRound);
            // The offline attempt sets no error drawable. A miss falls to onError, which retries
            // with the network allowed and with profile_3 as the error drawable.
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    RequestCreator requestCreator =
                            Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.profile_3);
                    requestCreator.transform(iconRound);
                    requestCreator.into(view);
                }
            });
        }
    }

    /**
     * Same cache-then-remote flow as loadIcon(ImageView, String), but with the rounded transform
     * and the group drawable. The local file is looked up in the book icon directory under the
     * "orgIcon" prefix.
     */
    public void loadOrgIcon(final ImageView view, String path) {
        if (TextUtils.isEmpty(path)) {
            loadOrgIcon(view, R.drawable.ic_group_work_black_48dp);
            return;
        }

        final File cachedFile = getOrgIconCacheFile(path);
        final String remoteUrl = path;

        if (cachedFile != null && (isValidCache(cachedFile) ||
                NetworkStateReceiver.offline() && cachedFile.exists())) {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(cachedFile);
            requestCreator.error(R.drawable.ic_group_work_black_48dp);
            requestCreator.transform(bookIconRound);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    cachedFile.delete();
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.ic_group_work_black_48dp);
                    requestCreator.transform(bookIconRound);
                    requestCreator.into(view);
                }
            });
        } else {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
            requestCreator.transform(bookIconRound);
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.ic_group_work_black_48dp);
                    requestCreator.transform(bookIconRound);
                    requestCreator.into(view);
                }
            });
        }
    }

    /**
     * Class icons are looked up with getBookIconCacheFile, so a local copy is found only for URLs
     * under the "bookIcon" prefix. Other URLs always take the remote branch.
     */
    private void loadClassIcon(final ImageView view, String path) {
        if (TextUtils.isEmpty(path)) {
            loadClassIcon(view, R.drawable.class_large);
            return;
        }

        final File cachedFile = getBookIconCacheFile(path);
        final String remoteUrl = path;

        if (cachedFile != null && (isValidCache(cachedFile) ||
                NetworkStateReceiver.offline() && cachedFile.exists())) {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(cachedFile);
            requestCreator.error(R.drawable.class_large);
            requestCreator.transform(bookIconRound);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    cachedFile.delete();
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.class_large);
                    requestCreator.transform(bookIconRound);
                    requestCreator.into(view);
                }
            });
        } else {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
            requestCreator.transform(bookIconRound);
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.class_large);
                    requestCreator.transform(bookIconRound);
                    requestCreator.into(view);
                }
            });
        }
    }

    /**
     * Like the class loader, this looks up the local copy with getBookIconCacheFile and falls back
     * to school_large on error.
     */
    public void loadSchoolIcon(final ImageView view, String path) {
        if (TextUtils.isEmpty(path)) {
            loadSchoolIcon(view, R.drawable.school_large);
            return;
        }

        final File cachedFile = getBookIconCacheFile(path);
        final String remoteUrl = path;

        if (cachedFile != null && (isValidCache(cachedFile) ||
                NetworkStateReceiver.offline() && cachedFile.exists())) {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(cachedFile);
            requestCreator.error(R.drawable.school_large);
            requestCreator.transform(bookIconRound);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    cachedFile.delete();
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.school_large);
                    requestCreator.transform(bookIconRound);
                    requestCreator.into(view);
                }
            });
        } else {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
            requestCreator.transform(bookIconRound);
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.school_large);
                    requestCreator.transform(bookIconRound);
                    requestCreator.into(view);
                }
            });
        }
    }

    /**
     * Same flow as loadBookIcon(ImageView, String), but no transform is applied on any path,
     * including the fallbacks.
     */
    public void loadBookIconNoTransform(final ImageView view, String path) {
        if (TextUtils.isEmpty(path)) {
            loadBookIconNoTransform(view, R.drawable.ic_book_primary_48dp);
            return;
        }

        final File cachedFile = getBookIconCacheFile(path);
        final String remoteUrl = path;

        if (cachedFile != null && (isValidCache(cachedFile) ||
                NetworkStateReceiver.offline() && cachedFile.exists())) {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(cachedFile);
            requestCreator.error(R.drawable.ic_book_primary_48dp);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    cachedFile.delete();
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.ic_book_primary_48dp);
                    requestCreator.into(view);
                }
            });
        } else {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.ic_book_primary_48dp);
                    requestCreator.into(view);
                }
            });
        }
    }

    /**
     * Reads the file that cacheBookIcon writes, since both name it through getBookIconCacheFile.
     * Stale or missing files fall through to Picasso's caches and then the network.
     */
    public void loadBookIcon(final ImageView view, String path) {
        if (TextUtils.isEmpty(path)) {
            loadBookIcon(view, R.drawable.ic_book_primary_48dp);
            return;
        }

        final File cachedFile = getBookIconCacheFile(path);
        final String remoteUrl = path;

        if (cachedFile != null && (isValidCache(cachedFile) ||
                NetworkStateReceiver.offline() && cachedFile.exists())) {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(cachedFile);
            requestCreator.transform(bookIconRound);
            requestCreator.error(R.drawable.ic_book_primary_48dp);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    cachedFile.delete();
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.ic_book_primary_48dp);
                    requestCreator.transform(bookIconRound);
                    requestCreator.into(view);
                }
            });
        } else {
            RequestCreator requestCreator =
                    Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
            requestCreator.transform(bookIconRound);
            requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    RequestCreator requestCreator = Picasso.with(MxApp.Companion.getContext()).load(remoteUrl);
                    requestCreator.error(R.drawable.ic_book_primary_48dp);
                    requestCreator.transform(bookIconRound);
                    requestCreator.into(view);
                }
            });
        }
    }

    /**
     * The cache key is question.info.image, matching cacheImage(BookQuestion, boolean). The remote
     * URL is the server endpoint or the "file:" path itself. As with node images, any existing
     * file is used regardless of age.
     */
    public void loadQuestionImage(final ImageView view, BookQuestion question) {
        if (question == null) {
            loadImage(view, R.drawable.ic_image_black_24dp);
            return;
        }
        final String path = question.info.image;
        if (TextUtils.isEmpty(path)) {
            loadImage(view, R.drawable.ic_image_black_24dp);
            return;
        }

        final File cachedFile = getImageCacheFile(path);
        final String remoteUrl = getQuestionImageUrl(question);

        if (cachedFile != null && cachedFile.exists()) {
            RequestCreator requestCreator =
                    picasso.load(cachedFile);
            requestCreator.placeholder(R.drawable.broken_image);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    cachedFile.delete();
                    RequestCreator requestCreator = picasso.load(remoteUrl);
                    requestCreator.placeholder(R.drawable.broken_image);
                    requestCreator.into(view);
                }
            });

        } else {
           RequestCreator requestCreator =
                   picasso.load(remoteUrl);
           requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
            requestCreator.into(view, new Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError() {
                    RequestCreator requestCreator = picasso.load(remoteUrl);
                    requestCreator.placeholder(R.drawable.broken_image);
                    requestCreator.into(view);
                }
            });
        }
    }


    /**
     * The question must be non-null. There is no local file cache here, and broken_image shows on
     * error. A question without an image returns early and leaves the view unchanged.
     */
    public void loadQuestionImage(final ImageView view, MiniTestEntryQuestion question) {
        if (!question.hasImage()) return;
        final String path = getTestQuestionImageUrl(question);
        picasso.load(path)
                .error(R.drawable.broken_image)
                .into(view);
    }

    private String getTestQuestionImageUrl(MiniTestEntryQuestion question) {
        // For example, test 4 and question 7 give the base URL + "tests/4/questions/7/image".
        return getClient().getBaseUrl() + "tests/" + question.getTestId() + "/questions/" + question.getId() + "/image";
    }

    // Valid while younger than cacheDuration; timestamps in the future count as invalid
    private boolean isValidCache(File file) {
        if (file == null || !file.exists()) return false;
        long lastModified = file.lastModified();
        long cur = System.currentTimeMillis();

        // For example, a file modified eight days ago fails this check. One stamped a minute ahead
        // of the clock passes it but fails the check below.
        if (lastModified + cacheDuration < cur) {
            return false;
        }

        return lastModified <= cur;
    }

    public void loadMarketplaceBookIcon(ImageView bookIcon, String icon) {
        // Delegates to the cache-aware book icon loader, so marketplace icons share the book icon
        // cache and rounded transform.
        loadBookIcon(bookIcon, icon);
    }

    public void loadTopicIcon(ImageView icon, com.ralvomex.models.school.Thread thread) {
        Picasso.with(MxApp.Companion.getContext()).load(R.drawable.topic_large).into(icon);
    }

    public void loadMiniTestIcon(ImageView icon, MiniTest miniTest) {
        RequestCreator requestCreator =
                Picasso.with(MxApp.Companion.getContext()).load(R.drawable.ic_mini_test);
        requestCreator.placeholder(R.drawable.broken_image);
        requestCreator.into(icon);
    }

    /**
     * A null school gets the bundled drawable. Otherwise its icon path goes through the
     * cache-aware String overload.
     */
    public void loadSchoolIcon(ImageView icon, School school) {
        if (school == null) {
            loadSchoolIcon(icon, R.drawable.school_large);
        } else {
            loadSchoolIcon(icon, school.getIcon());
        }
    }

    /**
     * A null organization gets the bundled group drawable. Otherwise its icon path goes through
     * the cache-aware String overload.
     */
    public void loadOrgIcon(ImageView icon, Organization org) {
        if (org == null) {
            loadOrgIcon(icon, R.drawable.ic_group_work_black_48dp);
        } else {
            loadOrgIcon(icon, org.getIcon());
        }
    }

    /**
     * A null class gets class_large. Otherwise its icon path goes through the private String
     * overload.
     */
    public void loadClassIcon(ImageView icon, MxClass mc) {
        if (mc == null) {
            loadClassIcon(icon, R.drawable.class_large);
        } else {
            loadClassIcon(icon, mc.getIcon());
        }
    }

    /**
     * Uses the picasso field so the request to the comment endpoint carries the session cookie. No
     * local file cache is kept for comment images.
     */
    public void loadCommentImage(ImageView view, ThreadComment comment) {
        Picasso picasso = this.picasso;
        String imageUrl = threadImageUrl(comment);
        RequestCreator requestCreator = picasso.load(imageUrl);
        requestCreator.placeholder(R.drawable.broken_image);
        requestCreator.into(view);
    }

    private String threadImageUrl(ThreadComment comment) {
        // For example, thread 2 and comment 8 give the base URL + "threads/2/comments/8/image".
        return getClient().getBaseUrl() + "threads/" + comment.getThreadId() + "/comments/" + comment.getId() + "/image";
    };
}
