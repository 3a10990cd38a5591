/*
 * Helpers that swap or toggle fragments in a container by building and committing FragmentManager
 * transactions.
 */
package com.alberia.common.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.replace(id: Int, fragment: Fragment?) {
    if (fragment != null) {
        val transaction = this.beginTransaction().apply {
            replace(id, fragment)
        }
        // commitNow applies the replacement synchronously, so the fragment is in place when this
        // returns; a null fragment does nothing.
        transaction.commitNow()
    }
}

fun FragmentManager.showAndHide(id: Int, fragment: Fragment, tag: String = fragment.objId) {
    add(id, fragment, tag)
    showAndHideByTag(tag)
}

fun FragmentManager.add(id: Int, fragment: Fragment, tag: String = "") {
    if (!fragment.isAdded) {
        this.beginTransaction().run {
            add(id, fragment, tag)
        }.commit()
    }
}

fun FragmentManager.showAndHideByTag(tag: String) {
    this.beginTransaction().apply {
        val needShowFragment = findFragmentByTag(tag)

        for (fragment in this@showAndHideByTag.fragments) {
            // Only the fragment registered under the tag is shown and every other fragment of this
            // manager is hidden; if no fragment has the tag, all are hidden.
            if (fragment == needShowFragment) {
                show(fragment)
            } else {
                hide(fragment)
            }
        }
    }.commit()
}
