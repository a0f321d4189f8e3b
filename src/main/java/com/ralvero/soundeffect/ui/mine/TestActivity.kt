/*
 * Shows the test_activity layout and attaches an empty click listener to its tv_test text view.
 */
package com.ralvero.soundeffect.ui.mine

import android.os.Bundle
import android.widget.TextView
import com.ralvero.soundeffect.R
import base.PlainActivity

class TestActivity : PlainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_activity)

        findViewById<TextView>(R.id.tv_test).setOnClickListener {
        }

    }
}
