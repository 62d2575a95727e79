/*
 * Subclasses shown in main_content get each Back press before the activity does, and each supplies
 * a text tag through getTagText.
 */
package com.elsarix.www.citizenshiptest;

import android.support.v4.app.Fragment;

/**
 * A fragment that MainActivity asks first when Back is pressed.
 */
public abstract class BackHandledFragment extends Fragment {
    public abstract String getTagText();

    /**
     * @return true when the fragment has handled the press, false to let the activity do the default.
     */
    public abstract boolean onBackPressed();
}
