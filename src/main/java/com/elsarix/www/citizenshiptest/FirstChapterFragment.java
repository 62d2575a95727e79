/*
 * Runs a multiple-choice quiz for one chapter. onCreateView reads the chapter number from the
 * arguments, sets the title, loads that chapter's questions from DbHelper and shuffles them.
 * setQuestionView shows the question at index quid and then advances quid, so quid always points
 * at the next question to show. Picking a radio option colours it right or wrong at once, and the
 * Next button marks the current question completed in the database before moving on. After the
 * last question, or when the chapter has no questions, the fragment is replaced by ResultsFragment
 * on the back stack.
 */
package com.elsarix.www.citizenshiptest;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FirstChapterFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FirstChapterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FirstChapterFragment extends BackHandledFragment {
    Button butNext;
    List<Question> questionList;
    /**
     * Index of the next question to display, not the one on screen: setQuestionView increments it
     * after showing questionList.get(quid), so while the third question is shown quid is 3.
     */
    int quid=0;
    /**
     * Question now on screen; both listeners compare its answer text with the radio buttons'
     * labels.
     */
    Question currentQuestion;
    RadioButton rda,rdb,rdc,rdd;
    TextView txtQuestion,questionNumber;
    RadioGroup grp;
    Integer quidCompleted;
    /**
     * Chapter number from the "chapterSelected" argument; values 1 to 17 pick a title, and the
     * same number selects the questions loaded from the database.
     */
    Integer requestedChapter;

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach from the hosting context and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public FirstChapterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FirstChapterFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static FirstChapterFragment newInstance(String param1, String param2) {
        FirstChapterFragment fragment = new FirstChapterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false without acting on the back press.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here; without them both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, and 0 matches no title case below.
            requestedChapter = bundle.getInt("chapterSelected");
        }
        // Kept final so the listeners below can capture it and look up the checked button by id.
        final View view = inflater.inflate(R.layout.fragment_first_chapter, container, false);
        grp=view.findViewById(R.id.radioGroup1);
        txtQuestion=view.findViewById(R.id.question);
        questionNumber=view.findViewById(R.id.questionNumber);
        TextView chapterTitle = view.findViewById(R.id.txtChapterTitle);
        butNext=view.findViewById(R.id.button1);
        rda=view.findViewById(R.id.radio0);
        rdb=view.findViewById(R.id.radio1);
        rdc=view.findViewById(R.id.radio2);
        rdd=view.findViewById(R.id.radio3);
        // All four options start with the plain radio drawable before any answer is picked.
        setButtonNormal(rda);
        setButtonNormal(rdb);
        setButtonNormal(rdc);
        setButtonNormal(rdd);
        // Uses the same titles as the chapter list; any number outside 1 to 17 leaves the layout's
        // own title text.
        switch(requestedChapter){
            case 1:
                chapterTitle.setText("Applying for Citizenship");
                break;
            case 2:
                chapterTitle.setText("Rights & Responsibilities of Citizenship");
                break;
            case 3:
                chapterTitle.setText("Who We Are");
                break;
            case 4:
                chapterTitle.setText("Canada’s History");
                break;
            case 5:
                chapterTitle.setText("Modern Canada");
                break;
            case 6:
                chapterTitle.setText("How Canadians Govern Themselves");
                break;
            case 7:
                chapterTitle.setText("Federal Elections");
                break;
            case 8:
                chapterTitle.setText("The Justice System");
                break;
            case 9:
                chapterTitle.setText("Canadian Symbols");
                break;
            case 10:
                chapterTitle.setText("Canada’s Economy");
                break;
            case 11:
                chapterTitle.setText("Canada’s Regions");
                break;
            case 12:
                chapterTitle.setText("The Atlantic Provinces");
                break;
            case 13:
                chapterTitle.setText("Central Canada");
                break;
            case 14:
                chapterTitle.setText("The Prairie Provinces");
                break;
            case 15:
                chapterTitle.setText("The West Coast");
                break;
            case 16:
                chapterTitle.setText("The Northern Territories");
                break;
            case 17:
                chapterTitle.setText("Other Study Questions");
                break;
        }

        // Captured by the Next listener, which uses it to mark each answered question completed.
        DbHelper dbHelper=new DbHelper(getContext());
        questionList = dbHelper.getQuestionsByChapter(requestedChapter);
        Collections.shuffle(questionList);
        // The shuffle gives a new order each time the view is created, and restarting quid at 0
        // makes the first shuffled question appear first.
        quid = 0;
        setQuestionView();
        // Fires on every change of the checked option, including the clear done by
        // setQuestionView.
        grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // After grp.clearCheck() the id is -1, findViewById returns null, and the null
                // check skips all colouring.
                RadioButton currentSelected = view.findViewById(checkedId);
                if (currentSelected != null) {
                    // Matching is by label text, so the answer string must equal one option's text
                    // exactly; a correct pick turns that option correct and resets the other
                    // three.
                    if (currentQuestion.getAnswer().equals(currentSelected.getText())) {
                        // correct !
                        setButtonCorrect(currentSelected);

                        // The other options may still show a mark from an earlier pick on this
                        // question, so they are set back to normal.
                        if (rda.getId() != checkedId) {
                            setButtonNormal(rda);
                        }
                        if (rdb.getId() != checkedId) {
                            setButtonNormal(rdb);
                        }
                        if (rdc.getId() != checkedId) {
                            setButtonNormal(rdc);
                        }
                        if (rdd.getId() != checkedId) {
                            setButtonNormal(rdd);
                        }
                    } else {
                        // wrong !
                        setButtonWrong(currentSelected);

                        //highlight correct answer
                        if (currentQuestion.getAnswer().equals(rda.getText())) {
                            // Each option is tested on its own, so every option whose label equals
                            // the answer is marked correct next to the wrong pick.
                            setButtonCorrect(rda);
                        }
                        if (currentQuestion.getAnswer().equals(rdb.getText())) {
                            setButtonCorrect(rdb);
                        }
                        if (currentQuestion.getAnswer().equals(rdc.getText())) {
                            setButtonCorrect(rdc);
                        }
                        if (currentQuestion.getAnswer().equals(rdd.getText())) {
                            setButtonCorrect(rdd);
                        }


                    }
                }
            }
        });

        butNext=view.findViewById(R.id.button1);

        butNext.setOnClickListener(new View.OnClickListener()
          {
              @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
              public void onClick(View v) {

                  // With nothing checked the group returns id -1, findViewById yields null and the
                  // user is asked to choose first.
                  RadioButton answer = getView().findViewById(grp.getCheckedRadioButtonId());
                  if (answer == null) {
                      Toast.makeText(getContext(),"You must select an answer!", Toast.LENGTH_SHORT).show();
                  }
                  else {
                      if (currentQuestion.getAnswer().equals(answer.getText())) {
                          setButtonNormal(rda);
                          setButtonNormal(rdb);
                          setButtonNormal(rdc);
                          setButtonNormal(rdd);
                      }

                      //mark question as completed
                      dbHelper.setQuestoinCompleted(currentQuestion.getId());

                      // The question is marked completed whether or not the chosen answer was
                      // right. quid is already past the shown question, so with 10 questions the
                      // tenth screen has quid 10 and Next opens the results instead.
                      if (quid < questionList.size()) {
                          setButtonNormal(rda);
                          setButtonNormal(rdb);
                          setButtonNormal(rdc);
                          setButtonNormal(rdd);
                          // setQuestionView reads the same element at quid, shows it, then
                          // advances quid.
                          currentQuestion = questionList.get(quid);

                          setQuestionView();
                      } else {
                          // Replaces the quiz in R.id.main_content with ResultsFragment;
                          // addToBackStack lets back undo this replacement.
                          FragmentManager fm = getActivity().getSupportFragmentManager();
                          FragmentTransaction transaction = fm.beginTransaction();
                          transaction.replace(R.id.main_content, new ResultsFragment());
                          transaction.addToBackStack(null);
                          transaction.commit();

                      }
                  }

              }
          });

        return view;
    }
    private void setQuestionView()
    {
        // A null or empty chapter goes straight to the results screen, so get(quid) is never
        // reached on an empty list.
        if (questionList == null || questionList.size() == 0){
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.main_content, new ResultsFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
        else {
            currentQuestion = questionList.get(quid);
            txtQuestion.setText(currentQuestion.getQuestion());
            // The counter is 1-based and built before the increment: with quid 0 and 12 questions
            // it shows "1 / 12".
            questionNumber.setText((quid + 1) + " / " + questionList.size());
            rda.setText(currentQuestion.getOptA());
            rdb.setText(currentQuestion.getOptB());
            rdc.setText(currentQuestion.getOptC());
            rdd.setText(currentQuestion.getOptD());

            // Clearing fires the group's change listener with id -1, which it ignores; callers
            // reset the option colours.
            grp.clearCheck();

            // Advanced only after the question is displayed, so quid now names the following
            // question.
            quid++;
        }
    }
    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        // Forwards to the host only while attached; mListener is null after onDetach.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context without OnFragmentInteractionListener makes attaching fail with a
        // RuntimeException.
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

    /**
     * Swaps the radio icon for the correct-answer drawable; setButtonTintMode exists from API 21,
     * hence the Lollipop requirement on these three helpers and their callers.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setButtonCorrect(RadioButton ans){
        ans.setButtonDrawable(R.drawable.radio_correct);
        ans.setButtonTintMode(null);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setButtonWrong(RadioButton ans){
        // Same as setButtonCorrect but with the wrong-answer drawable.
        ans.setButtonDrawable(R.drawable.radio_wrong);
        ans.setButtonTintMode(null);

    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setButtonNormal(RadioButton ans){
        // Restores the plain radio drawable shown before an answer is chosen.
        ans.setButtonDrawable(R.drawable.radiobutton);
        ans.setButtonTintMode(null);
    }



}
