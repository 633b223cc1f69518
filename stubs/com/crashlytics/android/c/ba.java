// Stand-in for Crashlytics' native crash data: the native crash folders, newest first. A folder
// is named by its timestamp, so the greater name is the newer one.
package com.crashlytics.android.c;

import java.io.File;
import java.util.Comparator;
import java.util.TreeSet;

class ba {
    final TreeSet<File> a = new TreeSet<>(Comparator.comparing(File::getName).reversed());
}
