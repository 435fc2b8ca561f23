/*
 * Shared parent whose onCreate only forwards to the support Fragment; FeaturesNewsFragment and
 * FixtureFragment extend it.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
