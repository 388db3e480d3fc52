/*
 * Wraps one private SharedPreferences file, named by TAG, behind a single process-wide instance
 * that with and withValidation hand out. The nested Builder creates that instance from the
 * application context. The typed save overloads write through the static editor, and Object values
 * are turned into JSON text with Gson so getObject can read them back into a given class. KEY_NIP
 * serves as the logged-in marker: the validation paths and logout wipe every stored key and start
 * the given activity in a new task. Each constructor reassigns the static sharedPreferences and
 * editor, so the instance built last decides which ones every caller uses.
 */
package id.co.velsaren.sipekat.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

public class GlobalSharedPreferences {
    /**
     * Cached instance. It stays null until the first with or withValidation call and is then
     * reused for the rest of the process.
     */
    public static GlobalSharedPreferences globalSharedPreferences;
    public static SharedPreferences sharedPreferences;
    /**
     * One editor is obtained per construction and reused by every write, and each write commits or
     * applies right after its change.
     */
    public static SharedPreferences.Editor editor;
    private static final String TAG = "SharedPreferences";
    private final Context context;
    private Class<?> backActivity;

    /**
     * Key names for stored user data. Within this class only KEY_NIP is read, by the validation
     * checks.
     */
    public static final String KEY_MESIN_ID = "mesin_id_";
    public static final String KEY_SATKER_ID = "satker_id_";
    public static final String KEY_NIP = "key_id_";
    public static final String KEY_NAMA = "key_nama_";
    public static final String KEY_FACEDATASET = "face_dataset_";
    public static final String KEY_SATKER_MESIN_ID = "satker_mesin_id";
    public static final String KEY_PANGKAT_GOLONGAN = "key_pangkat_golongan";

    @SuppressLint("CommitPrefEdits")
    public GlobalSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app, and TAG also serves as the file
        // name.
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        this.context = context;
    }

    @SuppressLint("CommitPrefEdits")
    public GlobalSharedPreferences(Context context, Class<?> backActivity) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        this.context = context;
        this.backActivity = backActivity;
        // Runs the NIP check at once, so building with a backActivity can start that activity
        // during construction.
        initValidation();
    }

    /**
     * Returns the first instance ever made; later calls ignore their context.
     */
    public static GlobalSharedPreferences with(Context context) {
        // The context matters only when the instance is first created, and the Builder swaps it
        // for the application context so the cached static instance does not hold on to an
        // activity.
        if (globalSharedPreferences == null) {
            globalSharedPreferences = new Builder(context).build();
        }
        return globalSharedPreferences;
    }

    /**
     * Checks KEY_NIP and redirects to backActivity when it is missing, whether this call creates
     * the instance or one exists already.
     */
    public static GlobalSharedPreferences withValidation(Context context, Class<?> backActivity) {
        if (globalSharedPreferences == null) {
            globalSharedPreferences = new Builder(context, backActivity).buildWithValidation();
        } else {
            // Reusing an existing instance replaces its stored backActivity, so the redirect that
            // follows, and any later one, goes to the most recent target.
            globalSharedPreferences.backActivity = backActivity;
            globalSharedPreferences.initValidation();
        }
        return globalSharedPreferences;
    }

    /**
     * Returns true when KEY_NIP is absent. In that case every key is cleared before the redirect,
     * so no other stored data outlives the missing NIP.
     */
    private boolean initValidation() {
        boolean isNull = false;
        if (getString(KEY_NIP, null) == null) {
            isNull = true;
            removeAll();
            // FLAG_ACTIVITY_NEW_TASK is required because the context may be the application
            // context, which cannot start an activity outside a task. NO_HISTORY keeps the target
            // off the back stack once the user leaves it.
            context.startActivity(new Intent(context, backActivity)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        }
        return isNull;
    }

    /**
     * Runs the same NIP check as the private variant, but takes the target per call and starts it
     * without NO_HISTORY.
     */
    public boolean initValidation(Class<?> backActivity) {
        boolean isNull = true;
        if (getString(KEY_NIP, null) == null) {
            isNull = false;
            removeAll();
            context.startActivity(new Intent(context, backActivity)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return isNull;
    }

    /**
     * Clears every key, including KEY_NIP, so any later validation treats the user as logged out.
     */
    public void logout(Class<?> backActivity) {
        removeAll();
        context.startActivity(new Intent(context, backActivity)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void logout(Class<?> backActivity, Activity caller) {
        removeAll();
        context.startActivity(new Intent(context, backActivity)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // finish runs after startActivity, so the caller is not left on the back stack behind the
        // new screen.
        caller.finish();
    }

    /**
     * Null data stores a null string, which Android treats as removing the key. Any other value
     * goes through Gson, so even a String passed here is saved as JSON text: "abc" is stored as
     * "\"abc\"".
     */
    public void save(String key, Object data) {
        if (data == null) {
            editor.putString(key, null).apply();
        } else {
            // toJson returns a String, so this call resolves to the String overload and is written
            // with commit.
            save(key, new Gson().toJson(data));
        }
    }

    public void save(String key, boolean value) {
        // commit writes synchronously and blocks until the value is stored, unlike the apply used
        // for null in save(String, Object).
        editor.putBoolean(key, value).commit();
    }

    public void save(String key, String value) {
        editor.putString(key, value).commit();
    }

    public void save(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public void save(String key, float value) {
        editor.putFloat(key, value).commit();
    }

    public void save(String key, long value) {
        editor.putLong(key, value).commit();
    }

    public void save(String key, Set<String> value) {
        editor.putStringSet(key, value).commit();
    }

    /**
     * A missing key or an empty string yields null. Otherwise Gson parses the stored JSON into
     * type, so a value saved with save(key, berkas) comes back as a Berkas.
     */
    public <T> T getObject(String key, Class<T> type) {
        String gson = getString(key, null);
        if (TextUtils.isEmpty(gson)) {
            return null;
        } else {
            return new Gson().fromJson(gson, type);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);

    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return sharedPreferences.getStringSet(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }

    public void remove(String key) {
        editor.remove(key).commit();
    }

    public void removeAll() {
        // clear removes every key in the file, not just the ones named by the KEY_ constants.
        editor.clear().commit();
    }

    /**
     * Turns the given context into the application context before it constructs the instance.
     */
    private static class Builder {
        private final Context context;
        private final Class<?> backActivity;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            // Holding the application context keeps the cached static instance from pinning an
            // activity in memory.
            this.context = context.getApplicationContext();
            this.backActivity = null;
        }

        public Builder(Context context, Class<?> backActivity) {
            if (context == null && backActivity == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.backActivity = backActivity;
            this.context = context.getApplicationContext();
        }

        public GlobalSharedPreferences build() {
            return new GlobalSharedPreferences(context);
        }

        public GlobalSharedPreferences buildWithValidation() {
            return new GlobalSharedPreferences(context, backActivity);
        }
    }
}
