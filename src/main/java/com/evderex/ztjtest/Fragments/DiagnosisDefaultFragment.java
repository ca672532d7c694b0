package com.evderex.ztjtest.Fragments;

import android.support.v4.app.Fragment;

/**
 * The empty detail pane of the tablet layouts until a disease is picked.
 */
public class DiagnosisDefaultFragment extends Fragment {
}
