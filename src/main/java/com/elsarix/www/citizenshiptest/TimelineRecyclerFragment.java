/*
 * A fragment that shows a fixed list of fifteen dated events from Canadian history in a vertically
 * scrolling RecyclerView. Two optional strings reach it through an arguments bundle built by
 * newInstance and read back in onCreate. The host activity has to implement
 * OnFragmentInteractionListener: onAttach checks this and stores it, and onDetach clears it.
 * onButtonPressed forwards a Uri to the host only while that reference is set.
 */
package com.elsarix.www.citizenshiptest;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TimelineRecyclerFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * the host activity, set in onAttach and set back to null in onDetach
     */
    private OnFragmentInteractionListener mListener;

    /**
     * android recreates fragments through this no-arg constructor, which is why the parameters
     * travel in the bundle and not as constructor args
     */
    public TimelineRecyclerFragment() {
    }

    /**
     * the bundle survives the fragment being recreated, unlike values passed straight into fields
     */
    public static TimelineRecyclerFragment newInstance(String param1, String param2) {
        TimelineRecyclerFragment fragment = new TimelineRecyclerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a fragment made with the bare constructor has no bundle, so both params just stay null
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //init view so we can find recyclerview
        View v = inflater.inflate(R.layout.fragment_timeline_recycler, container, false);

        // looked up inside the freshly inflated view because the fragment's view isn't in the
        // activity yet
        RecyclerView somerecycleview = v.findViewById(R.id.itemslist);

        // this makes it more efficient (i guess)
        // only useful if you know that the content of each item
        // will not change the size of the layout in the recycler view
        somerecycleview.setHasFixedSize(true);

        //timeline data set for the adapter
        ArrayList<TimelineItem> timelineItem = new ArrayList<>();
        // each entry pairs a year label, sometimes a range like "1534 to 1542" or "1550s", with
        // its text
        timelineItem.add(new TimelineItem("1215", "Signing of Magna Carta in England"));
        timelineItem.add(new TimelineItem("1497", "European exploration began with the expedition of John Cabot, who was the first to draw a map of Canada’s East Coast"));
        timelineItem.add(new TimelineItem("1534 to 1542", "Jacques Cartier made three voyages across the Atlantic, claiming the land for King Francis I of France"));
        timelineItem.add(new TimelineItem("1550s", "The name of Canada began appearing on maps"));
        timelineItem.add(new TimelineItem("1604", "The first European settlement north of Florida was established by French explorers Pierre de Monts and Samuel de Champlain"));
        timelineItem.add(new TimelineItem("1608", "Samuel de Champlain built a fortress at what is now Quebec City"));
        timelineItem.add(new TimelineItem("1610", "English settlement began"));
        timelineItem.add(new TimelineItem("1670", "King Charles II of England granted the Hudson’s Bay Company exclusive trading rights over the watershed draining into Hudson"));
        timelineItem.add(new TimelineItem("1701", "The French and the Iroquois made peace"));
        timelineItem.add(new TimelineItem("1755 to 1763", "“Great Upheaval”: during the war between Britain and France, more than two-thirds of the Acadians were deported from their homeland."));
        timelineItem.add(new TimelineItem("1758", "The first representative assembly was elected in Halifax, Nova Scotia"));
        timelineItem.add(new TimelineItem("1759", "The British defeated the French in the Battle of the Plains of Abraham at Quebec City — marking the end of France’s empire in America"));
        timelineItem.add(new TimelineItem("1763", "The Aboriginal territorial rights were first guaranteed"));
        timelineItem.add(new TimelineItem("1774", "The British Parliament passed the Quebec Act"));
        // the \n\n puts a blank line between the two events listed under the same year
        timelineItem.add(new TimelineItem("1776", "The thirteen British colonies to the south of Quebec declared independence and formed the United States\n\nJoseph Brant lead thousands of loyalist Mohawk Indians into Canada"));

        CustomAdapter_timeline adapter = new CustomAdapter_timeline(timelineItem, getContext());

        //assign adapter
        somerecycleview.setAdapter(adapter);

        //linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // the linear manager stacks the rows vertically; a RecyclerView with no layout manager
        // lays out nothing
        somerecycleview.setLayoutManager(mLayoutManager);

        //fancy animation stuff
        RecyclerView.ItemAnimator mItemAnimator = new DefaultItemAnimator();

        // both durations are in milliseconds, so adds and removes each animate for one second
        mItemAnimator.setAddDuration(1000);
        mItemAnimator.setRemoveDuration(1000);
        somerecycleview.setItemAnimator(mItemAnimator);

        return v;
    }

    /**
     * the null check means presses after onDetach are quietly dropped instead of crashing
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // fails fast at attach time if the host doesn't implement the interface, so mListener is
        // never null between onAttach and onDetach
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // drops the reference so the fragment stops holding on to an activity it's no longer
        // attached to
        mListener = null;
    }

    /**
     * the callback the host activity must provide, it gets whatever Uri onButtonPressed is handed
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
