/*
 * Shows a pie chart with one slice per unit, sized by its count and labelled with its date, or
 * five random slices with fixed labels when no list was given. The list travels through the
 * fragment arguments as in the other statistic fragments and is read back in onCreateView before
 * renderPie builds the slices. renderPie also sets the label options, two centre texts in an asset
 * typeface and a fill ratio, then hands the data to the chart. Value touches go to a listener that
 * receives this fragment.
 */
package com.jalvotia.ui.mine;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.R;
import com.jalvotia.model.Unit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

@SuppressLint("ValidFragment")
public class StatisticPieFragment extends Fragment {

    private PieChartView pieChart;
    private lecho.lib.hellocharts.model.PieChartData pieData;

    private boolean hasLabels = true;
    private boolean hasOutsideLabels = true;
    private boolean hasCenterCircle = false;
    private boolean hasCenterText1 = true;
    private boolean hasCenterText2 = true;
    private boolean hasSliceSpacing = false;
    private boolean hasLabelsOnlyForSelected = false;
    /**
     * Labels for the five placeholder slices only; renderPie indexes it with 0 to 4, so the array
     * needs at least five entries.
     */
    private String[] sliceNames = {"老王", "尼古拉斯", "赵四" , "本杰明" , "刘能"};
    private List<Unit> units;

    public StatisticPieFragment() {
		this(null);
	}
    
    public StatisticPieFragment(List<Unit> units) {
    	this.units = units;
        Bundle args = new Bundle();
        args.putSerializable("units", (Serializable) this.units);
        setArguments(args);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View rootView = inflater.inflate(R.layout.fragment_statistic_pie, container, false);
        // a fragment that the framework recreates gets its units back from the arguments
        units = (List<Unit>) getArguments().getSerializable("units");

        pieChart = (PieChartView) rootView.findViewById(R.id.statistic_pie_chart);
        pieChart.setOnValueTouchListener(new StatisticPieListener(this));

        // Generate data for pie chart
        renderPie();
        return rootView;
    }

    private void renderPie() {
    	List<lecho.lib.hellocharts.model.SliceValue> values = new ArrayList<lecho.lib.hellocharts.model.SliceValue>();
    	if (null!=units) {
    		int size = units.size();
    		for (int i=0; i<units.size(); i++) {
    			Unit unit = units.get(i);
        		// A count of zero gives a zero-sized slice; the label is the unit's date, so two
        		// units with the same date show the same label.
        		lecho.lib.hellocharts.model.SliceValue sliceValue = new lecho.lib.hellocharts.model.SliceValue((float) unit.getCount(), lecho.lib.hellocharts.util.ChartUtils.pickColor());
                sliceValue.setLabel(unit.getDate());
                values.add(sliceValue);
        	}
		} else {
			for (int i = 0; i < 5; ++i) {
	            // The cast applies to Math.random() alone, so each placeholder slice gets a value
	            // from 15 up to but not including 45.
	            lecho.lib.hellocharts.model.SliceValue sliceValue = new lecho.lib.hellocharts.model.SliceValue((float) Math.random() * 30 + 15, lecho.lib.hellocharts.util.ChartUtils.pickColor());
	            sliceValue.setLabel(sliceNames[i]);
	            values.add(sliceValue);
	        }
		}
        
        pieData = new lecho.lib.hellocharts.model.PieChartData(values);
        pieData.setHasLabels(hasLabels);
        pieData.setHasLabelsOnlyForSelected(hasLabelsOnlyForSelected);
        pieData.setHasLabelsOutside(hasOutsideLabels);
        pieData.setHasCenterCircle(hasCenterCircle);

        // hasSliceSpacing is false, so this block does not run.
        if (hasSliceSpacing) {
            pieData.setSlicesSpacing(24);
        }
        
        if (hasCenterText1) {
            pieData.setCenterText1("Text1");
            // createFromAsset loads Roboto-Italic.ttf from the app's assets on each call and
            // throws if the file is missing; the fragment must be attached for getActivity to
            // return the activity.
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Italic.ttf");
            pieData.setCenterText1Typeface(tf);
            // The size comes from the activity_horizontal_margin dimension converted from pixels
            // to sp; for example 32 px at a scaled density of 2 gives 16 sp.
            pieData.setCenterText1FontSize(lecho.lib.hellocharts.util.ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.activity_horizontal_margin)));
        }
        
        if (hasCenterText2) {
            pieData.setCenterText2("Text2");
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Italic.ttf");
            pieData.setCenterText2Typeface(tf);
            pieData.setCenterText2FontSize(lecho.lib.hellocharts.util.ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.activity_horizontal_margin)));
        }

        // The pie fills 70% of the circle the chart could draw in the view.
        pieChart.setCircleFillRatio(0.7f);
        pieChart.setZoomEnabled(true);
        pieChart.setPieChartData(pieData);
    }
}
