package id.co.velsaren.sipekat.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a content Uri from the gallery into a file path.
 */
public class ImagePathUtils {
    /**
     * Reads the file path that the media store holds for the Uri; a Uri the store does not know
     * (a file Uri, say) gives its own path.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // A null Uri gives null, never a path.
        if (uri == null) return null;
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every way out, the early return included.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the column is absent, and the catch below then
                // falls back to the Uri's path.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            // not a media store Uri
        }
        // Reached when the query throws, gives no cursor or finds no row.
        return uri.getPath();
    }
}
