/*
 * Swaps the fragment in a container view and applies the change at once.
 */
package hu.belreto.app.extensions

import android.annotation.SuppressLint
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

@SuppressLint("CommitTransaction")
fun AppCompatActivity.replaceFragment(
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String? = null
) {
    this.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
    // Runs the commit synchronously so the new fragment, and its tag, can be found as soon as this
    // returns.
    this.supportFragmentManager.executePendingTransactions()
}
