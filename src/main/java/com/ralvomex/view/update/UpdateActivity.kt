/*
 * Shows the screen that asks the user to update. It formats the current and required versions from
 * am() into the update message, and the button opens the store listing through
 * MxUrl.openPlayStore.
 */
package com.ralvomex.view.update

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.ActivityUpdateBinding
import com.ralvomex.view.util.MxActivity
import com.ralvomex.view.util.MxUrl

class UpdateActivity : MxActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val requiredVer = am().getRequiredVersion()
        val currentVer = am().getCurrentVersion()

        val binding = DataBindingUtil.setContentView<ActivityUpdateBinding>(this, R.layout.activity_update)
        binding.text.text = getString(R.string.update_message, currentVer, requiredVer)
        binding.button.setOnClickListener {
            MxUrl.openPlayStore(this@UpdateActivity)
        }
    }

    companion object {
        fun getVersionCode(context: Context): Long {
            return try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // PackageInfoCompat returns the long version code on newer platforms and the int
                // versionCode on older ones, so callers always get a Long.
                PackageInfoCompat.getLongVersionCode(packageInfo)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // Falls back to 0 when the app's own package can't be found, so the result is
                // below any positive required version.
                0
            }
        }
    }
}
