/*
 * Drives the work-report screens against the test server: the report lists with their paging and
 * sent-to-me tab, creating a report with an approver and a related contact, reading over,
 * commenting, deleting and editing. Extra reports are added with plain posts, and logIn switches
 * the user before a screen opens, so one test can act as the author (user 2) and then as the
 * approver (user 1). Each screen is launched from the intent an earlier click started. Its result
 * goes back with returnResult, so that intent must be kept until the child finishes.
 */
package com.jalvotia.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.mine.ChooseRelationActivity;
import com.jalvotia.ui.mine.NewReportActivity;
import com.jalvotia.ui.mine.ReportDetailActivity;
import com.jalvotia.ui.mine.ReportEditActivity;
import com.jalvotia.ui.mine.ReportListFragment;
import com.jalvotia.ui.mine.WorkReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/** Work reports, as the office menu's office_plan opens them. */
public class ReportTest extends OfficeTestBase {

	/**
	 * With sentToMe false the default tab, the user's own reports, stays selected; true clicks the
	 * tab that lists reports sent to this user.
	 */
	private WorkReportActivity openReports(boolean sentToMe) throws Exception {
		WorkReportActivity reports = launch(WorkReportActivity.class, new Intent(app, WorkReportActivity.class));
		if (sentToMe) {
			reports.findViewById(R.id.work_unfinished_report_tab).performClick();
		}
		return reports;
	}

