/*
 * Turns a list of units into a column chart with a darkened preview chart beneath it. The list
 * arrives through the constructor and is stored in the fragment arguments, and onCreateView reads
 * it back before buildChartData makes one single-value column per unit, labelled on the X axis by
 * each unit's date. The main chart has zoom and scroll turned off, and resetViewport then narrows
 * the preview's current viewport to the middle of its range with horizontal zoom. Touch and
 * viewport events go to listener objects that receive this fragment.
 */
package com.jalvotia.ui.mine;

import android.annotation.SuppressLint;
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

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PreviewColumnChartView;

/**
 * One column per unit in list order, with a preview chart under it. A null list draws no columns.
 */
@SuppressLint("ValidFragment")
public class StatisticColumnFragment extends Fragment {

    ColumnChartView columnChart;
    private PreviewColumnChartView previewChart;
    private lecho.lib.hellocharts.model.ColumnChartData columnData;
    private lecho.lib.hellocharts.model.ColumnChartData previewData;

    private boolean hasAxes = true;
    private boolean hasAxisNames = false;
    private boolean hasLabels = true;
    private boolean hasLabelForSelected = false;
    private int chartType = 0;
    private List<Unit> units;

    public StatisticColumnFragment() {
		this(null);
	}
    
    /**
     * A null list is replaced by an empty ArrayList, so units is never null after construction and
     * the chart can draw zero columns. The list is cast to Serializable to go into the arguments,
     * so a list type that is not Serializable makes this constructor throw ClassCastException.
     */
    public StatisticColumnFragment(List<Unit> units) {
    	this.units = units != null ? units : new ArrayList<Unit>();
        Bundle args = new Bundle();
        args.putSerializable("units", (Serializable) this.units);
        setArguments(args);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View rootView = inflater.inflate(R.layout.fragment_statistic_column, container, false);
        // a fragment that the framework recreates gets its units back from the arguments
        units = (List<Unit>) getArguments().getSerializable("units");

        columnChart = (ColumnChartView) rootView.findViewById(R.id.statistic_column_chart);
        previewChart = (PreviewColumnChartView) rootView.findViewById(R.id.statistic_column_preview);

        columnChart.setOnValueTouchListener(new StatisticColumnListener(this));

        // Generate and set data for column chart
        renderChart();

        // columnData and previewData are only built by the call above, so both setters must follow
        // it or they would receive null.
        columnChart.setColumnChartData(columnData);
        columnChart.setZoomEnabled(false);
        columnChart.setScrollEnabled(false);

        previewChart.setColumnChartData(previewData);
        previewChart.setViewportChangeListener(new StatisticColumnViewportListener(this));

        // Runs after the data is set, because the maximum viewport it reads is computed by the
        // chart from that data.
        resetViewport(false);

        return rootView;
    }

    private void renderChart() {
        switch (chartType) {
            case 0:
                buildChartData();
                break;
            default:
                buildChartData();
                break;
        }
    }
    private void resetViewport(boolean animation) {
        // Preview shows the full width less an eighth at each side
        final Viewport v = new Viewport(columnChart.getMaximumViewport());
        // Viewport.inset moves left and right inward by the same amount, so a maximum viewport
        // from 0 to 8 becomes 1 to 7, three quarters of the width.
        v.inset(v.width()/8, 0);
        if (animation) {
            previewChart.setCurrentViewportWithAnimation(v);
        } else {
            previewChart.setCurrentViewport(v);
        }
        previewChart.setZoomType(ZoomType.HORIZONTAL);
    }

    private void buildChartData() {
        int numColumns = units.size();
        final int numSubColumns = 1;
        // One column per unit, each with a single subcolumn.
        List<lecho.lib.hellocharts.model.Column> columns = new ArrayList<lecho.lib.hellocharts.model.Column>();
        List<lecho.lib.hellocharts.model.SubcolumnValue> values;

        for (int i = 0; i < numColumns; ++i) {

        	Unit unit = units.get(i);
        	
            values = new ArrayList<lecho.lib.hellocharts.model.SubcolumnValue>();
            for (int j = 0; j < numSubColumns; ++j) {
                // numSubColumns is 1, so this loop adds exactly one value per column, the unit's
                // count, with a colour from ChartUtils.pickColor.
                values.add(new lecho.lib.hellocharts.model.SubcolumnValue(unit.getCount(), lecho.lib.hellocharts.util.ChartUtils.pickColor()));
            }
            columns.add(new lecho.lib.hellocharts.model.Column(values));
        }
        
        columnData = new lecho.lib.hellocharts.model.ColumnChartData(columns);
        
        columnData.setAxisXBottom(buildAxis(units));        
        
        columnData.setAxisYLeft(new lecho.lib.hellocharts.model.Axis().setHasLines(true));
        
        // The preview is built from a copy of the main data, and every value of that copy is then
        // set to the darken colour.
        previewData = new lecho.lib.hellocharts.model.ColumnChartData(columnData);

        for (lecho.lib.hellocharts.model.Column column : previewData.getColumns()) {
            for (lecho.lib.hellocharts.model.SubcolumnValue value : column.getValues()) {
                value.setColor(lecho.lib.hellocharts.util.ChartUtils.DEFAULT_DARKEN_COLOR);
            }
        }
    }
    
    /**
     * Pairs position i with the date of unit i, so three units give labels at 0, 1 and 2 under the
     * matching columns; an empty list gives an axis with no labels.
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
}
