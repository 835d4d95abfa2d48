package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;

import com.jalvotia.R;
import com.jalvotia.ui.mine.RechargeActivity;
import com.jalvotia.ui.mine.TreasureActivity;

import org.junit.Test;

/** Recharge; the pay stand-ins answer unpaid, so the balance stays and the failure shows. */
public class RechargeTest extends MineTestBase {

	@Test
	public void alipayAnswersUnpaidAndTheBalanceStays() throws Exception {
		signIn("3", 3, 1);
		openMine();
		final TreasureActivity wallet = tap(R.id.treasure, TreasureActivity.class);
		wallet.findViewById(R.id.treasure_recharge).performClick();
		RechargeActivity first = next(RechargeActivity.class);
		assertEquals("50.00", text(first, R.id.tv_amount));
		// turned, the screen keeps one recharge form
		final RechargeActivity recharge = turn(first);
		assertEquals(1, recharge.getSupportFragmentManager().getFragments().size());
		((RadioButton) recharge.findViewById(R.id.rb_4)).setChecked(true);
		((EditText) recharge.findViewById(R.id.et_contant)).setText("12.5");
		assertEquals("12.50", text(recharge, R.id.tv_amount));
		((RadioButton) recharge.findViewById(R.id.rb_g2)).setChecked(true);
		recharge.findViewById(R.id.tv_recharge).performClick();
		waitForDialog("您选择的充值金额为：12.50;\n支付方式为：支付宝");
		press(OK);
		waitForToast("支付未完成");
		assertFalse(recharge.isFinishing());
		assertTrue(server("acttype=getmybalance&userid=3").contains("\"balance\": 128.5"));

		// WeChat pay: the stand-in finds no WeChat client, so nothing is paid and no result comes back
		((RadioButton) recharge.findViewById(R.id.rb_g1)).setChecked(true);
		recharge.findViewById(R.id.tv_recharge).performClick();
		press(OK);
		idle();
		assertFalse(recharge.isFinishing());
		assertEquals("128.50", text(wallet, R.id.treasure_balance));
	}
}
