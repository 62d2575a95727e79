/*
 * Hosts every screen in the main_content container and routes between them. onCreate adds the
 * chapter list once, and the options menu replaces whatever fragment is shown. Chapter fragments
 * arrive from CustomAdapter taps and are placed on the back stack. Back goes first to the shown
 * fragment when it is a BackHandledFragment. The fragments' listener interfaces are implemented,
 * but onFragmentInteraction does nothing.
 */
package com.elsarix.www.citizenshiptest;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The app's one activity: main_content shows the chapter list, the symbols or the timeline, as
 * picked in the options menu, and the chapters opened from the list.
 */
public class MainActivity extends FragmentActivity implements
        TestsFragment.OnFragmentInteractionListener,
        SymbolsFragment.OnFragmentInteractionListener,
        TimelineRecyclerFragment.OnFragmentInteractionListener,
        FirstChapterFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The list is added only on a fresh start, because after recreation the fragment manager
        // restores the fragment already in main_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, new TestsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.action_chapters:
                fragment = new TestsFragment();
                break;
            case R.id.action_symbols:
                fragment = new SymbolsFragment();
                break;
            case R.id.action_timeline:
                fragment = new TimelineRecyclerFragment();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // A screen picked from the menu starts afresh: the opened chapters are dropped first.
        FragmentManager fm = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE empties the whole stack, and the replace is
        // not added back, so Back from the new screen leaves the activity.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction().replace(R.id.main_content, fragment).commit();
        return true;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The short-circuit runs the cast only on a BackHandledFragment. An empty container gives
        // null, which fails instanceof and falls through to the default Back.
        if (!(fragment instanceof BackHandledFragment)
                || !((BackHandledFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
