/*
 * Stand-in for the SenseTime silent liveness screen (a vendor AAR that no registry serves): no
 * face scan is made. It finishes at once with RESULT_OK and a new liveness id in the
 * "intent_living_code" extra, so the caller's flow goes on.
 */
package com.sensetime.liveness.silent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class SilentLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("intent_living_code", UUID.randomUUID().toString().replace("-", ""));
        setResult(RESULT_OK, result);
        finish();
    }
}
