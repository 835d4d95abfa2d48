// Stand-in for android-viewflow's org.taptwo.android.widget.FlowIndicator (not served by Maven
// Central): a view that shows which view of a ViewFlow is on screen.
package org.taptwo.android.widget;

import android.view.View;

public interface FlowIndicator {
	void setViewFlow(ViewFlow view);

	void onSwitched(View view, int position);
}
