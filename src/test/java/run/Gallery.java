/*
 * Serves media rows from an SQLite table to content-resolver callers. onCreate writes twelve JPEGs
 * and copies a bundled MP4 into public storage, and records each file through add. Both query
 * overloads run the caller's projection, selection and sort against that table, and the bundle
 * form also applies its limit. openFile and getType look a row up by the id that ends the URI.
 */
package run;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the device's media store (the platform's MediaProvider, authority "media"), which the picture picker
 * reads: a table of the pictures in the device's Pictures folder, where it puts twelve plain ones of its own (one
 * colour each, with a white disc), and of one short plain video (two seconds of one colour, run/clip.mp4) in its Movies
 * folder. Queries run the picker's own selection over that table; an item's URI opens its file.
 */
public class Gallery extends ContentProvider {
    /**
     * Held in memory (create(null)) and filled once by onCreate; the write methods never change
     * it.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Column names follow MediaStore's, so a selection written for the platform store runs
        // here unchanged.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, orientation INTEGER)");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // INTEGER PRIMARY KEY numbers rows in insert order, so photo1 to photo12 get _id 1 to 12
        // and the clip gets 13.
        for (int i = 1; i <= 12; i++) {
            File file = new File(dir, "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
            // Hues run from 30 to 360 degrees in steps of 30, so each picture's background
            // differs.
            bitmap.eraseColor(Color.HSVToColor(new float[] {i * 30f, .6f, .9f}));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // The radius runs from 128 px for photo1 to 216 px for photo12, so the disc always
            // stays inside the 480 px square.
            new Canvas(bitmap).drawCircle(240, 240, 120 + i * 8, paint); // the picker skips files under 1 KB
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Each picture is i hours old, so sorting by date_added descending lists photo1 to
            // photo12 in order.
            add(file, "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 480, 480, 0, 1, "Pictures", i * 3600);
        }
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File clip = new File(movies, "clip.mp4");
        try (java.io.InputStream in = Gallery.class.getResourceAsStream("/run/clip.mp4"); FileOutputStream out = new FileOutputStream(clip)) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Age 0 makes the clip the newest row. Its 320 by 240 size and 2000 ms duration are stated
        // here, not read from the file.
        add(clip, "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 320, 240, 2000, 2, "Movies", 0);
        return true;
    }

    /** A row of the table for the file, added ageSeconds ago. */
    private void add(File file, String mime, int mediaType, int width, int height, long duration, int bucketId, String bucket, long ageSeconds) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("mime_type", mime);
        row.put("media_type", mediaType);
        row.put("width", width);
        row.put("height", height);
        row.put("duration", duration);
        // The size is read from the file as it is now, so the file must be fully written before
        // its row is added.
        row.put("_size", file.length());
        row.put("bucket_id", bucketId);
        row.put("bucket_display_name", bucket);
        row.put("date_added", System.currentTimeMillis() / 1000 - ageSeconds);
        row.put("date_modified", System.currentTimeMillis() / 1000 - ageSeconds);
        row.put("orientation", 0);
        db.insert("files", null, row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // A null bundle reads as empty, so selection, arguments, sort and limit all come out null.
        if (args == null) args = Bundle.EMPTY;
        // A limit of "20 offset 40" splits into 20 and 40 and becomes "40,20", which is SQLite's
        // offset-then-count form. A limit with no " offset " part yields one piece and is passed
        // as null, so no limit applies.
        String[] limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT, "").split(" offset ");
        return db.query(false, "files", projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit.length == 2 ? limit[1] + "," + limit[0] : null); // "N offset M"
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The older overload passes its arguments straight through and sets no limit.
        return db.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseId takes the number in the URI's last path segment.
        try (Cursor c = db.query("files", new String[] {"_data"}, "_id = ?",
                new String[] {String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // The file is opened read-only whatever mode is asked for.
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = db.query("files", new String[] {"mime_type"}, "_id = ?",
                new String[] {String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not kept: insert gives null, and delete and update report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
