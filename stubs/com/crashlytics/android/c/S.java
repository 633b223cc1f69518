// Stand-in for the Crashlytics controller: no crash-report server is reached. It works on the
// app's files dir: crashlytics/sessions/<session id>/ and crashlytics/native/<timestamp>/.
package com.crashlytics.android.c;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Set;

public class S {
    final Store j;

    public S(Context context) {
        this.j = new Store(new File(context.getFilesDir(), "crashlytics"));
    }

    /** Gathers the native crash folders and finalizes them into the previous session. */
    public void a() {
        ba data = new ba();
        File[] folders = new File(j.d(), "native").listFiles(File::isDirectory);
        if (folders != null) {
            Collections.addAll(data.a, folders);
        }
        try {
            new v(this, data).call();
        } catch (IOException e) {
            Log.e("Crashlytics", "Could not finalize the native crash data", e);
        }
    }

    /** The previous session's id: the newest session folder, or null where there is none. */
    String p() {
        File[] sessions = new File(j.d(), "sessions").listFiles(File::isDirectory);
        File newest = null;
        for (File session : sessions == null ? new File[0] : sessions) {
            if (newest == null || session.lastModified() > newest.lastModified()) {
                newest = session;
            }
        }
        return newest == null ? null : newest.getName();
    }

    /** Copies the native crash folder's files into the session's folder. */
    static void access$1500(S s, File crashlyticsFolder, File nativeCrashFolder, String sessionId)
            throws IOException {
        File session = new File(new File(crashlyticsFolder, "sessions"), sessionId);
        File[] files = nativeCrashFolder.listFiles(File::isFile);
        for (File file : files == null ? new File[0] : files) {
            Files.copy(file.toPath(), new File(session, file.getName()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Deletes each folder with what it holds. */
    static void access$1600(S s, Set<File> folders) {
        for (File folder : folders) {
            delete(folder);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            delete(child);
        }
        file.delete();
    }

    /** Where the Crashlytics files are kept. */
    static final class Store {
        private final File folder;

        Store(File folder) {
            this.folder = folder;
        }

        File d() {
            return folder;
        }
    }
}
