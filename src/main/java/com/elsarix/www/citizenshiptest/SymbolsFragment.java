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
 * {@link SymbolsFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link SymbolsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SymbolsFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * mParam2 is an Integer, but it is stored with putInt. newInstance therefore auto-unboxes
     * param2, and passing null throws NullPointerException.
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private Integer mParam2;
    private String mParam3;

    private OnFragmentInteractionListener mListener;

    public SymbolsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment SymbolsFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static SymbolsFragment newInstance(String param1, Integer param2, String param3) {
        SymbolsFragment fragment = new SymbolsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // getInt returns 0 if the key is missing, so mParam2 is never null after this line.
            mParam2 = getArguments().getInt(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_symbols, container, false);

        RecyclerView list = view.findViewById(R.id.itemslist);
        // Declares that adapter changes never alter the RecyclerView's own size, so it can skip
        // re-measuring itself on each change.
        list.setHasFixedSize(true);
        // The symbol list is rebuilt in code each time the view is created. Insertion order is
        // display order, and each Item pairs a title and a description with a drawable.
        ArrayList<Item> symbols = new ArrayList<>();
        symbols.add(new Item("The Canadian Flag","The flag of Canada, is a national flag consisting of a red field with a white square at its centre",R.drawable.flag_of_canada));
        symbols.add(new Item("The maple leaf","The maple leaf is Canada’s best-known symbol. Maple leaves were adopted as a symbol by French Canadians in the 1700s, have appeared on Canadian uniforms and insignia since the 1850s, and are carved into the headstones of our fallen soldiers buried overseas and in Canada.",R.drawable.maple_leaf));
        symbols.add(new Item("The Poppy","The red poppy, a native plant along much of the Western Front during the First World War, has become a powerful symbol of remembrance. It is the principal emblem of the Royal Canadian Legion, which distributes several million each year to be worn by Canadians on Remembrance Day.",R.drawable.poppy));

        symbols.add(new Item("The fleur-de-lys","It is said that the lily flower (“fleur-de-lys”) was adopted by the French king in the year 496. It became the symbol of French royalty for more than 1,000 years, including the colony of New France. Revived at Confederation, the fleur-de-lys was included in the Canadian Red Ensign. In 1948 Quebec adopted its own flag, based on the Cross and the fleur-de-lys",R.drawable.the_fleur_de_lys));
        symbols.add(new Item("Coat of arms and motto","As an expression of national pride after the First World War, Canada adopted an official coat of arms and a national motto, A mari usque ad mare, which in Latin means “from sea to sea.” The arms contain symbols of England, France, Scotland and Ireland as well as red maple leaves. Today the arms can be seen on dollar bills, government documents and public buildings.",R.drawable.coat_of_arms_of_canada));
        symbols.add(new Item("Parliament buildings","The towers, arches, sculptures and stained glass of the Parliament Buildings embody the French, English and Aboriginal traditions and the Gothic Revival architecture popular in the time of Queen Victoria. The buildings were completed in the 1860s. The Centre Block was destroyed by an accidental fire in 1916 and rebuilt in 1922. The Library is the only part of the original building remaining. The Peace Tower was completed in 1927 in memory of the First World War. The Memorial Chamber within the Tower contains the Books of Remembrance in which are written the names of soldiers, sailors and airmen who died serving Canada in wars or while on duty.",R.drawable.parliament_ottawa));
        symbols.add(new Item("The Beaver","The beaver was adopted centuries ago as a symbol of the Hudson’s Bay Company. It became an emblem of the St. Jean Baptiste Society, a French-Canadian patriotic association, in 1834, and was also adopted by other groups. This industrious rodent can be seen on the five-cent coin, on the coats of arms of Saskatchewan and Alberta, and of cities such as Montreal and Toronto.",R.drawable.beaver));
        symbols.add(new Item("The Reindeer","Also known as caribou in North America. the caribou is one of Canada's most recognizable species, inhabiting the Arctic as well as boreal and mountain regions",R.drawable.reindeer));
        symbols.add(new Item("Hockey","Hockey is Canada’s most popular spectator sport and is considered to be the national winter sport.",R.drawable.ic_hockey));



        // The adapter receives this list and the fragment's context. getContext is non-null here
        // because onCreateView runs while the fragment is attached.
        CustomAdapter_symbols adapter = new CustomAdapter_symbols(symbols, getContext());
        list.setAdapter(adapter);
        // A RecyclerView lays out no rows until it has a layout manager. LinearLayoutManager
        // defaults to a vertical list.
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Add and remove animations last 1000 ms each. The list is filled before it is attached,
        // so these only show if the adapter later inserts or removes rows.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        list.setItemAnimator(itemAnimator);

        return view;
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        // mListener is null before attach and after detach, so the callback is skipped in those
        // states.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosting this fragment in an activity that does not implement
        // OnFragmentInteractionListener fails at attach time with a RuntimeException.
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
        // Clearing the reference stops the fragment from holding the detached activity.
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
