// Round trips of the app's own MxClient and MxService against the stand-in server.
package mxserver;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.ralvomex.MxApp;
import com.ralvomex.models.account.User;
import com.ralvomex.models.account.UserInfo;
import com.ralvomex.models.book.Book;
import com.ralvomex.models.book.BookWithContents;
import com.ralvomex.models.school.School;
import com.ralvomex.models.school.SchoolInfo;
import com.ralvomex.models.settings.Settings;
import com.ralvomex.service.MxClient;
import com.ralvomex.service.MxService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MxServerTest {
    private MxServer server;
    private MxClient client;
    private MxService service;

    @Before
    public void setUp() throws Exception {
        server = new MxServer();
        // start(0) returns the port the server listens on, which the settings below then point the
        // client at.
        int port = server.start(0);
        Context context = RuntimeEnvironment.getApplication();
        // Set by hand because the test runs with a plain Application instead of the app's own.
        MxApp.context = context;
        // commit() writes the host, port and scheme before returning, so the Settings calls that
        // follow see them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("server_host", "127.0.0.1")
                .putString("server_port", String.valueOf(port))
                .putBoolean("use_https", false)
                .commit();
        Settings.refresh(context);
        client = new MxClient();
        // The client takes the loaded settings before its service is fetched, so every call goes
        // to the local server.
        client.setSettinsValues(Settings.load(context));
        service = client.getService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signUpLogInAndStoreRounds() throws Exception {
        User user = new User();
        user.atId = "alice";
        user.password = "secret123";
        user.email = "alice@example.com";
        user.name = "Alice";
        User created = service.createUser(user).blockingFirst();
        assertTrue(created.id > 0);
        // Creating a user also starts a session on the client, with no separate login.
        assertNotNull(client.getSession());

        service.logout().execute();
        // After logout the same client must be refused with 401; blockingFirst rethrows the
        // HttpException.
        try {
            service.getUser().blockingFirst();
            fail("the session outlives the logout");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // A wrong password is answered with 400, not 401.
        try {
            service.auth("alice", "wrong-password").blockingFirst();
            fail("a wrong password logs in");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
        UserInfo info = service.auth("alice", "secret123").blockingFirst();
        assertEquals("alice", info.user.atId);
        assertEquals(created.id, service.getUser().blockingFirst().user.id);

        // a book: create, read back, update, delete
        BookWithContents book = new BookWithContents();
        book.book = new Book();
        // The book is sent with a negative id and must come back with a positive one the server
        // assigned.
        book.book.id = -1048577;
        book.book.name = "Animals";
        BookWithContents saved = service.updateBook(book).execute().body();
        long bookId = saved.book.id;
        assertTrue(bookId > 0);
        assertEquals("Animals", service.getBook(bookId).blockingFirst().book.name);
        saved.book.name = "Animals 2";
        service.updateBook(saved).execute();
        assertEquals("Animals 2", service.getBookInfo(bookId).blockingFirst().name);
        assertTrue(service.deleteBook(bookId).execute().isSuccessful());
        // getBookResponse yields the Response itself, so the 404 after deletion is read as a code
        // instead of being thrown.
        Response<BookWithContents> gone = service.getBookResponse(bookId).blockingFirst();
        assertEquals(404, gone.code());

        // a school: create, read back, update, delete
        SchoolInfo schoolInfo = new SchoolInfo();
        schoolInfo.getSchool().setName("School");
        School school = service.createSchool(schoolInfo).blockingFirst();
        assertEquals("School", service.getSchool(school.getId()).blockingFirst().getSchool().getName());
        // The same SchoolInfo object is edited and sent again for the update.
        schoolInfo.getSchool().setName("School 2");
        assertEquals("School 2", service.updateSchool(school.getId(), schoolInfo).blockingFirst().getName());
        // One school before the delete and none after, so the new user began with no schools.
        assertTrue(service.getMySchools().blockingFirst().size() == 1);
        assertTrue(service.deleteSchool(school.getId()).blockingFirst());
        assertTrue(service.getMySchools().blockingFirst().isEmpty());
    }
}
