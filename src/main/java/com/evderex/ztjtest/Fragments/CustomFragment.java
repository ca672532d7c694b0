/*
 * Turns the answers from twelve symptom spinners into a list of candidate diseases and opens
 * PossibleDiseasesListActivity with it. On a click, selected is reset and each spinner's position
 * is read into its ind field; getSymptom then passes each position to a per-symptom method that
 * marks diseases through putSelectedDisease. selected has one slot per entry of disease, holding
 * either "Normal" or that disease's name. possibleDiseases copies the marked names into array for
 * the intent, and removeItems drops them again so array starts empty on the next click.
 */
package com.evderex.ztjtest.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.evderex.ztjtest.Activities.PossibleDiseasesListActivity;
import com.evderex.ztjtest.R;

import java.util.ArrayList;

public class CustomFragment extends Fragment {
    ScrollView mScrollview;
    Spinner sf, sh, sc, se, sn, sw, snec, sm, sl, segg, sdeath, sd;
    Button test;
    /**
     * Spinner positions copied by getSelectionIndex; position 0 matches no case in the symptom
     * methods, so it marks nothing.
     */
    int indf, indh, indc, inde, indn, indw, indnec, indm, indl, indd, indegg, inddeath;
    String[] diseaseList;
    TextView tabPresence, teste;

    /**
     * Slot k corresponds to disease[k]; the length 5 equals the number of diseases.
     */
    String selected[] = new String[5];

