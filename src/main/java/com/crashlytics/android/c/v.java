package com.crashlytics.android.c;

import java.io.File;
import java.io.IOException;
import java.util.TreeSet;
import java.util.concurrent.Callable;

class v implements Callable<Boolean> {
    final S b;
    final ba a;

    v(S s, ba baVar) {
        this.b = s;
        this.a = baVar;
    }

    @Override
    public Boolean call() throws IOException {
        // The set's own ordering decides which file is first; with an empty set, no file is passed
        // to access$1500.
        TreeSet<File> files = this.a.a;
        String s = this.b.p();
        if (s != null && !files.isEmpty()) {
            File first = files.first();
            if (first != null) {
                S owner = this.b;
                S.access$1500(owner, owner.j.d(), first, s);
            }
        }
        // Runs in every case, including when p() returned null or the set was empty, and the call
        // still returns TRUE.
        S.access$1600(this.b, files);
        return Boolean.TRUE;
    }
}
