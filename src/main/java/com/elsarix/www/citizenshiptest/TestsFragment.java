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

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TestsFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link TestsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TestsFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private Integer mParam3;

    private OnFragmentInteractionListener mListener;

    public TestsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment TestsFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static TestsFragment newInstance(String param1, String param2, Integer param3) {
        TestsFragment fragment = new TestsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // param3 is auto-unboxed for putInt, so passing null throws NullPointerException.
        args.putInt(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // getInt returns 0 when the key is missing.
            mParam3 = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tests, container, false);

        RecyclerView list = view.findViewById(R.id.itemslist);
        list.setHasFixedSize(true);
        // Row order matches chapter numbers 1 to 17 as used by FirstChapterFragment's title
        // switch. The 17th row is labelled "Bonus Chapter" rather than "Chapter 17". Reordering
        // rows here without updating that switch would pair titles with the wrong chapter.
        ArrayList<Item> topics = new ArrayList<>();
        topics.add(new Item("Applying for Citizenship", "Chapter 1",R.drawable.maple_leaf));
        topics.add(new Item("Rights & Responsibilities of Citizenship", "Chapter 2",R.drawable.maple_leaf));
        topics.add(new Item("Who We Are", "Chapter 3",R.drawable.maple_leaf));
        topics.add(new Item("Canada’s History", "Chapter 4",R.drawable.maple_leaf));
        topics.add(new Item("Modern Canada", "Chapter 5",R.drawable.maple_leaf));
        topics.add(new Item("How Canadians Govern Themselves", "Chapter 6",R.drawable.maple_leaf));
        topics.add(new Item("Federal Elections", "Chapter 7",R.drawable.maple_leaf));
        topics.add(new Item("The Justice System", "Chapter 8",R.drawable.maple_leaf));
        topics.add(new Item("Canadian Symbols", "Chapter 9",R.drawable.maple_leaf));
        topics.add(new Item("Canada’s Economy", "Chapter 10",R.drawable.maple_leaf));
        topics.add(new Item("Canada’s Regions", "Chapter 11",R.drawable.maple_leaf));
        topics.add(new Item("The Atlantic Provinces", "Chapter 12",R.drawable.maple_leaf));
        topics.add(new Item("Central Canada", "Chapter 13",R.drawable.maple_leaf));
        topics.add(new Item("The Prairie Provinces", "Chapter 14",R.drawable.maple_leaf));
        topics.add(new Item("The West Coast", "Chapter 15",R.drawable.maple_leaf));
        topics.add(new Item("The Northern Territories", "Chapter 16",R.drawable.maple_leaf));
        topics.add(new Item("Other Study Questions", "Bonus Chapter",R.drawable.maple_leaf));

        // The adapter gets the rows in this order, together with the fragment's context.
        CustomAdapter adapter = new CustomAdapter(topics, getContext());
        list.setAdapter(adapter);
        // A vertical layout manager is needed before any row appears.
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Add and remove animations run for 1000 ms each. They apply only to changes made after
        // this initial fill.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        list.setItemAnimator(itemAnimator);

        return view;
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }
}