	/** The list now shown, once it has that many rows. */
	private static ListView shownList(final Activity reports, final int count) throws Exception {
		// The list is looked up again on every poll and again at return, so after a tab switch
		// this reads the list now shown, not one held from before.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rowCount((ListView) reports.findViewById(R.id.xlistview)) == count;
			}
		});
		return (ListView) reports.findViewById(R.id.xlistview);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * The 21 posted reports plus one report already stored for user 2 make 22: the first page
	 * holds 20, onLoadMore adds the last 2, and a third load finds none and shows the no-more
	 * toast.
	 */
	@Test
	public void myReportsAndThoseSentToMeArePagedByTwenty() throws Exception {
		for (int i = 0; i < 21; i++) {
			post("acttype", "addreport", "userid", "2", "date", "2016年06月01日", "content", "c", "plan", "p",
					"readovers", "1", "correlation", "3");
		}
		logIn("2", 2);
		WorkReportActivity reports = openReports(false);
		ListView mine = shownList(reports, 20);
		ReportListFragment page = (ReportListFragment) reports.getSupportFragmentManager()
				.findFragmentById(R.id.work_report_container);
		page.onLoadMore();
		waitForRows(mine, 22);
		// Row 21 is the last and oldest, dated May, not one of the June posts, and its status mark
		// is visible.
		assertEquals("2016年05月03日", text(row(mine, 21), R.id.report_date));
		assertEquals(View.VISIBLE, row(mine, 21).findViewById(R.id.report_status).getVisibility());
		page.onLoadMore();
		assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());

		// For user 2 the sent-to-me tab holds a single May report, none of the posted ones, and
		// its status mark is hidden.
		reports.findViewById(R.id.work_unfinished_report_tab).performClick();
		ListView sent = shownList(reports, 1);
		assertEquals("2016年05月06日", text(row(sent, 0), R.id.report_date));
		assertEquals("09:15", text(row(sent, 0), R.id.report_time));
		assertEquals(View.GONE, row(sent, 0).findViewById(R.id.report_status).getVisibility());
	}

	/** Picks a contact by name in ChooseRelationActivity and returns it to the screen that asked. */
	private void choose(Activity from, Intent pick, String name) throws Exception {
		// The search text must narrow the contacts to exactly one, which is checked on row 0;
		// sure_btn finishes the chooser, and its result goes back with the same pick intent so
		// from receives it as the answer to that request.
		final ChooseRelationActivity chooser = launch(ChooseRelationActivity.class, pick);
		final ListView contacts = (ListView) chooser.findViewById(R.id.contact_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return contacts.getAdapter() != null;
			}
		});
		((EditText) chooser.findViewById(R.id.search_input)).setText(name);
		assertEquals(1, contacts.getAdapter().getCount());
		((CheckBox) row(contacts, 0).findViewById(R.id.c_p)).setChecked(true);
		chooser.findViewById(R.id.sure_btn).performClick();
		returnResult(chooser, from, pick);
	}

	/**
	 * The toast is asserted right after the click without waiting, so this suits checks the screen
	 * makes before any server request.
	 */
	private static void submit(Activity screen, int button, String toast) {
		screen.findViewById(button).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Submit validates in a fixed order: content first (the padded text is five characters with
	 * its spaces yet is refused, so spaces do not count), then an approver, then a related
	 * contact; each is supplied in turn to reach the next toast.
	 */
	@Test
	public void newReportIsCheckedThenListedForMeAndForTheApprover() throws Exception {
		logIn("2", 2);
		WorkReportActivity reports = openReports(false);
		ListView mine = shownList(reports, 1);
		reports.findViewById(R.id.newReport).performClick();
		Intent started = waitForStarted();
		final NewReportActivity report = launch(NewReportActivity.class, started);
		((EditText) report.findViewById(R.id.content)).setText(" 本周  ");
		submit(report, R.id.submit, "输入的内容不能少于5个字");
		((EditText) report.findViewById(R.id.content)).setText("本周走访了五家会员企业");
		((EditText) report.findViewById(R.id.plan)).setText("下周整理走访记录");
		submit(report, R.id.submit, "请选择批阅人！");
		report.findViewById(R.id.approve).performClick();
		Intent pick = waitForStarted();
		// The approver picker is started with type 1 in its extras.
		assertEquals(1, pick.getIntExtra("type", 0));
		choose(report, pick, "江苏商会");
		submit(report, R.id.submit, "请选择关联人！");
		report.findViewById(R.id.relate).performClick();
		choose(report, waitForStarted(), "王芳");
		assertEquals("王芳", text(report.getWindow().getDecorView(), R.id.relation));
		// A valid submit posts to the server, so the test polls for RESULT_OK rather than reading
		// a toast.
		report.findViewById(R.id.submit).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(report).getResultCode() == Activity.RESULT_OK;
			}
		});
		assertTrue(report.isFinishing());
		// Handing the report's result to the list screen makes the list reload, growing from its
		// one stored row to 2.
		returnResult(report, reports, started);
		waitForRows(mine, 2);

		// As user 1, the new report comes first in the sent-to-me tab, unread (status mark
		// visible) and dated today in the yyyy年MM月dd日 form.
		logIn("1", 1);
		ListView sent = shownList(openReports(true), 2);
		assertEquals(View.VISIBLE, row(sent, 0).findViewById(R.id.report_status).getVisibility());
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(row(sent, 0), R.id.report_date));
	}

	/** Opens a report as a row of the lists does; type 1 = sent to me to read over. */
	private ReportDetailActivity openReport(String id, int type, String content) throws Exception {
		// Puts the same id and type extras a list row would, then waits until the report body
		// shows the expected content.
		Intent intent = new Intent(app, ReportDetailActivity.class).putExtra("id", id).putExtra("type", type);
		return waitForContent(launch(ReportDetailActivity.class, intent), content);
	}

	private static ReportDetailActivity waitForContent(final ReportDetailActivity detail, final String content)
			throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return content.equals(text(header(detail), R.id.tv_detail_abstract));
			}
		});
		return detail;
	}

	private static View header(ReportDetailActivity detail) {
		ListView list = (ListView) detail.findViewById(R.id.listview_comment);
		// The adapter's first positions are the header views, so headerViewsCount - 1 is the last
		// header, the report body; a fresh view is built on each call, so its text follows the
		// adapter's current data.
		return list.getAdapter().getView(list.getHeaderViewsCount() - 1, null, list);
	}

	/**
	 * The approver opening report 4601 gets type 1: the options button is hidden and the submit
	 * button reads 批阅 until the read-over succeeds, after which it reads 评论 and the header hint
	 * records the read-over.
	 */
	@Test
	public void approverReadsOverAndCommentsThenTheAuthorDeletesTheReport() throws Exception {
		logIn("1", 1);
		ListView sent = shownList(openReports(true), 1);
		row(sent, 0).performClick();
		Intent started = waitForStarted();
		assertEquals("4601", started.getStringExtra("id"));
		assertEquals(1, started.getIntExtra("type", 0));
		final ReportDetailActivity detail = openReport("4601", 1, "本周拜访了三家客户，签下一份订单。");
		assertEquals("江苏商会", text(header(detail), R.id.tv_reader));
		assertEquals("王芳", text(header(detail), R.id.tv_correlation));
		assertEquals(View.GONE, detail.findViewById(R.id.btn_options).getVisibility());
		final TextView submit = (TextView) detail.findViewById(R.id.btn_submit);
		assertEquals("批阅", submit.getText().toString());
		submit.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "评论".equals(submit.getText().toString());
			}
		});
		assertEquals("本报告于2016年05月03日被江苏商会批为已阅", text(header(detail), R.id.tv_hint));

		((EditText) detail.findViewById(R.id.et_contant)).setText("好");
		// A one-character comment is refused with a toast before any request.
		submit(detail, R.id.btn_submit, "您输入的内容太少！");
		((EditText) detail.findViewById(R.id.et_contant)).setText("写得很清楚");
		submit.performClick();
		ListView comments = (ListView) detail.findViewById(R.id.listview_comment);
		waitForRows(comments, 1);
		assertEquals("写得很清楚", text(row(comments, 0), R.id.comment_text));
		// Tapping the comment asks for confirmation; the positive button deletes it, the list
		// empties and a success toast follows.
		row(comments, 0).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForRows(comments, 0);
		assertEquals("删除评论成功！", ShadowToast.getTextOfLatestToast());

		// As the author with type 0, the options menu is shown; its close entry, once confirmed,
		// deletes the report and finishes with RESULT_OK, and a direct getreportinfo post then
		// answers code 404.
		logIn("2", 2);
		final ReportDetailActivity mine = openReport("4601", 0, "本周拜访了三家客户，签下一份订单。");
		mine.findViewById(R.id.btn_options).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.close).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return mine.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
		assertTrue(post("acttype", "getreportinfo", "reportid", "4601").contains("\"code\": 404"));
	}

	@Test
	public void relatedPersonCommentsThoughAReaderIdHoldsTheirs() throws Exception {
		// The new report names user 4501 as reader and user 1 as related, so user 1 finds it first
		// of 2 in the sent tab and is offered only 评论, while user 4501 opening the same id is
		// offered 批阅.
		post("acttype", "addreport", "userid", "2", "date", "2016年06月01日", "content", "weekly", "plan", "p",
				"readovers", "4501", "correlation", "1");
		logIn("1", 1);
		row(shownList(openReports(true), 2), 0).performClick();
		Intent started = waitForStarted();
		ReportDetailActivity detail = waitForContent(launch(ReportDetailActivity.class, started), "weekly");
		assertEquals("评论", ((TextView) detail.findViewById(R.id.btn_submit)).getText().toString());
		((EditText) detail.findViewById(R.id.et_contant)).setText("已看过");
		detail.findViewById(R.id.btn_submit).performClick();
		waitForRows((ListView) detail.findViewById(R.id.listview_comment), 1);

		logIn("4501", 2);
		detail = openReport(started.getStringExtra("id"), 1, "weekly");
		assertEquals("批阅", ((TextView) detail.findViewById(R.id.btn_submit)).getText().toString());
	}

	/**
	 * Set by edit and read by commit, so commit must follow the edit call whose screen it
	 * finishes; the result is handed back against this intent.
	 */
	private Intent editStarted;

	private ReportEditActivity edit(ReportDetailActivity detail, String content) throws Exception {
		// Opens the modify entry of the options popup and replaces the content text on the edit
		// screen.
		detail.findViewById(R.id.btn_options).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.modify).performClick();
		editStarted = waitForStarted();
		ReportEditActivity edit = launch(ReportEditActivity.class, editStarted);
		((EditText) edit.findViewById(R.id.content)).setText(content);
		return edit;
	}

	/**
	 * Waits for the edit screen to finish after commit, hands its result to the detail screen,
	 * then waits until the header shows the new content, which shows the detail reloaded.
	 */
	private void commit(final ReportEditActivity edit, ReportDetailActivity detail, String content) throws Exception {
		edit.findViewById(R.id.commit).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return edit.isFinishing();
			}
		});
		returnResult(edit, detail, editStarted);
		waitForContent(detail, content);
	}

	/**
	 * The first edit leaves reader and related untouched and both survive. The second picks a new
	 * reader, and its chooser starts with the current reader id 1 in readovers. Only the reader
	 * changes, and the related field keeps its value.
	 */
	@Test
	public void editKeepsApproversAndRelatedUnlessPickedAgain() throws Exception {
		logIn("2", 2);
		ReportDetailActivity detail = openReport("4601", 0, "本周拜访了三家客户，签下一份订单。");
		ReportEditActivity edit = edit(detail, "本周拜访了四家客户");
		assertEquals("江苏商会", text(edit.getWindow().getDecorView(), R.id.readovers));
		commit(edit, detail, "本周拜访了四家客户");
		assertEquals("江苏商会", text(header(detail), R.id.tv_reader));
		assertEquals("王芳", text(header(detail), R.id.tv_correlation));

		edit = edit(detail, "本周拜访了五家客户");
		edit.findViewById(R.id.btn_select_readovers).performClick();
		Intent pick = waitForStarted();
		assertEquals("1", pick.getStringExtra("readovers"));
		choose(edit, pick, "王芳");
		commit(edit, detail, "本周拜访了五家客户");
		assertEquals("王芳", text(header(detail), R.id.tv_reader));
		assertEquals("王芳", text(header(detail), R.id.tv_correlation));
	}
}
