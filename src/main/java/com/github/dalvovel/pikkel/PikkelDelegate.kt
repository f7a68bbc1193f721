/*
 * Gives each instance its own empty Bundle as the pikkelBundle that Pikkel requires.
 */
package com.github.dalvovel.pikkel

import android.os.Bundle

class PikkelDelegate : Pikkel {
    override val pikkelBundle: Bundle = Bundle()
}
