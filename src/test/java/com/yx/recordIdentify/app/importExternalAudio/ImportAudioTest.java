/*
 * Tests importing audio into the library from the import page. It covers a media store listing,
 * files picked through the system's document UI under three kinds of authority, a denied storage
 * permission, and a user who is not logged in. MediaProvider stands in for both the media store
 * and each documents provider; a test sets its static rows, file and path before the page queries
 * it. When a user is set the import button opens the select page, and with a null user it opens
 * the VIP page.
 */
package com.yx.recordIdentify.app.importExternalAudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.withText;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.app.bririRen.BririRenActivity;
import com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport;
import com.yx.recordIdentify.app.openVip.OpenVipActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.db.entity.UserInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import app.audio.player.AudioFiles;
import app.databinding2.VipBinding;

@RunWith(RobolectricTestRunner.class)
public class ImportAudioTest {

    /**
     * Sets a user whose only filled field is id 3 on the application object.
     */
    private static void login() {
        UserInfor user = new UserInfor();
        user.setId(3);
        IApplication.instance.setUserInfor(user);
    }

    /**
     * Taps the import button and returns the intent it starts, without starting that page.
     */
    private static Intent selectPageFromImportPage() {
        ImportExternalAudioActivity page = Robolectric.buildActivity(ImportExternalAudioActivity.class).setup().get();
        tap(((VipBinding) page.binding).importButton);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void importsADeviceAudioFileIntoTheLibraryUnderItsName() throws Exception {
        login();
        // The audio folder is made before the import copies files into it.
        new File(AudioFiles.getAudioDir()).mkdirs();
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) {
            // 2048 zero bytes, the same length the library copy is checked against later.
            out.write(new byte[2048]);
        }
        // The columns the select page reads from the media store, with one row for the file.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE});
        // The row gives a 30000 ms duration and a 2048 byte size.
        cursor.addRow(new Object[]{"song.mp3", "me", song.getPath(), 30000, 2048L});
        MediaProvider.rows = cursor;
        // Under the media store authority, the page's listing query has no selection and so gets
        // these rows.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent next = selectPageFromImportPage();
        assertEquals(SelectAudioFileActivity.class.getName(), next.getComponent().getClassName());
        SelectAudioFileActivity select = Robolectric.buildActivity(SelectAudioFileActivity.class, next).setup().get();
        RecyclerView list = select.binding.recyclerView;
        // The one cursor row becomes the one list item.
        assertEquals(1, list.getAdapter().getItemCount());
        select.onItemClick(null, 0);
        // Polls up to 100 times, 10 ms apart, idling the looper until the page finishes after the
        // copy.
        for (int i = 0; i < 100 && !select.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<AudioFileEntity> files = AudioFileDao.findUserAudioFileEntity();
        assertEquals("song.mp3", files.get(0).getFilePath());
        // The row is flagged as imported.
        assertTrue(files.get(0).getIsImport());
        assertEquals(2048, new File(AudioFiles.getAudioDir(), "song.mp3").length());
        // After the import the select page opens the file-to-text page.
        assertEquals(BririRenActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void importsFilesPickedThroughTheSystemFilesUnderTheirNames() throws Exception {
        login();
        new File(AudioFiles.getAudioDir()).mkdirs();
        // A storage path, a media document and (on newer systems) a download the media store holds.
        String[][] picks = {{"com.android.externalstorage.documents", "primary%3AMusic%2Ftalk.m4a", "talk.m4a"},
                {"com.android.providers.media.documents", "audio%3A42", "song.m4a"},
                {"com.android.providers.downloads.documents", "msf%3A42", "memo.m4a"}};
        // Registered once under the media store authority for the lookups that pass a selection.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        for (String[] pick : picks) {
            // Each pick's authority is registered and advertised as a documents provider before
            // its page is built.
            documentsProvider(pick[0]);
            // A real 2 s tone under the pick's name is what openFile serves for this pick.
            MediaProvider.file = AudioEditTestSupport.tone(RuntimeEnvironment.getApplication().getCacheDir(), pick[2], 2);
            // path is the _data value that a selection query returns for id 42.
            MediaProvider.path = "/storage/emulated/0/Music/" + pick[2];
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE});
            // The SIZE column equals the tone's real length, so the copy can be compared byte for
            // byte in length.
            cursor.addRow(new Object[]{2000, MediaProvider.file.length()});
            MediaProvider.rows = cursor;

            // A fresh select page is built for each pick.
            SelectAudioFileActivity select = Robolectric.buildActivity(SelectAudioFileActivity.class, selectPageFromImportPage()).setup().get();
            tap(withText(select.getWindow().getDecorView(), "系统文件"));
            Intent chooser = shadowOf(select).getNextStartedActivity();
            // The system-files entry starts a GET_CONTENT request.
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
            shadowOf(select).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(
                    Uri.parse("content://" + pick[0] + "/document/" + pick[1])));
            // The page finishing is taken as the import being done.
            AudioEditTestSupport.await(select::isFinishing);
            // The newest row is expected first and to carry the pick's name.
            assertEquals(pick[2], AudioFileDao.findUserAudioFileEntity().get(0).getFilePath());
            assertEquals(MediaProvider.file.length(), new File(AudioFiles.getAudioDir(), pick[2]).length());
        }
    }

    /** Makes the authority a documents provider of the device, answered by MediaProvider. */
    private static void documentsProvider(String authority) {
        // A provider instance answers this authority.
        Robolectric.setupContentProvider(MediaProvider.class, authority);
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The name is set to the authority so that the ComponentName below matches the registered
        // provider.
        info.name = authority;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addOrUpdateProvider(info);
        // A filter on DocumentsContract.PROVIDER_INTERFACE is what marks the provider as a
        // documents provider.
        packages.addIntentFilterForProvider(new ComponentName(info.packageName, info.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    @Test
    public void aDeniedStoragePermissionClosesThePicker() {
        login();
        // No permission is granted in this test, so the page asks for it when it starts.
        SelectAudioFileActivity select = Robolectric.buildActivity(SelectAudioFileActivity.class, selectPageFromImportPage()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(select).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Delivering a denial for that request must close the page.
        select.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(select.isFinishing());
    }

    @Test
    public void aUserWithoutLoginIsSentToTheVipPage() {
        // A null user stands for a user who is not logged in.
        IApplication.instance.setUserInfor(null);
        Intent next = selectPageFromImportPage();
        assertEquals(OpenVipActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The device's media store or documents provider, holding the rows and the file a test gives it.
     */
    public static class MediaProvider extends android.content.ContentProvider {
        /**
         * Returned as the same cursor object for every query without a selection.
         */
        static MatrixCursor rows;
        /**
         * Served by openFile whatever the URI is.
         */
        static File file;
        /**
         * Stored as _data of the single row with id 42.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                             String[] selectionArgs, String sortOrder) {
            // Queries without a selection get rows regardless of URI or projection.
            if (selection == null) {
                return rows;
            }
            // A selection is answered as the media store's database answers it; its one file has id 42.
            SQLiteDatabase db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT)");
            db.execSQL("INSERT INTO files VALUES (42, ?)", new Object[]{path});
            return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the test's file read-only whatever the URI and mode.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(android.net.Uri uri) {
            // No MIME type is reported.
            return null;
        }

        /**
         * Writes are not supported: insert returns null, and delete and update return 0.
         */
        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
