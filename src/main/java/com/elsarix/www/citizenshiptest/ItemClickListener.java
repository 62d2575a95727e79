/*
 * Callback reporting a click on a list position, and whether long.
 */
package com.elsarix.www.citizenshiptest;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position,boolean isLongClick);
}
