/*
 * Swaps the body of the analysis screen when a radio button in its tab group is checked. It uses
 * the fragment's child fragment manager to replace whatever sits in the content layout with one of
 * the three prebuilt pages in the fragment's pages list.
 */
package com.jalvotia.ui.mine;

import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalvotia.R;

class AnalyseTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final AnalyseFragment fragment;

    AnalyseTabCheckListener(AnalyseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int check) {
        // all three pages must be loaded before switching tabs
        if (fragment.pages.size() < 3) {
            // While fewer than three pages exist, the check only shows a short toast and the
            // displayed page stays as it was, even though the radio button now appears checked.
            Toast.makeText(fragment.getActivity(), "请等待数据加载", Toast.LENGTH_SHORT).show();
        } else {
            // Button ids map to list indexes 0, 1 and 2; any other checked id falls through and
            // changes nothing.
            switch (check) {
                case R.id.radio0:
                    fragment.getChildFragmentManager().beginTransaction().replace(
                            R.id.content_layout, fragment.pages.get(0)).commit();
                    break;
                case R.id.radio1:
                    fragment.getChildFragmentManager().beginTransaction().replace(
                            R.id.content_layout, fragment.pages.get(1)).commit();
                    break;
                case R.id.radio2:
                    fragment.getChildFragmentManager().beginTransaction().replace(
                            R.id.content_layout, fragment.pages.get(2)).commit();
                    break;
            }
        }
    }
}
