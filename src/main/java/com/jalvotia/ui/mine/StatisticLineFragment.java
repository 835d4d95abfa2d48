/*
 * Draws the counts of a list of units as one line over a fixed viewport. The list comes through
 * the constructor into the fragment arguments and onCreateView reads it back. buildChartData then
 * either plots one point per unit at x = index, with date labels on the X axis, or, when the list
 * is null, seven random placeholder points with an unlabelled axis. buildChartData hands the data
 * to the chart itself, and setupViewport then pins both the maximum and the current viewport. A
 * value-touch listener receives this fragment.
 */
package com.jalvotia.ui.mine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.R;
import com.jalvotia.model.Unit;
import com.jalvotia.util.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

@SuppressLint("ValidFragment")
public class StatisticLineFragment extends Fragment {

    private int axisLabelCount = 8;
    private LineChartView lineChart;
    private lecho.lib.hellocharts.model.LineChartData lineData;
    private boolean hasAxes = true;
    private boolean hasAxisNames = false;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape pointShape = ValueShape.CIRCLE;
    private boolean filled = false;
    private boolean hasLabels = true;
    private boolean cubic = false;
    private boolean hasLabelsOnlyForSelected = false;

    private List<Unit> units;
    
    public StatisticLineFragment() {
		this(null);
	}
    
    /**
     * Unlike the column fragment, a null list stays null; it is stored in the arguments as null
     * and read back as null, which selects the placeholder branch of buildChartData.
     */
    public StatisticLineFragment(List<Unit> units) {
    	this.units = units;
        Bundle args = new Bundle();
        args.putSerializable("units", (Serializable) this.units);
        setArguments(args);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View rootView = inflater.inflate(R.layout.fragment_statistic_line, container, false);
        // a fragment that the framework recreates gets its units back from the arguments
        units = (List<Unit>) getArguments().getSerializable("units");
        lineChart = (LineChartView) rootView.findViewById(R.id.statistic_line_chart);

        lineChart.setOnValueTouchListener(new StatisticLineListener(this));

        // Generate and set data for line chart
        
        buildChartData();

        // Automatic viewport calculation is switched off before setupViewport, so the fixed bounds
        // it sets are the ones shown rather than bounds recomputed from the data.
        lineChart.setViewportCalculationEnabled(false);
        setupViewport();
        
        DialogUtil.dismissLoading();
        
        return rootView;
    }

    /**
     * Gives point i the date of unit i as its label, matching the x = i positions used in
     * buildChartData; units dated A, B and C label x 0, 1 and 2.
     */
    private lecho.lib.hellocharts.model.Axis buildAxis(List<Unit> units) {
		int size = units.size();
		List<Float> pos = new ArrayList<Float>();
		List<String> dates = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			pos.add((float) i);
			dates.add(units.get(i).getDate());
		}
		return lecho.lib.hellocharts.model.Axis.generateAxisFromCollection(pos, dates);
	}
    
	/**
	 * The same bounds serve as both maximum and current viewport: 0 to 100 for the data range and
	 * 0 to units.size() - 1 across (the seven placeholder points without units). Seven units give 0
	 * to 6, and counts above 100 fall outside the range.
	 */
	private void setupViewport() {
		Viewport v = new Viewport(lineChart.getMaximumViewport());
		v.bottom = 0;
		v.top = 100; //Data上下界
		v.left = 0;
		v.right = (units == null ? 7 : units.size()) - 1; //Data左右界
		lineChart.setMaximumViewport(v);
		lineChart.setCurrentViewport(v);
	}
    
    private void buildChartData() {
    	List<lecho.lib.hellocharts.model.PointValue> values = new ArrayList<lecho.lib.hellocharts.model.PointValue>();
        if (null!=units) {
        	int size = units.size();
        	for (int i=0; i<size; i++) {
        		Unit unit = units.get(i);
        		// The x value is the list index, not a date, so the points sit at 0, 1, 2 and so
        		// on, and the X axis labels from buildAxis give them their dates.
        		values.add(new lecho.lib.hellocharts.model.PointValue(i, unit.getCount()));
        	}
        	// setCubic(true) here is overridden by setCubic(cubic) below; cubic is false, so the
        	// line is drawn with straight segments.
        	lecho.lib.hellocharts.model.Line line = new lecho.lib.hellocharts.model.Line(values).setColor(Color.RED).setCubic(true);
            line.setShape(pointShape);
            line.setCubic(cubic);
            line.setFilled(filled);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(hasLabelsOnlyForSelected);
            line.setHasLines(hasLines);
            line.setHasPoints(hasPoints);

            List<lecho.lib.hellocharts.model.Line> lines = new ArrayList<lecho.lib.hellocharts.model.Line>(1);
            lines.add(line);

            lineData = new lecho.lib.hellocharts.model.LineChartData(lines);

            // hasAxes is true, so this branch sets a date-labelled X axis and a Y axis without
            // grid lines; the axis names are set only when hasAxisNames is true, which it is not.
            if (hasAxes) {
                lecho.lib.hellocharts.model.Axis axisY = new lecho.lib.hellocharts.model.Axis().setHasLines(false);
                lecho.lib.hellocharts.model.Axis axisX = buildAxis(units);
                
                if (hasAxisNames) {
                    axisX.setName("星期");
                    axisY.setName("活跃度");
                }
                
                lineData.setAxisXBottom(axisX);
                lineData.setAxisYLeft(axisY);
            } else {
                lineData.setAxisXBottom((lecho.lib.hellocharts.model.Axis) null);
                lineData.setAxisYLeft(null);
            }
            
            lineChart.setZoomEnabled(true);
            // Setting the data here means the chart already has its line when setupViewport runs
            // in onCreateView.
            lineChart.setLineChartData(lineData);
		} else {
			for (int i = 0; i < 7; i++) {
				// Placeholder values are random integers from 0 to 9, one for each x from 0 to 6,
				// matching the seven-point width setupViewport uses for a null list.
				values.add(new lecho.lib.hellocharts.model.PointValue(i, new Random().nextInt(10)));
			}
			lecho.lib.hellocharts.model.Line line = new lecho.lib.hellocharts.model.Line(values).setColor(Color.BLUE).setCubic(true);
            line.setShape(pointShape);
            line.setCubic(cubic);
            line.setFilled(filled);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(hasLabelsOnlyForSelected);
            line.setHasLines(hasLines);
            line.setHasPoints(hasPoints);

            List<lecho.lib.hellocharts.model.Line> lines = new ArrayList<lecho.lib.hellocharts.model.Line>(1);
            lines.add(line);

            lineData = new lecho.lib.hellocharts.model.LineChartData(lines);

            if (hasAxes) {
                lecho.lib.hellocharts.model.Axis axisY = new lecho.lib.hellocharts.model.Axis().setHasLines(false);
                // Without units there are no dates, so the X axis here is a plain axis with no
                // labels from buildAxis.
                lecho.lib.hellocharts.model.Axis axisX = new lecho.lib.hellocharts.model.Axis().setHasLines(false);
                
                if (hasAxisNames) {
                    axisX.setName("星期");
                    axisY.setName("活跃度");
                }
                
                lineData.setAxisXBottom(axisX);
                lineData.setAxisYLeft(axisY);
            } else {
                lineData.setAxisXBottom((lecho.lib.hellocharts.model.Axis) null);
                lineData.setAxisYLeft(null);
            }
            
            lineChart.setZoomEnabled(true);
            lineChart.setLineChartData(lineData);
		}
    }
}
