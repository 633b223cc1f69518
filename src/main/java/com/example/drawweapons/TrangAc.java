/*
 * Entry screen that fills a b_2 with a flag, an id string, the ic_launcher and banner mipmaps and
 * an empty string array, then hands it to c.c.a.a.a_2.a. It opens MainActivity only once it is
 * resumed a second time.
 */
package com.example.drawweapons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c.c.a.a.b_2;

import com.drawgun.draw.weapons.R;

public class TrangAc extends Activity {
    int resumeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        b_2 splashConfig = new b_2();
        splashConfig.a(true);
        splashConfig.a("ca-app-pub-0000000000000000/0000000000");
        splashConfig.b(R.mipmap.ic_launcher);
        splashConfig.a(R.mipmap.banner);
        splashConfig.a(new String[0]);
        c.c.a.a.a_2.a(this, splashConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume directly follows onCreate and leaves the count at 1. Only a later
        // return to the foreground makes it 2 or more; then MainActivity is started and this
        // activity finishes, so it is not left on the back stack.
        resumeCount++;
        if (resumeCount > 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
