/*
 * Exercises the office task screens against the seeded server, once for each role. openTasks signs
 * in through the login screen and launches the task screen. tasks waits for the list and returns
 * the TaskAdapter from behind its header wrapper, and open taps a named row, checks which screen
 * it asked for and launches that screen with the captured intent. Results from child screens are
 * handed back by hand with receiveResult, and dialogs are answered through press. Each test
 * changes server state as it goes, so its later counts and status labels depend on its earlier
 * steps.
 */
package com.jalvotia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.adapter.TaskAdapter;
import com.jalvotia.model.Task;
import com.jalvotia.ui.mine.CommerceTaskActivity;
import com.jalvotia.ui.mine.CompanyPublishTaskEditActivity;
import com.jalvotia.ui.mine.CompanyReceivedTaskActivity;
import com.jalvotia.ui.mine.CreateTaskActivity;
import com.jalvotia.ui.mine.SelectCompanyActivity;
import com.jalvotia.ui.mine.TaskDetailActivity;
import com.jalvotia.ui.mine.TaskListFragment;
import com.jalvotia.ui.mine.TaskManageActivity;
import com.jalvotia.ui.trend.CommerceSearchActivity;
import com.jalvotia.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The office's tasks, each job as the role it belongs to (commerce1, company1, company2 of the seed). */
public class TaskTest extends ServerTestBase {

