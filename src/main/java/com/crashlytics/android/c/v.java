/*
 * Runs as a Callable over the TreeSet held in data.a. When owner.p() returns non-null and the set
 * is not empty, the set's first file in its sort order goes to access$1500 together with
 * owner.j.d(). The whole set then goes to access$1600 in every case, and the result is TRUE. An
 * IOException from either helper propagates to whoever calls call().
 */
package com.crashlytics.android.c;

import java.io.File;
import java.io.IOException;
import java.util.TreeSet;
import java.util.concurrent.Callable;

class v implements Callable<Boolean> {
    final S owner;
    final ba data;

    v(S owner, ba data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public Boolean call() throws IOException {
        TreeSet<File> files = this.data.a;
        String sessionId = this.owner.p();
        if (sessionId != null && !files.isEmpty()) {
            File first = files.first();
            if (first != null) {
                S.access$1500(this.owner, this.owner.j.d(), first, sessionId);
            }
        }
        S.access$1600(this.owner, files);
        return Boolean.TRUE;
    }
}
