package com.example.drawweapons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c.c.a.a.b_2;

import com.drawgun.draw.weapons.R;

public class TrangAc extends Activity {
    int clickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickCount = 0;
        b_2 i = new b_2();
        i.a( true);
        i.a("ca-app-pub-0000000000000000/0000000000");
        i.b(R.mipmap.ic_launcher);
        i.a(R.mipmap.banner);
        i.a(new String[0]);
        c.c.a.a.a_2.a(TrangAc.this, i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first display, so the count first passes 1 on a later resume,
        // which opens MainActivity and closes this activity.
        clickCount++;
        if (clickCount > 1) {
            Intent intent = new Intent(TrangAc.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
