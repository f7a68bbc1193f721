// Stands in for play-services-oss-licenses' OssLicensesMenuActivity: a plain activity titled as the licences screen (no licence list is bundled here).
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;

public class OssLicensesMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
    }
}
