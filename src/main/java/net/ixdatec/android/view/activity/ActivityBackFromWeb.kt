/*
 * Starts ActivityMain as soon as it is created and finishes itself, so this screen never stays
 * open.
 */
package net.ixdatec.android.view.activity

import android.content.Intent
import android.os.Bundle

class ActivityBackFromWeb :ActivityBase(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this,ActivityMain::class.java))
        finish()
    }
}