	/** Logs in through the login screen, then opens the task screens as the office menu does. */
	private TaskManageActivity openTasks(String user) throws Exception {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.userName)).setText(user);
		((EditText) login.findViewById(R.id.passWord)).setText("123456");
		// The login click starts the next screen, and waitForStarted takes that intent before the
		// task screen is launched directly.
		login.findViewById(R.id.loginInBtn).performClick();
		waitForStarted();
		return launch(TaskManageActivity.class, new Intent(app, TaskManageActivity.class));
	}

	/** The task list on screen once it holds at least `count` tasks. */
	private TaskAdapter tasks(final Activity activity, final int count) throws Exception {
		// The list view, its adapter and the row count can all be missing at first, so each is
		// tested in turn inside the wait.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) activity.findViewById(R.id.task_list_view);
				return list != null && list.getAdapter() != null && adapter(list).getCount() >= count;
			}
		});
		// The list is looked up again after the wait rather than reused from inside the Callable.
		return adapter((ListView) activity.findViewById(R.id.task_list_view));
	}

	private static TaskAdapter adapter(ListView list) {
		// The list's adapter is a HeaderViewListAdapter because of the list's header and footer
		// views, and the TaskAdapter sits inside it.
		return (TaskAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static String status(TaskAdapter adapter, int i) {
		// The status label is read from a freshly built row (null convertView and parent), so it
		// shows the text the adapter derives for that task, not a recycled view.
		return ((TextView) adapter.getView(i, null, null).findViewById(R.id.task_status)).getText().toString();
	}

	/** The list fragment inside the role's task fragment. */
	private static TaskListFragment list(TaskManageActivity tasks) {
		// This depends on fragment order: the list is the first child of the first top-level
		// fragment, which is why the rotation checks insist on a single fragment.
		return (TaskListFragment) tasks.getSupportFragmentManager().getFragments().get(0)
				.getChildFragmentManager().getFragments().get(0);
	}

	private static int row(TaskAdapter adapter, String name) {
		// Returns the first task with that exact name, and fails the test with an AssertionError
		// when the name is absent.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (((Task) adapter.getItem(i)).getName().equals(name)) {
				return i;
			}
		}
		throw new AssertionError("no task " + name);
	}

	/** Taps the row of the task with that name and returns the screen it starts. */
	private <T extends Activity> T open(Activity host, String name, Class<T> type) throws Exception {
		// The item click uses position i + 1 because the header row takes list position 0 ahead of
		// the adapter's tasks.
		int i = row(tasks(host, 1), name);
		((ListView) host.findViewById(R.id.task_list_view)).performItemClick(null, i + 1, i + 1);
		Intent intent = waitForStarted();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The click only records the intent, so the target screen is built here from that same
		// intent after its class has been checked.
		return launch(type, intent);
	}

	private static void waitForText(final TextView view, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(view.getText().toString());
			}
		});
	}

	private static void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Idling the main looper lets the work posted by the button's click run before the test
		// reads its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachRoleSeesItsTabsAndPagedListsWithStatusLabels() throws Exception {
		TaskManageActivity commerce = openTasks("commerce1");
		// The handled tab is the default one, and its first page holds 20 tasks.
		TaskAdapter handled = tasks(commerce, 20);
		assertEquals(20, handled.getCount());
		assertEquals("待确认", status(handled, 0));
		assertEquals("已拒绝", status(handled, 2));
		assertEquals("已过期", status(handled, 3));
		// turned, the screen keeps one task fragment, with the handled list
		commerce = turn(commerce);
		assertEquals(20, tasks(commerce, 20).getCount());
		// A second fragment after the turn would also throw off list(), which reads fragment 0.
		assertEquals(1, commerce.getSupportFragmentManager().getFragments().size());
		// the footer and the pull-up of the list call onLoadMore
		list(commerce).onLoadMore();
		// Worked count: the second page adds the remaining 2 handled tasks, for 22 in all.
		tasks(commerce, 22);
		list(commerce).onLoadMore();
		// A further load-more call after all 22 are loaded ends in the no-more toast.
		assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
		commerce.findViewById(R.id.work_unfinished_report_tab).performClick();
		TaskAdapter toHandle = tasks(commerce, 2);
		assertEquals("新任务", status(toHandle, 0));
		assertEquals("未指派", status(toHandle, 1));
		// the publisher sends two handled tasks back after the first page: the next page comes back
		// empty and the rows on screen stay
		commerce.findViewById(R.id.work_finished_report_tab).performClick();
		tasks(commerce, 20);
		// Both calls act as user 2 on two of the handled tasks, changing server data under the
		// list on screen.
		server("acttype=edittask&userid=2&taskid=4513");
		server("acttype=confirmtask&type=1&userid=2&taskid=4512");
		// Worked count: 22 handled minus the 2 sent back leaves 20, which the first page already
		// shows, so page two has nothing to add.
		list(commerce).onLoadMore();
		waitForToast("没有数据！");
		// A count of 0 makes the wait pass at once, and the list still holds 20, so the empty page
		// did not clear it.
		assertEquals(20, tasks(commerce, 0).getCount());

		// A second login as the company account, made in the same test.
		TaskManageActivity company = openTasks("company1");
		TaskAdapter published = tasks(company, 4);
		assertEquals("筹备年度晚会", ((Task) published.getItem(0)).getName());
		assertEquals("执行中", status(published, 3));
		company.findViewById(R.id.tabReceive).performClick();
		// The received tab of company1 holds 19 seeded tasks at this point.
		TaskAdapter received = tasks(company, 19);
		assertEquals("整理客户名单", ((Task) received.getItem(0)).getName());
		assertEquals("待确认", status(received, 0));
	}

	@Test
	public void companyPublishesATaskAfterTheChecks() throws Exception {
		TaskManageActivity tasks = openTasks("company1");
		tasks.findViewById(R.id.create).performClick();
		Intent creating = waitForStarted();
		// a tap on the industry before the industry list arrives only asks to wait
		ActivityController<CreateTaskActivity> starting = Robolectric.buildActivity(CreateTaskActivity.class, creating).create();
		// The activity has only been created, not started, so the industry list has not arrived
		// yet when this tap is made.
		starting.get().findViewById(R.id.industry_select_layout).performClick();
		assertEquals("正在初始化，请稍候！", ShadowToast.getTextOfLatestToast());
		// The rest of the lifecycle is driven by hand from here on.
		final CreateTaskActivity create = starting.start().postCreate(null).resume().visible().get();
		((EditText) create.findViewById(R.id.title_input)).setText("联系展会场馆");
		((EditText) create.findViewById(R.id.description_input)).setText("short");
		// "short" has 5 characters, below the 10-character minimum, so the description check fails
		// before the industry check is reached.
		create.findViewById(R.id.commit_button).performClick();
		assertEquals("描述不得少于10个字！", ShadowToast.getTextOfLatestToast());
		((EditText) create.findViewById(R.id.description_input)).setText("联系市会展中心，预订十月的展馆");
		create.findViewById(R.id.commit_button).performClick();
		assertEquals("请选择行业！", ShadowToast.getTextOfLatestToast());

		// The wait ends once some dialog has been shown and the latest one is no longer showing.
		// Only then is the industry picker opened.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !ShadowDialog.getShownDialogs().isEmpty() && !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		create.findViewById(R.id.industry_select_layout).performClick();
		// Confirming the picker without choosing anything accepts its first industry, shown in the
		// next line.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
		waitForText((TextView) create.findViewById(R.id.industry_select_text), "制造");
		create.findViewById(R.id.commit_button).performClick();
		assertEquals("请选择商会！", ShadowToast.getTextOfLatestToast());

		create.findViewById(R.id.community_select_layout).performClick();
		Intent search = waitForStarted();
		final CommerceSearchActivity commerces = launch(CommerceSearchActivity.class, search);
		final ListView found = (ListView) commerces.findViewById(R.id.contact_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return found.getAdapter() != null && found.getAdapter().getCount() > 0;
			}
		});
		found.performItemClick(null, 0, 0);
		// The original search intent is passed back with the picker's result intent, so the create
		// screen sees its own request.
		shadowOf(create).receiveResult(search, Activity.RESULT_OK, shadowOf(commerces).getResultIntent());
		create.findViewById(R.id.commit_button).performClick();
		assertEquals("请选择时间！", ShadowToast.getTextOfLatestToast());
		create.findViewById(R.id.date_select_layout).performClick();
		// Accepting the date dialog without changes takes its preset date.
		press(DialogInterface.BUTTON_POSITIVE);
		create.findViewById(R.id.commit_button).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return create.isFinishing();
			}
		});
		// Committing with every check passed finishes the screen with RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

		// Handing RESULT_OK back reloads the published list: 4 seeded tasks plus this one makes 5,
		// with the new task first.
		shadowOf(tasks).receiveResult(creating, Activity.RESULT_OK, null);
		TaskAdapter published = tasks(tasks, 5);
		assertEquals("联系展会场馆", ((Task) published.getItem(0)).getName());
		assertEquals("新任务", status(published, 0));
	}

	@Test
	public void publisherExtendsEditsFinishesAndCancelsATask() throws Exception {
		TaskDetailActivity detail = open(openTasks("company1"), "走访会员企业", TaskDetailActivity.class);
		TextView title = (TextView) detail.findViewById(R.id.title);
		// The title carries the task's status in parentheses, which is how each step below is
		// checked.
		waitForText(title, "任务详情(已过期)");
		// turned, the screen shows the same task, once
		detail = turn(detail);
		// The views are looked up again on the activity returned by turn.
		title = (TextView) detail.findViewById(R.id.title);
		waitForText(title, "任务详情(已过期)");
		assertEquals(1, detail.getSupportFragmentManager().getFragments().size());
		detail.findViewById(R.id.extend).performClick();
		// Extending the expired task and confirming moves it back to the new-task status.
		press(DialogInterface.BUTTON_POSITIVE);
		waitForText(title, "任务详情(新任务)");
		assertEquals("延长委托成功！", ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.more).performClick();
		// The edit entry lives in a popup window, found through the application's latest popup.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.edit).performClick();
		Intent editing = waitForStarted();
		final CompanyPublishTaskEditActivity edit = launch(CompanyPublishTaskEditActivity.class, editing);
		assertEquals("走访会员企业", ((TextView) edit.findViewById(R.id.et_task_name)).getText().toString());
		((EditText) edit.findViewById(R.id.et_task_name)).setText("走访新会员企业");
		edit.findViewById(R.id.btn_submit).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return edit.isFinishing();
			}
		});
		// Passing the edit result back makes the detail screen show the new name.
		shadowOf(detail).receiveResult(editing, Activity.RESULT_OK, null);
		waitForText((TextView) detail.findViewById(R.id.name), "走访新会员企业");

		detail.findViewById(R.id.add).performClick();
		// Confirming the add button marks the task as completed.
		press(DialogInterface.BUTTON_POSITIVE);
		waitForText(title, "任务详情(已完成)");

		detail.findViewById(R.id.more).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_confirm).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		// A final copy is needed because detail is reassigned above and the anonymous Callable can
		// only capture effectively final locals.
		final Activity host = detail;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return host.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
	}

	@Test
	public void commerceAssignsATaskToACompanyOfThePickedIndustry() throws Exception {
		TaskManageActivity tasks = openTasks("commerce1");
		tasks.findViewById(R.id.work_unfinished_report_tab).performClick();
		tasks(tasks, 2);
		final CommerceTaskActivity task = open(tasks, "采购原材料", CommerceTaskActivity.class);
		waitForText((TextView) task.findViewById(R.id.title), "任务详情(未指派)");
		// The assign controls are visible because the task is unassigned.
		assertEquals(View.VISIBLE, task.findViewById(R.id.assign_LAY).getVisibility());
		task.findViewById(R.id.btn_assign).performClick();
		// Assigning before any company is picked only shows a toast.
		assertEquals("请选择指派企业！", ShadowToast.getTextOfLatestToast());

		task.findViewById(R.id.btn_select_company).performClick();
		Intent picking = waitForStarted();
		SelectCompanyActivity select = launch(SelectCompanyActivity.class, picking);
		final Spinner industries = (Spinner) select.findViewById(R.id.industry_spinner);
		final ListView companies = (ListView) select.findViewById(R.id.list_view);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return industries.getAdapter() != null;
			}
		});
		// the spinner reports its selection when it is laid out, on the next frame
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		// Before any change, the company list shows a company of the spinner's first industry.
		waitForCompany(companies, "恒达制造有限公司");
		industries.setSelection(1);
		// After the selection moves to index 1, the frame is idled again so the spinner reports
		// its new selection.
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		waitForCompany(companies, "远航贸易有限公司");
		companies.performItemClick(null, 0, 0);
		shadowOf(task).receiveResult(picking, Activity.RESULT_OK, shadowOf(select).getResultIntent());
		// The picked company appears on the task screen once the result is handed back.
		assertEquals("远航贸易有限公司", ((TextView) task.findViewById(R.id.task_company)).getText().toString());
		task.findViewById(R.id.btn_assign).performClick();
		// Confirming the assignment shows a success toast and finishes the screen.
		press(DialogInterface.BUTTON_POSITIVE);
		waitForToast("指派任务成功！");
		assertTrue(task.isFinishing());

		TaskManageActivity company = openTasks("company1");
		company.findViewById(R.id.tabReceive).performClick();
		TaskAdapter received = tasks(company, 20);
		// Worked count: company1 had 19 received tasks, and this assignment makes 20. The new one
		// waits for the company's confirmation.
		assertEquals("待确认", status(received, row(received, "采购原材料")));
	}

	private static void waitForCompany(final ListView companies, final String name) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The check relies on the item's toString giving the company name.
				return companies.getAdapter() != null && name.equals(companies.getAdapter().getItem(0).toString());
			}
		});
	}

	@Test
	public void commerceRejectsATaskWithAReason() throws Exception {
		TaskManageActivity tasks = openTasks("commerce1");
		tasks.findViewById(R.id.work_unfinished_report_tab).performClick();
		tasks(tasks, 2);
		final CommerceTaskActivity task = open(tasks, "筹备年度晚会", CommerceTaskActivity.class);
		waitForText((TextView) task.findViewById(R.id.title), "任务详情(新任务)");
		task.findViewById(R.id.btn_reject).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText reason = (EditText) dialog.findViewById(R.id.et_task_content);
		reason.setText("太短");
		dialog.findViewById(R.id.btn_confirm).performClick();
		// Two characters are too few, so the reason field gets an error and the dialog stays open.
		assertEquals("您输入的内容太少！", reason.getError().toString());
		reason.setText("商会近期没有人手筹备晚会");
		dialog.findViewById(R.id.btn_confirm).performClick();
		waitForToast("拒绝任务成功！");
		assertTrue(task.isFinishing());

		TaskDetailActivity published = open(openTasks("company1"), "筹备年度晚会", TaskDetailActivity.class);
		waitForText((TextView) published.findViewById(R.id.title), "任务详情(已拒绝)");
		// After the rejection, the publisher sees the rejected status and the reason exactly as
		// typed.
		assertEquals("商会近期没有人手筹备晚会", ((TextView) published.findViewById(R.id.reason)).getText().toString());
	}

	@Test
	public void companyQuitsReceivedTasksPlainlyOrWithAReason() throws Exception {
		TaskManageActivity tasks = openTasks("company1");
		tasks.findViewById(R.id.tabReceive).performClick();
		tasks(tasks, 19);
		final CompanyReceivedTaskActivity first = open(tasks, "整理客户名单", CompanyReceivedTaskActivity.class);
		waitForText((TextView) first.findViewById(R.id.title), "任务详情(待确认)");
		assertEquals("江苏商会", ((TextView) first.findViewById(R.id.commerce)).getText().toString());
		// A plain quit finishes the screen without asking for a reason.
		first.findViewById(R.id.quit).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return first.isFinishing();
			}
		});

		final CompanyReceivedTaskActivity second = open(tasks, "联系外贸客户", CompanyReceivedTaskActivity.class);
		waitForText((TextView) second.findViewById(R.id.title), "任务详情(待确认)");
		second.findViewById(R.id.reject_quit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText reason = (EditText) dialog.findViewById(R.id.reject_msg);
		reason.setText("没空");
		dialog.findViewById(R.id.add).performClick();
		// The quit-with-reason dialog rejects a short reason the same way the commerce reject
		// dialog does.
		assertEquals("您输入的内容太少！", reason.getError().toString());
		reason.setText("本月订单太多，无法按期完成");
		dialog.findViewById(R.id.add).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return second.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());

		TaskManageActivity commerce = openTasks("commerce1");
		commerce.findViewById(R.id.work_unfinished_report_tab).performClick();
		// After both quits the to-handle tab holds 4 tasks, two more than the 2 seen in the
		// earlier tests.
		TaskAdapter toHandle = tasks(commerce, 4);
		assertEquals("未指派", status(toHandle, 0));
		assertEquals("新任务", status(toHandle, 1));
		assertEquals("未指派", status(toHandle, 2));
	}
}
