package com.AldaRen.MirrorPhotoEditor.ui.fragment;

import android.support.v4.app.Fragment;

/** The menu itself is drawn by the scene below it. */
public class MenuFragment extends Fragment {
}