    public static final String[] disease = {"鸡球虫病", "新城疫", "传染性支气管炎", "鸡痘", "鸡传染性法氏囊病"};
    /**
     * Reused across clicks; possibleDiseases fills it and removeItems empties it.
     */
    ArrayList<String> array = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_spindiagnosis, null);

        mScrollview = (ScrollView) v.findViewById(R.id.scroll);
        sf = (Spinner) v.findViewById(R.id.sfeathers);
        sh = (Spinner) v.findViewById(R.id.shead);
        sc = (Spinner) v.findViewById(R.id.scomb);
        se = (Spinner) v.findViewById(R.id.seye);
        sn = (Spinner) v.findViewById(R.id.snost);
        sw = (Spinner) v.findViewById(R.id.swatt);
        snec = (Spinner) v.findViewById(R.id.snec);
        sm = (Spinner) v.findViewById(R.id.smou);
        sl = (Spinner) v.findViewById(R.id.sleg);
        segg = (Spinner) v.findViewById(R.id.segg);
        sdeath = (Spinner) v.findViewById(R.id.sdeath);
        sd = (Spinner) v.findViewById(R.id.sdrop);
        test = (Button) v.findViewById(R.id.testbt);

        //Just to know if the device is a tablet or not
        try {
            tabPresence = (TextView) v.findViewById(R.id.tablet);
        } catch (Exception e) {
        }


        if (tabPresence != null) {
            //TABLET PROCEDURE
            test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Order matters. emptyList must run first because putSelectedDisease only ever
                    // writes names, so marks from the previous click would otherwise remain.
                    // getSelectionIndex must come before getSymptom, which reads the ind fields it
                    // fills.
                    emptyList();
                    getSelectionIndex();
                    getSymptom();

                    // True when at least one slot was marked. The comparison is by reference,
                    // which tells the slots apart because each holds either the "Normal" literal
                    // from emptyList or an element of disease.
                    if (selected[0] != "Normal" || selected[1] != "Normal" || selected[2] != "Normal" || selected[3] != "Normal" || selected[4] != "Normal") {
                        Bundle b = new Bundle();
                        b.putStringArrayList("possibleDiseases", possibleDiseases());
                        Intent i = new Intent(getActivity(), PossibleDiseasesListActivity.class);
                        i.putExtras(b);
                        startActivity(i);
                        // diseaseCount equals the number of names possibleDiseases just added, so
                        // this removes exactly those from the front of array.
                        removeItems(diseaseCount());
                    } else {
                        Toast.makeText(getActivity(), "你未选择任何临床症状", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            //NORMAL PHONE PROCEDURE
            test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same sequence as the tablet listener: reset, read positions, mark diseases,
                    // then launch the list or show the no-symptom toast.
                    emptyList();
                    getSelectionIndex();
                    getSymptom();

                    if (selected[0] != "Normal" || selected[1] != "Normal" || selected[2] != "Normal" || selected[3] != "Normal" || selected[4] != "Normal") {
                        Bundle b = new Bundle();
                        b.putStringArrayList("possibleDiseases", possibleDiseases());
                        Intent i = new Intent(getActivity(), PossibleDiseasesListActivity.class);
                        i.putExtras(b);
                        startActivity(i);
                        removeItems(diseaseCount());
                    } else {
                        Toast.makeText(getActivity(), "你未选择任何临床症状", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }


        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        mScrollview.setVerticalScrollBarEnabled(false);

    }

    /**
     * Each get method maps one spinner position to the diseases it points to. Positions with no
     * case, such as 0, and the last listed case mark nothing.
     */
    public void getFeather(int ff) {
        switch (ff) {
            case 1:
                putSelectedDisease(4);
                break;
            case 2:
                break;
        }
    }

    public void getHead(int ff) {
        switch (ff) {
            case 1:
                putSelectedDisease(1);
                break;
            case 2:
                break;
        }
    }

    public void getWattle(int w) {
        switch (w) {
            case 1:
                putSelectedDisease(3);
                break;
            case 2:
                break;
        }
    }

    public void getEye(int e) {

        switch (e) {
            case 1:
                putSelectedDisease(3);
                break;
            case 2:
                putSelectedDisease(1);
                break;
            case 3:
                break;
        }
    }

    public void getLeg(int l) {

        switch (l) {
            case 1:
                putSelectedDisease(3);
                break;
            case 2:
                putSelectedDisease(0);
                break;
            case 3:
                break;
        }
    }

    public void getEgg(int egg) {

        switch (egg) {
            case 1:
                putSelectedDisease(1);
                putSelectedDisease(2);
                break;
            case 2:
                putSelectedDisease(2);
                break;
            case 3:
                putSelectedDisease(1);
                putSelectedDisease(2);
                break;
            case 4:
                break;
        }
    }

    public void getDeath(int death) {

        switch (death) {
            case 1:
                putSelectedDisease(0);
                putSelectedDisease(1);
                break;
            case 2:
                break;
        }
    }

    public void getMouth(int m) {
        switch (m) {
            case 1:
                putSelectedDisease(1);
                putSelectedDisease(3);
                break;
            case 2:
                putSelectedDisease(3);
                break;
            case 3:
                break;
        }
    }

    public void getNostril(int n) {
        switch (n) {
            case 1:
                putSelectedDisease(2);
                break;
            case 2:
                break;
        }
    }

    public void getDropping(int dd) {
        switch (dd) {
            case 1:
                putSelectedDisease(0);
                break;
            case 2:
                putSelectedDisease(4);
                break;
            case 3:
                putSelectedDisease(1);
                break;
            case 4:
                break;
        }
    }

    public void getNec(int nn) {
        switch (nn) {
            case 1:
                putSelectedDisease(1);
                break;
            case 2:
                break;
        }
    }

    public void getComb(int cc) {
        switch (cc) {
            case 1:
                putSelectedDisease(3);
                break;
            case 2:
                break;
        }
    }

    /**
     * Example: egg at position 1 marks diseases 1 and 2, and mouth at position 2 marks disease 3.
     * That leaves selected as Normal, 新城疫, 传染性支气管炎, 鸡痘, Normal.
     */
    public void getSymptom() {
        getFeather(indf);
        getHead(indh);
        getEgg(indegg);
        getComb(indc);
        getDropping(indd);
        getDeath(inddeath);
        getNec(indnec);
        getMouth(indm);
        getLeg(indl);
        getNostril(indn);
        getWattle(indw);
        getEye(inde);

    }

    /**
     * Returns true if s, compared by reference, already occupies any slot.
     */
    public boolean search(String s) {
        for (int i = 0; i < selected.length; i++) {
            if (s == selected[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes disease k into slot k only, so a disease marked by several symptoms still appears
     * once.
     */
    public void putSelectedDisease(int k) {
        if (search(disease[k]) == false) {
            selected[k] = disease[k];
        }
    }

    public void getSelectionIndex() {
        // getSelectedItemPosition gives a zero-based index into each spinner's entries.
        indf = sf.getSelectedItemPosition();
        indh = sh.getSelectedItemPosition();
        indw = sw.getSelectedItemPosition();
        inde = se.getSelectedItemPosition();
        indl = sl.getSelectedItemPosition();
        indegg = segg.getSelectedItemPosition();
        inddeath = sdeath.getSelectedItemPosition();
        indm = sm.getSelectedItemPosition();
        indn = sn.getSelectedItemPosition();
        indd = sd.getSelectedItemPosition();
        indnec = snec.getSelectedItemPosition();
        indc = sc.getSelectedItemPosition();

    }

    //OTHER METHODS
    public int diseaseCount() {
        // Counts the slots not holding "Normal"; the result ranges from 0 to 5 and equals the
        // number of names possibleDiseases adds.
        int k = 0;
        for (int i = 0; i < selected.length; i++) {

            if (selected[i] != "Normal") {
                k = k + 1;
            } else {

            }
        }
        return k;
    }

    public ArrayList<String> possibleDiseases() {

        // Appends the marked names in slot order to the shared array field and returns it. It
        // relies on removeItems having emptied array after the previous click.
        for (int i = 0; i < selected.length; i++) {
            if (selected[i] != "Normal") {
                array.add(selected[i]);
            }
        }
        return array;
    }

    public void removeItems(int r) {
        // Every case from 1 to 5 removes r items from the front; 0 removes nothing, and r cannot
        // exceed 5 since it comes from diseaseCount.
        switch (r) {
            case 5:
                for (int i = 0; i < r; i++) {
                    array.remove(0);
                }
                break;
            case 4:
                for (int i = 0; i < r; i++) {
                    array.remove(0);
                }
                break;
            case 3:
                for (int i = 0; i < r; i++) {
                    array.remove(0);
                }
                break;
            case 2:
                for (int i = 0; i < r; i++) {
                    array.remove(0);
                }
                break;
            case 1:
                for (int i = 0; i < r; i++) {
                    array.remove(0);
                }
                break;
        }
    }

    public void emptyList() {
        // Marks every slot as "Normal", the baseline that getSymptom then overwrites.
        selected[0] = "Normal";
        selected[1] = "Normal";
        selected[2] = "Normal";
        selected[3] = "Normal";
        selected[4] = "Normal";
    }
}
