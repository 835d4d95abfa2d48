package com.jalvotia.ui.mine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvotia.model.Unit;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Line chart of unit counts by index. When units is null, it draws seven random points from 0 to 9
 * in blue instead of red, with no date labels.
 */
@SuppressLint("ValidFragment")
public class StatisticLineFragment extends Fragment {

    private int axisLabelCount = 8;
    private LineChartView lineChart;
    private lecho.lib.hellocharts.model.k lineData;
    private boolean hasAxes = true;
    private boolean hasAxisNames = false;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape pointShape = ValueShape.CIRCLE;
    private boolean hasPointLabels = false;
    private boolean smooth = true;
    private boolean hasTopLabels = false;
    private boolean filled = false;

    private List<Unit> units;
    
    public StatisticLineFragment() {
		this(null);
	}
    
    public StatisticLineFragment(List<Unit> units) {
    	this.units = units;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View rootView = inflater.inflate(2130968755, container, false);
        lineChart = (LineChartView) rootView.findViewById(2131297095);

        lineChart.setOnValueTouchListener(new StatisticLineListener(this));

        // Generate and set data for line chart
        
        buildChartData();

        // Automatic viewport calculation is off, so the bounds fixed in setupViewport stay in
        // force after the data is set.
        lineChart.setViewportCalculationEnabled(false);
        setupViewport();
        
        // Closes the shared loading dialog once the chart has its data and viewport.
        DialogUtil.dismissLoading();
        
        return rootView;
    }

    /**
     * Point i is labelled with the date of units[i], matching the x value used in buildChartData.
     */
    private lecho.lib.hellocharts.model.b buildAxis(List<Unit> units) {
		int size = units.size();
		List<Float> pos = new ArrayList<Float>();
		List<String> dates = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			pos.add((float) i);
			dates.add(units.get(i).getDate());
		}
		return lecho.lib.hellocharts.model.b.a(pos, dates);
	}
    
	/**
	 * The same bounds serve as both maximum and current viewport: 0 to 100 for the data range and
	 * 0 to units.size() - 1 across. Seven units give 0 to 6, and counts above 100 fall outside the
	 * range.
	 */
	private void setupViewport() {
		Viewport v = new Viewport(lineChart.getMaximumViewport());
		v.d = 0;
		v.b = 100; //Data上下界
		v.a = 0;
		v.c = units.size() - 1; //Data左右界
		lineChart.setMaximumViewport(v);
		lineChart.setCurrentViewport(v);
	}
    
    /**
     * Each point is (index, count), so x positions line up with the labels from buildAxis.
     */
    private void buildChartData() {
    	List<lecho.lib.hellocharts.model.m> values = new ArrayList<lecho.lib.hellocharts.model.m>();
        if (null!=units) {
        	int size = units.size();
        	for (int i=0; i<size; i++) {
        		Unit unit = units.get(i);
        		values.add(new lecho.lib.hellocharts.model.m(i, unit.getCount()));
        	}
        	lecho.lib.hellocharts.model.j line = new lecho.lib.hellocharts.model.j(values).a(Color.RED).e(true);
            line.a(pointShape);
            line.e(hasTopLabels);
            line.g(hasPointLabels);
            line.c(smooth);
            line.d(filled);
            line.b(hasLines);
            line.a(hasPoints);

            List<lecho.lib.hellocharts.model.j> lines = new ArrayList<lecho.lib.hellocharts.model.j>(1);
            lines.add(line);

            lineData = new lecho.lib.hellocharts.model.k(lines);

            // hasAxes and hasAxisNames are fixed field values, so only the branch for their
            // current values runs.
            if (hasAxes) {
                lecho.lib.hellocharts.model.b axisY = new lecho.lib.hellocharts.model.b().a(false);
                lecho.lib.hellocharts.model.b axisX = buildAxis(units);
                
                if (hasAxisNames) {
                    axisX.a("星期");
                    axisY.a("活跃度");
                }
                
                lineData.a(axisX);
                lineData.b(axisY);
            } else {
                // The cast fixes which overload receives the null argument.
                lineData.a((lecho.lib.hellocharts.model.b) null);
                lineData.b(null);
            }
            
            lineChart.setZoomEnabled(true);
            lineChart.setLineChartData(lineData);
		} else {
			// Placeholder when no units were given. nextInt(10) yields 0 to 9, and the x axis
			// carries no dates.
			for (int i = 0; i < 7; i++) {
				values.add(new lecho.lib.hellocharts.model.m(i, new Random().nextInt(10)));
			}
			lecho.lib.hellocharts.model.j line = new lecho.lib.hellocharts.model.j(values).a(Color.BLUE).e(true);
            line.a(pointShape);
            line.e(hasTopLabels);
            line.g(hasPointLabels);
            line.c(smooth);
            line.d(filled);
            line.b(hasLines);
            line.a(hasPoints);

            List<lecho.lib.hellocharts.model.j> lines = new ArrayList<lecho.lib.hellocharts.model.j>(1);
            lines.add(line);

            lineData = new lecho.lib.hellocharts.model.k(lines);

            if (hasAxes) {
                lecho.lib.hellocharts.model.b axisY = new lecho.lib.hellocharts.model.b().a(false);
                lecho.lib.hellocharts.model.b axisX = new lecho.lib.hellocharts.model.b().a(false);
                
                if (hasAxisNames) {
                    axisX.a("星期");
                    axisY.a("活跃度");
                }
                
                lineData.a(axisX);
                lineData.b(axisY);
            } else {
                lineData.a((lecho.lib.hellocharts.model.b) null);
                lineData.b(null);
            }
            
            lineChart.setZoomEnabled(true);
            lineChart.setLineChartData(lineData);
		}
    }
}
