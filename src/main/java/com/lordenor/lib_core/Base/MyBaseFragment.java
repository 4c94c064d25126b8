package com.lordenor.lib_core.Base;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments.
 */
public abstract class MyBaseFragment extends Fragment {
}
